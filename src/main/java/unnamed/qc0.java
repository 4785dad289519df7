/*
 * Consumes the wc0.a local from the composer and returns that uc0's a field as a packed colour.
 */
package unnamed;

/** Theme colour reads under their short name: a = the colour scheme's primary colour. */
public final class qc0 {
    private qc0() {
    }

    public static long a(Object composer) {
        return ((uc0) ((Composer) composer).consume(wc0.a)).a;
    }
}
