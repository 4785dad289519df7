/*
 * Holds one shared default spec, built once when the class loads; every slide that uses DEFAULT
 * gets the same object.
 */
package unnamed;

/**
 * Default motion specs. DEFAULT: the spring a slide uses by default (Compose's
 * spring(stiffness = StiffnessMediumLow 400, visibilityThreshold = IntOffset(1, 1))).
 */
public final class MotionSpecs {
    public static final pj5 DEFAULT = b92.Q(1f, 400f, IntOffsets.pack(1, 1), 1);

    private MotionSpecs() {
    }
}
