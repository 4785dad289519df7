/*
 * Static forwarders that resolve left and right padding from an Insets for a direction. The
 * LayoutDir passed in must be a LayoutDirection, or the cast throws ClassCastException.
 */
package unnamed;

/** Left and right padding of an {@link Insets} for a layout direction (start/end swap under RTL). */
public final class InsetsUtils {
    private InsetsUtils() {
    }

    public static float leftPadding(Insets padding, LayoutDir direction) {
        return padding.calculateLeftPadding((LayoutDirection) direction);
    }

    public static float rightPadding(Insets padding, LayoutDir direction) {
        return padding.calculateRightPadding((LayoutDirection) direction);
    }
}
