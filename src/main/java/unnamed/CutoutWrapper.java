/*
 * Wraps a platform DisplayCutout so it can be compared, hashed and printed by value and turned
 * into edge insets. Equality and hashing delegate wholly to the wrapped cutout.
 */
package unnamed;

import android.os.Build;
import android.view.DisplayCutout;

public final class CutoutWrapper {

    public final DisplayCutout cutout;

    public CutoutWrapper(DisplayCutout cutout) {
        this.cutout = cutout;
    }

    public EdgeInsets toInsets() {
        // Below API 30 the cutout's insets are never read and EdgeInsets.EMPTY is returned.
        return Build.VERSION.SDK_INT >= 30 ? EdgeInsets.fromPlatform(ApiCompat.cutoutInsets(cutout)) : EdgeInsets.EMPTY;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CutoutWrapper that = (CutoutWrapper) o;
        return cutout.equals(that.cutout);
    }

    @Override
    public int hashCode() {
        return cutout.hashCode();
    }

    @Override
    public String toString() {
        return "DisplayCutoutCompat{" + cutout + "}";
    }
}
