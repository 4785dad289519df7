/*
 * Picks the API 34 scale measurer on SDK 34 or newer, and the default measurer otherwise, at
 * construction.
 */
package unnamed;

import android.os.Build;

public final class SdkVersionPolicy implements VersionPolicy {
    public final ScaleMeasurer policy;

    public SdkVersionPolicy() {
        this.policy = Build.VERSION.SDK_INT >= 34 ? Api34ScaleMeasurer.INSTANCE : ScaleMeasurerDefaults.DEFAULT;
        CollectionUtils.requireAll(new Integer[]{1, 2, 4, 8, 16, 32, 64, 128});
    }
}
