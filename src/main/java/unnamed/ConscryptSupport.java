/*
 * Checks the Conscrypt version reported at run time against a 2.1 minimum.
 */
package unnamed;

import org.conscrypt.Conscrypt;

/** Whether the Conscrypt on the class path is new enough for OkHttp's use (2.1.0 or later). */
public final class ConscryptSupport {
    private ConscryptSupport() {
    }

    public static boolean isSupported() {
        Conscrypt.Version version = Conscrypt.version();
        // A major other than 2 decides alone, so 3.0 passes and 1.9 fails; with major 2, 2.0 fails
        // and 2.1 passes.
        if (version.major() != 2) {
            return version.major() > 2;
        }
        return version.minor() >= 1;
    }
}
