/*
 * Re-exports Logger.INSTANCE as the static field logger for code that reads it here.
 */
package unnamed;

/** The app logger under the name ImageImportTask reads it by. */
public final class AppLog {
    public static final Logger logger = Logger.INSTANCE;

    private AppLog() {
    }
}
