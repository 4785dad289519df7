/*
 * A CompletableFuture whose cancel(true) also cancels its attached Cancellable and then completes
 * as cancelled; cancel(false) only affects the future itself.
 */
package unnamed;

import java.util.concurrent.CompletableFuture;

public final class CancellableFuture extends CompletableFuture<Object> {
    public final Cancellable cancellable;

    public CancellableFuture(Cancellable cancellable) {
        this.cancellable = cancellable;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        if (mayInterruptIfRunning) {
            this.cancellable.cancel();
        }
        return super.cancel(mayInterruptIfRunning);
    }
}
