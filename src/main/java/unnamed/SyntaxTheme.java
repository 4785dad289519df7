/*
 * Gives each token kind a packed colour from one of two palettes. A static flag picks which of the
 * two shared instances answers colorFor. The dark instance hands the lookup to ColorMapping, while
 * the light one keeps its own ARGB table and packs the value through ColorOps.fromArgb.
 */
package unnamed;

/**
 * Colours of highlighted code per token kind. {@link #DARK} says whether the dark palette is in use
 * (the app's dark mode sets it); {@link #colorFor} answers for the palette in use. An instance names
 * one palette (LIGHT or DARK_THEME) for styles built from it.
 */
public class SyntaxTheme implements ag3 {
    /**
     * Volatile, so a change made on one thread is seen by renderers on other threads. It is read
     * on every colorFor call, so flipping it changes later lookups without rebuilding anything.
     */
    public static volatile boolean DARK;
    public static final SyntaxTheme LIGHT = new SyntaxTheme(false);
    public static final SyntaxTheme DARK_THEME = new SyntaxTheme(true);

    public final boolean dark;

    public SyntaxTheme(boolean dark) {
        this.dark = dark;
    }

    /** The colour (packed) of {@code type} in the palette in use. */
    public static long colorFor(SyntaxTokenType type) {
        return (DARK ? DARK_THEME : LIGHT).color(type);
    }

    /** The colour (packed) of {@code type} in this palette: the dark one is ColorMapping's. */
    public long color(SyntaxTokenType type) {
        if (dark) {
            return ColorMapping.colorFor(type);
        }
        int argb;
        // OPERATOR and PUNCTUATION share one value, as do BUILTIN, VARIABLE and CONSTANT, and
        // ANNOTATION and DECORATOR. Any kind not listed falls to the default.
        switch (type) {
            case KEYWORD: argb = 0xFF0033B3; break;
            case BUILTIN: argb = 0xFF871094; break;
            case TYPE: argb = 0xFF008080; break;
            case FUNCTION: argb = 0xFF00627A; break;
            case STRING: argb = 0xFF067D17; break;
            case NUMBER: argb = 0xFF1750EB; break;
            case COMMENT: argb = 0xFF8C8C8C; break;
            case OPERATOR: argb = 0xFF383A42; break;
            case PUNCTUATION: argb = 0xFF383A42; break;
            case ANNOTATION: argb = 0xFF9E880D; break;
            case VARIABLE: argb = 0xFF871094; break;
            case CONSTANT: argb = 0xFF871094; break;
            case DECORATOR: argb = 0xFF9E880D; break;
            default: argb = 0xFF24292E; break;
        }
        return ColorOps.fromArgb(argb);
    }
}
