/*
 * Holds one zero-length long array, made once when the class loads and shared by every reader.
 */
package unnamed;

/** Short-named holder of shared empty arrays (androidx.collection's empty-array constants). */
public final class cr2 {
    /** The shared empty long array. */
    public static final long[] a = new long[0];

    private cr2() {
    }
}
