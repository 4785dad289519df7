/*
 * Returns a new AndroidPaint on each call; nothing is cached or shared.
 */
package unnamed;

/** Makes paints (Compose's Paint()). */
public final class PaintFactory {
    private PaintFactory() {
    }

    public static AndroidPaint create() {
        return new AndroidPaint();
    }
}
