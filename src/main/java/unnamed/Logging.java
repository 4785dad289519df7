/*
 * All three fields are the same Logger, so they share its per-thread tag.
 */
package unnamed;

/** Holds the app's logger under the names the files read. */
public final class Logging {
    public static final Logger logger = Logger.INSTANCE;
    public static final Logger LOGGER = logger;
    public static final Logger tree = logger;

    private Logging() {
    }
}
