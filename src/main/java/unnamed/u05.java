/*
 * Stroke style whose mask bits replace the matching parameters with defaults.
 */
package unnamed;

/** Short name for a stroke draw style: Compose's Stroke(width, miter, cap, join, pathEffect) with a default mask. */
public final class u05 extends StrokeDrawStyle {
    public u05(float width, float miter, int cap, int join, PathEffect pathEffect, int mask) {
        // Example: mask 3 gives width 0 and DefaultMiter, with cap, join and pathEffect as passed.
        super((mask & 1) != 0 ? 0f : width, (mask & 2) != 0 ? DefaultMiter : miter, (mask & 4) != 0 ? 0 : cap,
                (mask & 8) != 0 ? 0 : join, (mask & 16) != 0 ? null : pathEffect);
    }
}
