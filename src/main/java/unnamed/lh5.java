/*
 * A constant holder only: c is the compile-time constant 0, and the class cannot be instantiated.
 */
package unnamed;

/** Compose's TransformOrigin (pivot fractions packed like an Offset) under its short name; c is its stability flag (0: stable). */
public final class lh5 {
    public static final int c = 0;

    private lh5() {
    }
}
