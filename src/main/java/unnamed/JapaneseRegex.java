/*
 * Holds the device's API level, read once from Build.VERSION.SDK_INT when the class is
 * initialized.
 */
package unnamed;

import android.os.Build;

/** Platform constants read before tracing (TraceCompat checks the API level). VALUE = the API level. */
public final class JapaneseRegex {
    public static final int VALUE = Build.VERSION.SDK_INT;

    private JapaneseRegex() {
    }
}
