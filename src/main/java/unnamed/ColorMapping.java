/*
 * Maps each syntax token type to a color, with every value passed through
 * AppUtils2.shiftColorLong, plus a shared default color and an enabled flag fixed when the class
 * loads.
 */
package unnamed;

public final class ColorMapping {
    public static final ColorMapping instance = new ColorMapping();

    /**
     * Computed once at class initialization, not on each use.
     */
    public static final long defaultColor = AppUtils2.shiftColorLong(0xFF282C34L);

    public static final boolean enabled;

    static {
        enabled = true;
    }

    public static long colorFor(SyntaxTokenType tokenType) {
        // Keyed on ordinal, so reordering SyntaxTokenType constants silently reassigns colors;
        // several ordinals share a value, e.g. 5, 6 and 14.
        return switch (tokenType.ordinal()) {
            case 0 -> AppUtils2.shiftColorLong(0xFFC678DDL);
            case 1 -> AppUtils2.shiftColorLong(0xFF98C379L);
            case 2 -> AppUtils2.shiftColorLong(0xFFD19A66L);
            case 3 -> AppUtils2.shiftColorLong(0xFF5C6370L);
            case 4 -> AppUtils2.shiftColorLong(0xFF56B6C2L);
            case 5 -> AppUtils2.shiftColorLong(0xFFABB2BFL);
            case 6 -> AppUtils2.shiftColorLong(0xFFABB2BFL);
            case 7 -> AppUtils2.shiftColorLong(0xFFE5C07BL);
            case 8 -> AppUtils2.shiftColorLong(0xFF61AFEFL);
            case 9 -> AppUtils2.shiftColorLong(0xFFE06C75L);
            case 10 -> AppUtils2.shiftColorLong(0xFFD19A66L);
            case 11 -> AppUtils2.shiftColorLong(0xFFE5C07BL);
            case 12 -> AppUtils2.shiftColorLong(0xFFE5C07BL);
            case 13 -> AppUtils2.shiftColorLong(0xFF56B6C2L);
            case 14 -> AppUtils2.shiftColorLong(0xFFABB2BFL);
            // Ordinals above 14 reach unreachable; the yield only satisfies the compiler.
            default -> { Assertions.unreachable(); yield 0; }
        };
    }
}
