/*
 * Batches the recomposition of scheduled compositions into one main-looper message at a time.
 * schedule and scheduleFrameEndCallback add to pending or frameEndCallbacks under lock, and they
 * post runPending only when no post is outstanding, as tracked by posted. runPending drains both
 * lists, recomposes each composition that is not disposed and runs the callbacks. It then clears
 * pendingChanges, re-arms workContinuation and returns to Idle under stateLock. lock guards the
 * local lists and the flag, while stateLock guards the shared state.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

/**
 * Runs the recompositions of the compositions that have invalid scopes: a write to a state read
 * by a scope schedules its composition here, and the recompositions run in one message posted to
 * the Android main looper (Robolectric runs it when the looper idles). Also gives the effects of
 * its compositions their coroutine context (main dispatcher, a supervisor job).
 */
public final class Recomposer extends RecomposeScheduler implements FrameScheduler {
    /**
     * Created lazily by main(), which is synchronized on the class.
     */
    private static Recomposer main;

    private final Object lock = new Object();
    private final LinkedHashSet<Composer> pending = new LinkedHashSet<>();
    /**
     * True from the post of runPending until that pass starts, so many schedule calls within one
     * frame share a single message.
     */
    private boolean posted;
    /**
     * volatile, so a handler created on one thread is visible to the others.
     */
    private volatile Handler handler;
    /**
     * A supervisor job, so one failing effect does not cancel its sibling effects.
     */
    private final Job job = SupervisorKt.SupervisorJob(null);
    private final CoroutineContext effectContext = MainDispatcherHolder.dispatcher.plus(job);
    private int passes;
    private final ArrayList<Object> frameEndCallbacks = new ArrayList<>();

    private Recomposer() {
        // Starts armed: resuming this continuation ignores its value and posts a pass.
        workContinuation = value -> handler().post(this::runPending);
    }

    /**
     * Registers observer as this recomposer's apply observer (a write observer, see StateTracking):
     * Compose's is SwitchCallback kind 1 (new SwitchCallback(0, 1, recomposer)), which gathers the
     * written states that compositions read into pendingChanges and wakes the frame loop.
     */
    public void installApplyObserver(Object observer) {
        StateTracking.addWriteObserver(observer);
    }

    /** The recomposer of the main thread's compositions. */
    public static synchronized Recomposer main() {
        if (main == null) main = new Recomposer();
        return main;
    }

    /** Schedules composer's invalid scopes to be recomposed on the main looper. */
    public void schedule(Composer composer) {
        synchronized (lock) {
            pending.add(composer);
            // A schedule made before the pass runs only adds the composer, and the one posted
            // message recomposes it too. The LinkedHashSet keeps order and drops duplicates, so a
            // composer scheduled twice recomposes once per pass.
            if (posted) return;
            posted = true;
        }
        synchronized (stateLock) {
            // Set under stateLock, the same lock that takePendingContinuation and runPending use
            // for the state flow.
            stateFlow.setValue(WorkerState.PendingWork);
        }
        handler().post(this::runPending);
    }

    /** Recomposes every scheduled composition now (on the main thread). */
    public void runPending() {
        ArrayList<Composer> work;
        synchronized (lock) {
            // posted is cleared and pending copied before recomposing, so a schedule made during
            // the pass posts a new message instead of being lost.
            posted = false;
            work = new ArrayList<>(pending);
            pending.clear();
        }
        for (Composer c : work) {
            // Disposed compositions are skipped, but they still leave pending.
            if (!c.isDisposed()) {
                passes++;
                c.recomposeInvalid();
            }
        }
        Object[] callbacks;
        synchronized (lock) {
            // Copied and cleared under lock, so a callback may register another one for the next
            // pass without changing the array being iterated.
            callbacks = frameEndCallbacks.toArray();
            frameEndCallbacks.clear();
        }
        for (Object callback : callbacks) FnCalls.call(callback);
        synchronized (stateLock) {
            // Emptied after the pass, so hasPendingWork reports false until new writes are
            // gathered.
            pendingChanges.clear();
            // Idle again: the next write read by a composition wakes the loop.
            workContinuation = value -> handler().post(this::runPending);
            stateFlow.setValue(WorkerState.Idle);
        }
    }

    /** Runs action (a 0-arg function) after the next recomposition pass. */
    @Override
    public DisposableHandle scheduleFrameEndCallback(Object action) {
        synchronized (lock) {
            frameEndCallbacks.add(action);
            // A pass is posted only if none is outstanding; a callback added while one is pending
            // runs at the end of that pass.
            if (!posted) {
                posted = true;
                handler().post(this::runPending);
            }
        }
        // Removing before the pass copies the list keeps the action from running; after the copy,
        // removal does nothing.
        return () -> {
            synchronized (lock) {
                frameEndCallbacks.remove(action);
            }
        };
    }

    /** True while some composition waits to be recomposed. */
    public boolean hasPendingWork() {
        synchronized (lock) {
            // posted counts as work even when pending is empty, as when only a frame-end callback
            // is queued.
            if (!pending.isEmpty() || posted) return true;
        }
        synchronized (stateLock) {
            return pendingChanges.isNotEmpty();
        }
    }

    /** How many recomposition passes ran (for tests). */
    public int passes() {
        return passes;
    }

    /** The coroutine context effects run in: the main dispatcher and this recomposer's job. */
    public CoroutineContext effectContext() {
        return effectContext;
    }

    private Handler handler() {
        // Created on first use and bound to the main looper, so every posted pass runs on the main
        // thread.
        Handler h = handler;
        if (h == null) {
            h = new Handler(Looper.getMainLooper());
            handler = h;
        }
        return h;
    }
}
