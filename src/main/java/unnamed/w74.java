/*
 * Holds one mutable float that several lambdas can share and update; toString prints the current
 * value.
 */
package unnamed;

/** A mutable float cell (Kotlin's Ref.FloatRef): field a. */
public final class w74 {
    public float a;

    @Override
    public String toString() {
        return String.valueOf(a);
    }
}
