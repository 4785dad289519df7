/*
 * Timeout clause: register either selects at once or schedules a one-shot timer on the context's
 * Delay whose action calls trySelect with Unit, ignoring its result, so whichever clause wins
 * first decides the select.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.DisposableHandle;

/**
 * The object of a select's onTimeout clause (kotlinx OnTimeout): after timeMillis it selects the
 * select (with Unit), unless another clause came first. yf3.h is its registration function.
 */
public final class zf3 {
    public final long timeMillis;

    public zf3(long timeMillis) {
        this.timeMillis = timeMillis;
    }

    /** Registers select: selected at once for a timeout of zero or less, else by a timer of the context's Delay. */
    public void register(SelectInstance select) {
        // Zero or negative times skip the timer: -5 ms and 0 ms both select during registration.
        if (timeMillis <= 0L) {
            select.selectInRegistrationPhase(Unit.INSTANCE);
            return;
        }
        Runnable action = () -> select.trySelect(this, Unit.INSTANCE);
        CoroutineContext context = select.getContext();
        DisposableHandle handle = DelayKt.getDelay(context).invokeOnTimeout(timeMillis, action, context);
        // Handing the timer's handle to the select lets the pending timer be disposed when the
        // select completes, whichever clause completed it.
        select.disposeOnCompletion(handle);
    }

    @Override
    public String toString() {
        return "onTimeout(" + timeMillis + " ms)";
    }
}
