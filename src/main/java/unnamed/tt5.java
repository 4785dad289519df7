/*
 * Wraps a platform WindowInsets.Builder: start empty or from a ju5's insets, set insets per type
 * mask with d, then build a new ju5 with b.
 */
package unnamed;

import android.view.WindowInsets;

/** Short name for a WindowInsetsCompat builder (API 29+) over the platform WindowInsets.Builder {@code e}. */
public class tt5 {
    public final WindowInsets.Builder e;

    public tt5() {
        this.e = new WindowInsets.Builder();
    }

    public tt5(ju5 windowInsets) {
        // A null ju5 or one with null insets gives an empty builder instead of failing.
        this.e = windowInsets != null && windowInsets.insets != null ? new WindowInsets.Builder(windowInsets.insets)
                : new WindowInsets.Builder();
    }

    /** Sets the insets of a type mask. */
    public void d(int typeMask, h22 insets) {
        e.setInsets(iu5.a(typeMask), insets.d());
    }

    /** The built insets. */
    public ju5 b() {
        return new ju5(e.build());
    }
}
