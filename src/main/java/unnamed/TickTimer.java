/*
 * Counts whole seconds on the main looper by reposting one Runnable at fixed uptime deadlines.
 * start() resets the count and schedules the first tick, each tick publishes elapsed / 1000 and
 * schedules the next, and stop() cancels the pending tick; the running flag is shared by all
 * three.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * A one-second ticker on the main thread (an elapsed-time display's clock): start() begins
 * counting from 0, {@link #seconds} (a state) grows by one each second, stop() ends it and keeps
 * the count. Starting a running timer, or stopping a stopped one, does nothing.
 */
public final class TickTimer {
    public final FlowState seconds = CoroutineUtils.mutableFlow(0);
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long startedAt;
    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            // Uses uptimeMillis because postAtTime schedules on that same clock.
            long elapsed = SystemClock.uptimeMillis() - startedAt;
            seconds.update(null, (int) (elapsed / 1000L));
            // Aims at the next whole second counted from startedAt rather than now + 1000, so late
            // runs don't add drift; elapsed 2040 ms publishes 2 and schedules startedAt + 3000.
            handler.postAtTime(this, startedAt + (elapsed / 1000L + 1L) * 1000L);
        }
    };

    public TickTimer() {
    }

    public boolean isRunning() {
        return running;
    }

    public void start() {
        if (running) {
            return;
        }
        running = true;
        startedAt = SystemClock.uptimeMillis();
        seconds.update(null, 0);
        handler.postAtTime(tick, startedAt + 1000L);
    }

    public void stop() {
        if (!running) {
            return;
        }
        running = false;
        handler.removeCallbacks(tick);
    }
}
