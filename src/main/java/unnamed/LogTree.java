/*
 * Lets callers set a tag for the next debug line, then write it.
 */
package unnamed;

/** The app's logger as typed by Logging.tree; the one logger is the Kotlin object {@link Logger}. */
public interface LogTree {
    void tag(String tag);

    void debug(String message);
}
