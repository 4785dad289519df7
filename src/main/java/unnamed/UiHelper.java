/*
 * Keeps delayed main-thread actions in a map from a positive integer id to the wrapper posted on a
 * shared main-looper Handler. schedule registers each wrapper before posting it. The wrapper
 * removes its own entry before it runs the action. cancelTask removes the entry and the posted
 * callback. An action therefore runs at most once, and one not yet started when cancelTask is
 * called never runs. Every map access, and nextId, is guarded by the lock on the map.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * Small UI helpers of the settings and chat screens: delayed actions on the main thread that can
 * be cancelled by id (a view model keeps the id of its pending one in a pendingId field and cancels
 * it when the state it belongs to ends), and the choice of the default toast look.
 */
public final class UiHelper {
    /** True: the default toast style is the alternative (blurred) one. */
    public static volatile boolean useAltToastStyle;

    private static final Map<Integer, Runnable> pending = new HashMap<>();
    private static int nextId = 1;
    private static Handler handler;

    private UiHelper() {
    }

    /**
     * The Handler is created on first use under the class lock, so all callers share one.
     */
    private static synchronized Handler handler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    /** Runs action on the main thread after delayMillis: the id to cancel it by (always > 0). */
    public static int schedule(Runnable action, long delayMillis) {
        final int id;
        synchronized (pending) {
            id = nextId++;
            // Past Integer.MAX_VALUE the increment wraps negative; restarting at 1 keeps every id
            // above zero.
            if (nextId <= 0) {
                nextId = 1;
            }
        }
        Runnable run = new Runnable() {
            @Override
            public void run() {
                synchronized (pending) {
                    // A missing entry means cancelTask got here first, so the action is skipped
                    // even if the Handler had already dequeued the wrapper.
                    if (pending.remove(id) == null) {
                        return;
                    }
                }
                action.run();
            }
        };
        // The entry is registered before posting, so even a zero delay cannot run the wrapper
        // before its entry exists.
        synchronized (pending) {
            pending.put(id, run);
        }
        // A negative delay is clamped to 0.
        handler().postDelayed(run, Math.max(0L, delayMillis));
        return id;
    }

    /** Cancels the action scheduled under id (nothing when it ran already or was cancelled). */
    public static void cancelTask(int id) {
        Runnable run;
        synchronized (pending) {
            run = pending.remove(id);
        }
        if (run != null) {
            handler().removeCallbacks(run);
        }
    }

    /** True while the action of id waits to run. */
    public static boolean isPending(int id) {
        synchronized (pending) {
            return pending.containsKey(id);
        }
    }
}
