/*
 * Forwards two EdgeEffect methods that exist only from API 31, so callers must check the SDK level
 * before reaching here.
 */
package unnamed;

import android.widget.EdgeEffect;

/** EdgeEffect calls of API 31 (Android 12): the stretch distance and pulling by distance. */
public final class f51 {
    private f51() {
    }

    /** The effect's current distance (EdgeEffect.getDistance). */
    public static float b(EdgeEffect edgeEffect) {
        return edgeEffect.getDistance();
    }

    /** Pulls the effect by deltaDistance at displacement; returns the distance consumed (EdgeEffect.onPullDistance). */
    public static float c(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
        // The returned distance consumed may be less than deltaDistance, and the caller applies
        // whatever is left over as ordinary scrolling.
        return edgeEffect.onPullDistance(deltaDistance, displacement);
    }
}
