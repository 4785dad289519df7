/*
 * Exposes the single ServerClock instance and formats millisecond times through Store.format.
 */
package unnamed;

/** The chat's time helpers under the name ChatActionHandler uses: timeSource is the server clock. */
public final class CsUtil {
    public static final ServerClock timeSource = ServerClock.instance();

    private CsUtil() {
    }

    /** A server time as messages store it ("yyyy-MM-dd HH:mm:ss"). */
    public static String formatTime(long millis) {
        return Store.format(millis);
    }
}
