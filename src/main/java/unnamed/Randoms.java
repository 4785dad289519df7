/*
 * Holds one shared RandomSource; the private constructor makes the class static-only.
 */
package unnamed;

/** The default random source (Kotlin's Random.Default). */
public final class Randoms {
    public static final RandomSource DEFAULT = new RandomSource();

    private Randoms() {
    }
}
