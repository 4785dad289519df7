/*
 * Holds a zero NONE constant and a MASK packed from four values.
 */
package unnamed;

public abstract class BitFlags {
    public static final int NONE;
    public static final long MASK = PackUtils.pack(0, 0, 0, 15);

    static {
        NONE = 0;
    }
}
