/*
 * Holds the platform scroll friction, read once when the class is loaded.
 */
package unnamed;

import android.view.ViewConfiguration;

/** Platform defaults of a fling. */
public final class FlingDefaults {
    /** The platform's scroll friction (ViewConfiguration.getScrollFriction()). */
    public static final float friction = ViewConfiguration.getScrollFriction();

    private FlingDefaults() {
    }
}
