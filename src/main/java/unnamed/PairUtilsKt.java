/*
 * Builds Pair values from primitives, boxing each float into a Float on the way.
 */
package unnamed;

/** Pair builders (Kotlin's `a to b`). Grab-bag: add members by insertion. */
public final class PairUtilsKt {
    private PairUtilsKt() {
    }

    /** The pair (first, second) of boxed floats. */
    public static Pair<Float, Float> pairOf(float first, float second) {
        return new Pair<Float, Float>(first, second);
    }
}
