/*
 * Keeps a lazily created main-Looper Handler per instance and decides, for each dispatch, whether
 * posting is needed. The plain dispatcher always posts. The immediate one is built by the plain
 * one and posts only when called off the main thread. If posting fails, the coroutine's Job is
 * cancelled and the block is sent to the IO dispatcher instead.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import android.os.Handler;
import android.os.Looper;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

/**
 * The main-thread dispatcher (Dispatchers.Main): runs coroutines on the Android main Looper by
 * posting to a Handler on it. The immediate one (getImmediate()) runs at once when the caller is
 * already on the main thread.
 */
public final class MainDispatcher extends CoroutineDispatcherBase {
    public final boolean immediate;
    private final MainDispatcher immediateDispatcher;
    private volatile Handler handler;

    public MainDispatcher() {
        this.immediate = false;
        // The pair is made once: the plain instance builds its immediate partner, whose own
        // immediateDispatcher is itself.
        this.immediateDispatcher = new MainDispatcher(this);
    }

    private MainDispatcher(MainDispatcher posting) {
        this.immediate = true;
        this.immediateDispatcher = this;
        this.handler = posting.handler;
    }

    /** The main dispatcher that does not post when already on the main thread. */
    public MainDispatcher getImmediate() {
        return immediateDispatcher;
    }

    /**
     * Double-checked creation: the volatile field makes a handler built by one thread visible to
     * the others, and the lock ensures each instance builds only one.
     */
    private Handler handler() {
        Handler h = handler;
        if (h == null) {
            synchronized (this) {
                h = handler;
                if (h == null) {
                    h = new Handler(Looper.getMainLooper());
                    handler = h;
                }
            }
        }
        return h;
    }

    @Override
    public boolean isDispatchNeeded(CoroutineContext context) {
        // The plain dispatcher always needs dispatch; the immediate one only when the calling
        // thread's Looper isn't the main one, including threads with no Looper, where myLooper is
        // null.
        return !immediate || Looper.myLooper() != Looper.getMainLooper();
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        // post returns false when the main Looper is quitting.
        if (!handler().post(block)) {
            // The main looper has quit: the coroutine is cancelled and finishes elsewhere.
            CancellationException cause = new CancellationException(
                    "The task was rejected, the handler underlying the dispatcher '" + this + "' was closed");
            Job job = context.get(Job.Key);
            // Cancelling needs a Job in the context; without one the block only moves to IO.
            if (job != null) {
                JobKt.cancel(context, cause);
            }
            Dispatchers.getIO().dispatch(context, block);
        }
    }

    @Override
    public String toString() {
        return immediate ? "Dispatchers.Main.immediate" : "Dispatchers.Main";
    }
}
