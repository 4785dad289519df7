/*
 * Computed once at class load: whether the device runs API 34 or higher.
 */
package unnamed;

import android.os.Build;

public abstract class Api34Check {

    public static final boolean isApi34OrAbove =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE;
}
