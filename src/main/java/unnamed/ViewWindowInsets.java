/*
 * Supplies inset edges from a view's root window insets and reads them again on every edge query,
 * so each answer reflects the insets most recently dispatched. Density and layout direction are
 * ignored: the values are already pixels, and left stays left in both directions.
 */
package unnamed;

import android.graphics.Insets;
import android.view.View;
import android.view.WindowInsets;

/**
 * The live window insets of a view (Compose's WindowInsets.safeDrawing and the like): each read
 * takes the view's current root window insets of the given types (android WindowInsets.Type
 * bits); zero while the view has none.
 */
public final class ViewWindowInsets implements InsetsSource {
    /** System bars, display cutout and IME: the safe-drawing area. */
    public static final int SAFE_DRAWING = WindowInsets.Type.systemBars() | WindowInsets.Type.displayCutout() | WindowInsets.Type.ime();

    public final View view;
    public final int types;

    public ViewWindowInsets(View view, int types) {
        this.view = view;
        this.types = types;
    }

    /**
     * A null view, or a view with no root insets (not attached), yields Insets.NONE, so every edge
     * reads 0.
     */
    private Insets current() {
        WindowInsets insets = view == null ? null : view.getRootWindowInsets();
        return insets == null ? Insets.NONE : insets.getInsets(types);
    }

    @Override
    public int getLeft(Density density, LayoutDirection layoutDirection) {
        return current().left;
    }

    @Override
    public int getTop(Density density) {
        return current().top;
    }

    @Override
    public int getRight(Density density, LayoutDirection layoutDirection) {
        return current().right;
    }

    @Override
    public int getBottom(Density density) {
        return current().bottom;
    }

    @Override
    public boolean equals(Object other) {
        // Equal only for the very same view instance and the same type mask, matching hashCode's
        // use of the identity hash.
        return other instanceof ViewWindowInsets && ((ViewWindowInsets) other).view == view && ((ViewWindowInsets) other).types == types;
    }

    @Override
    public int hashCode() {
        // For example, a view whose identity hash is 10 with types 7 gives 10 * 31 + 7 = 317.
        return System.identityHashCode(view) * 31 + types;
    }

    @Override
    public String toString() {
        return "WindowInsets(types=" + types + ")";
    }
}
