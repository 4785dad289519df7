/*
 * Holds two fixed constants of the fling deceleration curve. The class is never instantiated, so
 * both are read statically.
 */
package unnamed;

/** Constants of Android's fling spline (OverScroller). */
public final class Physics {
    /** The deceleration rate: ln(0.78) / ln(0.9). */
    public static final float ratio = (float) (Math.log(0.78) / Math.log(0.9));

    /** Where the fling curve bends from acceleration to deceleration. */
    public static final float inflexion = 0.35f;

    private Physics() {
    }
}
