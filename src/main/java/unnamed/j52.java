/*
 * Looks up colours from the theme and packs int sizes.
 */
package unnamed;

import android.content.Context;
import android.util.TypedValue;

/** Short-named static helpers (Material's MaterialColors, Compose's Size). */
public final class j52 {
    private j52() {
    }

    /** The colour the context's theme gives attribute attr, transparent when it gives none (MaterialColors.getColor). */
    public static int p(int attr, Context context) {
        TypedValue value = new TypedValue();
        // With resolveRefs true, references are followed; an absent attribute gives 0, which as an
        // ARGB int is fully transparent.
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            return 0;
        }
        // A nonzero resourceId means the value came from a colour resource, so it is loaded by id;
        // otherwise data holds the colour itself.
        if (value.resourceId != 0) {
            return context.getColor(value.resourceId);
        }
        return value.data;
    }

    /** A packed Size of width x height (Compose's Size(width, height) from ints). */
    public static long d(int width, int height) {
        return SizeValues.pack(width, height);
    }
}
