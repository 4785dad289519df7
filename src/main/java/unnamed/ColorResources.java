package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;

/** Colour resources (appcompat's ContextCompat/ResourcesCompat.getColorStateList). */
public final class ColorResources {
    private ColorResources() {
    }

    /** The colour state list of {@code resourceId} in the context's theme, or null when it cannot be loaded. */
    public static ColorStateList loadColorStateList(int resourceId, Context context) {
        try {
            return context.getResources().getColorStateList(resourceId, context.getTheme());
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }
}
