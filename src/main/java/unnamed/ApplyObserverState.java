/*
 * Collects applied change sets from any thread and delivers them in batches on the executor's
 * thread. The two atomics are shared between the threads adding changes and the posted task. The
 * caller that wins tryMarkScheduled posts one sendNotifications task, and later sets merge into
 * pendingChanges until that task swaps the value out.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.Collection;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Snapshot apply observer state (Compose's SnapshotStateObserver): applied change sets are merged
 * into pendingChanges (SwitchCallback kind 11) and handed to onChanged by one task posted to
 * executor ({@link ObserverTask} kind 2); sets that arrive before it runs join the same batch.
 */
public final class ApplyObserverState {
    public final AtomicReference pendingChanges = new AtomicReference();
    public final AtomicBoolean scheduled = new AtomicBoolean();
    public final Handler executor;
    /** Called with each batch of changed objects (a Collection): a 1-arg function object. */
    public final Object onChanged;

    public ApplyObserverState(Handler executor, Object onChanged) {
        this.executor = executor;
        this.onChanged = onChanged;
    }

    /** An observer whose notifications run on the main thread. */
    public ApplyObserverState(Object onChanged) {
        this(new Handler(Looper.getMainLooper()), onChanged);
    }

    /** True for the caller that must post the notification task (none is pending yet). */
    public boolean tryMarkScheduled() {
        // compareAndSet lets exactly one caller through until sendNotifications clears the flag
        // again.
        return scheduled.compareAndSet(false, true);
    }

    /** Takes every pending change and passes them on as one batch. */
    public void sendNotifications() {
        // The flag is cleared before the swap, so a set merged in between is either taken now or
        // wins a new task; that extra task may then find nothing, hence the null and empty check
        // below.
        scheduled.set(false);
        Object pending = pendingChanges.getAndSet(null);
        if (pending != null && !((Collection) pending).isEmpty()) {
            FnCalls.call(onChanged, pending);
        }
    }
}
