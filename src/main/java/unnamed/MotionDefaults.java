/*
 * Holds one shared, immutable motion token built when the class loads.
 */
package unnamed;

/** Material motion defaults: TOKEN is the standard easing (0.2, 0, 0, 1) over 300 ms. */
public final class MotionDefaults {
    public static final MotionToken TOKEN = new MotionToken(300, 0.2f, 0f, 0f, 1f);

    private MotionDefaults() {
    }
}
