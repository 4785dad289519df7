package unnamed;

/**
 * Colours of highlighted code per token kind. {@link #DARK} says whether the dark palette is in use
 * (the app's dark mode sets it); {@link #colorFor} answers for the palette in use. An instance names
 * one palette (LIGHT or DARK_THEME) for styles built from it.
 */
public class SyntaxTheme implements ag3 {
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

    /** The colour (packed) of {@code type} in this palette. */
    public long color(SyntaxTokenType type) {
        int argb;
        switch (type) {
            case KEYWORD: argb = dark ? 0xFFCC7832 : 0xFF0033B3; break;
            case BUILTIN: argb = dark ? 0xFF8888C6 : 0xFF871094; break;
            case TYPE: argb = dark ? 0xFF6FAFBD : 0xFF008080; break;
            case FUNCTION: argb = dark ? 0xFFFFC66D : 0xFF00627A; break;
            case STRING: argb = dark ? 0xFF6A8759 : 0xFF067D17; break;
            case NUMBER: argb = dark ? 0xFF6897BB : 0xFF1750EB; break;
            case COMMENT: argb = dark ? 0xFF808080 : 0xFF8C8C8C; break;
            case OPERATOR: argb = dark ? 0xFFA9B7C6 : 0xFF383A42; break;
            case PUNCTUATION: argb = dark ? 0xFFA9B7C6 : 0xFF383A42; break;
            case ANNOTATION: argb = dark ? 0xFFBBB529 : 0xFF9E880D; break;
            case VARIABLE: argb = dark ? 0xFF9876AA : 0xFF871094; break;
            case CONSTANT: argb = dark ? 0xFF9876AA : 0xFF871094; break;
            case DECORATOR: argb = dark ? 0xFFBBB529 : 0xFF9E880D; break;
            default: argb = dark ? 0xFFA9B7C6 : 0xFF24292E; break;
        }
        return ColorOps.fromArgb(argb);
    }
}
