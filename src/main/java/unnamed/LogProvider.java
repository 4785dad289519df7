/*
 * Exposes two static loggers: a new TaggedLogger created when the class loads, and the shared
 * Logger singleton as logTag.
 */
package unnamed;

/** The app's shared loggers. */
public class LogProvider {
    public static final TaggedLogger logger = new TaggedLogger();
    /** The app logger (Kotlin object Logger) under the speech manager's name (added by media). */
    public static final Logger logTag = Logger.INSTANCE;
}
