/*
 * Forwards every call on the one shared instance, a, to Logger.INSTANCE: e sets the tag, while b
 * and c log errors with and without a throwable.
 */
package unnamed;

/** The app logger under a short name: a.e(tag) tags the next line, a.b(t, message) logs an error. */
public final class yd5 {
    public static final yd5 a = new yd5();

    private yd5() {
    }

    public void e(String tag) {
        Logger.INSTANCE.tag(tag);
    }

    /** Logs an error line under the tag set with e (added by media). */
    public void c(String message) {
        Logger.INSTANCE.error(message);
    }

    public void b(Throwable error, String message) {
        Logger.INSTANCE.error(error, message);
    }
}
