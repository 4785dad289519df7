/*
 * An immutable stroke description with value equality: all five fields take part in equals,
 * hashCode and toString.
 */
package unnamed;

/**
 * Stroke the outline (Compose's Stroke draw style): width in pixels, miter limit, cap (0 butt,
 * 1 round, 2 square), join (0 miter, 1 round, 2 bevel) and an optional path effect.
 */
public class StrokeDrawStyle extends DrawStyle {
    public static final float HairlineWidth = 0f;
    public static final float DefaultMiter = 4f;

    public final float width;
    public final float miter;
    public final int cap;
    public final int join;
    public final PathEffect pathEffect;

    /**
     * Values are stored as given; no range check is made on width, miter, cap or join.
     */
    public StrokeDrawStyle(float width, float miter, int cap, int join, PathEffect pathEffect) {
        this.width = width;
        this.miter = miter;
        this.cap = cap;
        this.join = join;
        this.pathEffect = pathEffect;
    }

    public StrokeDrawStyle(float width) {
        // The one-argument form fills in miter 4, a butt cap, a miter join and no path effect.
        this(width, DefaultMiter, 0, 0, null);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof StrokeDrawStyle)) {
            return false;
        }
        StrokeDrawStyle s = (StrokeDrawStyle) other;
        // Floats are compared with ==, and pathEffect goes through Objects.equals, so two null
        // effects match.
        return width == s.width && miter == s.miter && cap == s.cap && join == s.join
                && java.util.Objects.equals(pathEffect, s.pathEffect);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(width, miter, cap, join, pathEffect);
    }

    @Override
    public String toString() {
        return "Stroke(width=" + width + ", miter=" + miter + ", cap=" + cap + ", join=" + join + ", pathEffect=" + pathEffect + ")";
    }
}
