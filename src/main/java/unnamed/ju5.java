/*
 * Wraps a platform WindowInsets object and looks up the insets for a compat type mask, returning
 * the fixed value h22.e instead when no platform insets are held.
 */
package unnamed;

import android.view.WindowInsets;

/** Short name for window insets (androidx.core WindowInsetsCompat) over the platform WindowInsets. */
public final class ju5 {
    public final WindowInsets insets;

    public ju5(WindowInsets insets) {
        this.insets = insets;
    }

    /** The insets of the given compat type mask. */
    public h22 f(int typeMask) {
        return insets != null ? h22.of(insets.getInsets(iu5.a(typeMask))) : h22.e;
    }
}
