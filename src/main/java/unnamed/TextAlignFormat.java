/*
 * Turns a bare alignment code into its name, for callers that hold the int rather than a boxed
 * value.
 */
package unnamed;

/** Text alignment values (Compose's TextAlign: 1 Left, 2 Right, 3 Center, 4 Justify, 5 Start, 6 End) as text. */
public final class TextAlignFormat {
    private TextAlignFormat() {
    }

    public static String format(int align) {
        // Any code outside 1 to 6, 0 included, gives Invalid rather than throwing.
        switch (align) {
            case 1: return "Left";
            case 2: return "Right";
            case 3: return "Center";
            case 4: return "Justify";
            case 5: return "Start";
            case 6: return "End";
            default: return "Invalid";
        }
    }
}
