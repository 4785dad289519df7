/*
 * Throttles an expensive count of open descriptors behind a cheap counter and clock check.
 */
package unnamed;

import java.io.File;

/**
 * Whether hardware bitmaps may still be made (Coil's file-descriptor counter): every 30 updates or
 * 30 s, update() counts the process's open file descriptors; available while fewer than 800 are
 * open. Callers lock it around update() and the read of available.
 */
public final class Semaphore {
    private static final int MAX_OPEN = 800;
    private static final int CHECK_EVERY = 30;
    private static final long CHECK_INTERVAL_MS = 30_000L;

    public boolean available = true;
    /**
     * Starts at the limit so the very first update() counts descriptors instead of waiting.
     */
    private int updatesSinceCheck = CHECK_EVERY;
    private long lastCheck;

    public synchronized void update() {
        long now = android.os.SystemClock.uptimeMillis();
        // The counter grows even on calls that go on to check. Example: counter 29 at 10 s since
        // the last check gives 29 < 30 and 10 s < 30 s, so it returns with the counter at 30; the
        // next call counts.
        if (updatesSinceCheck++ < CHECK_EVERY && now - lastCheck < CHECK_INTERVAL_MS) {
            return;
        }
        updatesSinceCheck = 0;
        lastCheck = now;
        String[] open = new File("/proc/self/fd").list();
        // When the directory cannot be listed, list() returns null and hardware bitmaps stay
        // available.
        available = open == null || open.length < MAX_OPEN;
    }
}
