/*
 * Exposes a single family, d, taken from FontFamilies.MONOSPACE, and cannot be instantiated.
 */
package unnamed;

/** Font families under their short name (Compose's FontFamily companion). */
public final class xh1 {
    /** The monospace family. */
    public static final FontFamily d = FontFamilies.MONOSPACE;

    private xh1() {
    }
}
