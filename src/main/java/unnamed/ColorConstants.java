package unnamed;

public abstract class ColorConstants {
    /** The unspecified colour (Compose's Color.Unspecified, packed) (grab). */
    public static final long unspecified = ColorOps.Unspecified;
    /**
     * Built once at class load from the fixed string below.
     */
    public static final g10 DEFAULT_COLOR;

    static {
        g10 empty = g10.d;
        DEFAULT_COLOR = t51.l("000000ffff");
    }
}
