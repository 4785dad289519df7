/*
 * Types the app logger for Java callers as tag-then-write calls; Logger implements tag and setTag
 * identically. The two static helpers always throw NoSuchElementException, and reportEmpty reaches
 * it through fail, so neither ever returns normally.
 */
package unnamed;

/**
 * The app's logger as the Java files type it (Logging.logger / Logging.LOGGER). The one logger is
 * the Kotlin object {@link Logger}.
 */
public interface Logger2 {
    /** Tag for the next line logged on this thread. */
    void tag(String tag);

    void setTag(String tag);

    void log(String message);

    void debug(String message);

    void warn(String message);

    void error(String message);

    void error(Throwable error, String message);

    /** Throws NoSuchElementException (an iterator ran past its end). (lib) */
    static void fail() {
        throw new java.util.NoSuchElementException();
    }

    /** An empty collection had no minimum/maximum: throws as {@link #fail} does (KanbanDiagram's colour scoring; s6). */
    static void reportEmpty() {
        fail();
    }
}
