/*
 * Decides once, at class load, whether Build.FINGERPRINT equals "robolectric" ignoring case under
 * Locale.ROOT. ROBOLECTRIC holds a RobolectricEnvironment if so, and null otherwise, including
 * when the fingerprint is null.
 */
package unnamed;

import android.os.Build;

import java.util.Locale;

public abstract class RobolectricDetector {
    public static final RobolectricEnvironment ROBOLECTRIC;

    static {
        String fingerprint = Build.FINGERPRINT;
        RobolectricEnvironment environment;
        if (fingerprint != null) {
            String lowered = fingerprint.toLowerCase(Locale.ROOT);
            if (lowered.equals("robolectric")) {
                environment = new RobolectricEnvironment();
            } else {
                environment = null;
            }
        } else {
            environment = null;
        }

        ROBOLECTRIC = environment;
    }

}
