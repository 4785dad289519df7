/*
 * Writes messages with a one-shot tag and priority held in thread locals. error or setTag stores
 * the pair for the calling thread. log reads and clears both before writing, so a tag never
 * reaches a later message or another thread's message.
 */
package unnamed;

import android.util.Log;

/**
 * Writes to android.util.Log, or to standard error where Android's log is not available (a plain
 * JVM). A tag set by {@link #error(String)} applies to the next message only, per thread; a
 * message without one is written under the tag "App" at DEBUG.
 */
public class TaggedLogger implements TaggedLog, LogTag {
    private final ThreadLocal<String> nextTag = new ThreadLocal<>();
    private final ThreadLocal<Integer> nextPriority = new ThreadLocal<>();

    @Override
    public void error(String tag) {
        this.nextTag.set(tag);
        this.nextPriority.set(Log.ERROR);
    }

    /** Tags the next message (at DEBUG), the LogTag name PipelineFunction uses (added by chat). */
    @Override
    public void setTag(String tag) {
        this.nextTag.set(tag);
        this.nextPriority.set(Log.DEBUG);
    }

    @Override
    public void log(String message) {
        String tag = this.nextTag.get();
        Integer priority = this.nextPriority.get();
        // Cleared before writing, so the pending tag does not carry over even when the write
        // fails.
        this.nextTag.remove();
        this.nextPriority.remove();
        int level = priority != null ? priority : Log.DEBUG;
        String name = tag != null ? tag : "App";
        try {
            Log.println(level, name, message);
        } catch (RuntimeException | LinkageError unavailable) {
            System.err.println((level == Log.ERROR ? "E/" : "D/") + name + ": " + message);
        }
    }
}
