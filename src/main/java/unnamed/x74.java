/*
 * Lets lambdas share and change one int, and toString prints only the number.
 */
package unnamed;

/** A mutable int cell (Kotlin's Ref.IntRef): field a. */
public final class x74 {
    public int a;

    @Override
    public String toString() {
        return String.valueOf(a);
    }
}
