/*
 * A stateless conversion: a platform RectF becomes a BoundsRect built from its left, top, right
 * and bottom edges, each unchanged.
 */
package unnamed;

import android.graphics.RectF;

/** Conversions between Android and Compose rectangles (Compose's RectF.toComposeRect). */
public final class RectConversions {
    private RectConversions() {
    }

    public static ComposeRect toComposeRect(RectF rect) {
        return new BoundsRect(rect.left, rect.top, rect.right, rect.bottom);
    }
}
