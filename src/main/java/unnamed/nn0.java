/*
 * Singleton: the private constructor makes b the only instance.
 */
package unnamed;

/** The empty creation parameters (CreationExtras.Empty): nn0.b. */
public final class nn0 extends on0 {
    public static final nn0 b = new nn0();

    private nn0() {
    }
}
