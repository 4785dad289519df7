/*
 * One-line static forwards: a string resource lookup inside composition, a packed IntSize to Size
 * conversion, and a view's parent.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

/** Resource and geometry helpers of the settings and navigation code. */
public final class ResourceHelpers {
    private ResourceHelpers() {
    }

    /** The string resource id in the composition's context (stringResource). */
    public static String resolveString(int id, Object composer) {
        return UiImages.stringResource(id, composer);
    }

    /** A packed IntSize as a packed Size (floats). */
    public static long toSizeValue(long intSize) {
        // Width and height are unpacked as ints and repacked as floats, so an IntSize of 100 by 40
        // becomes a Size of 100.0 by 40.0.
        return SizeValues.pack(IntSizes.width(intSize), IntSizes.height(intSize));
    }

    /** view's parent (a View, or the view root, or null). */
    public static ViewParent parentOf(View view) {
        return view.getParent();
    }
}
