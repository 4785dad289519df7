/*
 * Value pair of checked window bounds and display density, with equality over both and a Rect view
 * of the bounds.
 */
package unnamed;

import android.graphics.Rect;

/** A window's bounds with the display density they were measured at. */
public class WindowMetrics {
    public final WindowBounds bounds;
    public final float density;

    public WindowMetrics(WindowBounds bounds, float density) {
        this.bounds = bounds;
        this.density = density;
    }

    public WindowMetrics(Rect bounds, float density) {
        // The Rect goes through WindowBounds, so an inverted Rect throws IllegalArgumentException
        // here.
        this(new WindowBounds(bounds), density);
    }

    public Rect getBounds() {
        // A fresh Rect on every call, built from the stored bounds.
        return bounds.toRect();
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof WindowMetrics)) return false;
        WindowMetrics o = (WindowMetrics) other;
        // Density is compared with ==, so both bounds and density must match exactly.
        return bounds.equals(o.bounds) && density == o.density;
    }

    @Override
    public int hashCode() {
        return bounds.hashCode() * 31 + Float.hashCode(density);
    }

    @Override
    public String toString() {
        return "WindowMetrics(bounds=" + bounds + ", density=" + density + ")";
    }
}
