/*
 * Builds a RoundRect with the same packed radius on all four corners.
 */
package unnamed;

/** Makes rounded rectangles (Compose's RoundRect(left, top, right, bottom, radius)). */
public final class RoundRectFactory {
    private RoundRectFactory() {
    }

    /** All four corners get the packed radius pair {@code radius} (x high, y low). */
    public static RoundRect create(float left, float top, float right, float bottom, long radius) {
        return new RoundRect(left, top, right, bottom, radius, radius, radius, radius);
    }
}
