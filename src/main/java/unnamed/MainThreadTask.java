/*
 * A Runnable whose run switches on kind to pick the work; first and second are untyped and are
 * cast according to kind.
 */
package unnamed;

/** Work posted to the main thread, by kind. 2: ties the back dispatcher to the activity's window. */
public final class MainThreadTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public MainThreadTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2: {
                HostActivity host = (HostActivity) first;
                // first must be a HostActivity and second a DeferredValue, or the casts throw.
                host.dispatcher.register(new Registration(0, (DeferredValue) second, host));
                return;
            }
            default:
                // Any other kind fails when the task runs, not when it is constructed.
                throw new IllegalStateException("MainThreadTask kind " + kind);
        }
    }
}
