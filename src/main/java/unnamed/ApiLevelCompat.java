/*
 * On API level 30 or above, class loading calls ApiCompat.ensureSdkExtension four times, with the
 * four numbers in the order shown; flags always stays 0.
 */
package unnamed;

import android.os.Build;

public abstract class ApiLevelCompat {
    public static final int flags;

    static {
        int i = Build.VERSION.SDK_INT;
        flags = 0;
        if (i >= 30) {
            ApiCompat.ensureSdkExtension(30);
        }
        if (i >= 30) {
            ApiCompat.ensureSdkExtension(31);
        }
        if (i >= 30) {
            ApiCompat.ensureSdkExtension(33);
        }
        if (i >= 30) {
            ApiCompat.ensureSdkExtension(1000000);
        }
    }
}
