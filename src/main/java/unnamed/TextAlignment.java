/*
 * Final boxed alignment code with value equality and shared constants for codes 1 to 6. The
 * constructor accepts any int; only toString interprets it.
 */
package unnamed;

/** A boxed text alignment (Compose's TextAlign): 1 Left, 2 Right, 3 Center, 4 Justify, 5 Start, 6 End. */
public final class TextAlignment {
    public static final TextAlignment Left = new TextAlignment(1);
    public static final TextAlignment Right = new TextAlignment(2);
    public static final TextAlignment Center = new TextAlignment(3);
    public static final TextAlignment Justify = new TextAlignment(4);
    public static final TextAlignment Start = new TextAlignment(5);
    public static final TextAlignment End = new TextAlignment(6);

    public final int value;

    public TextAlignment(int value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TextAlignment && ((TextAlignment) o).value == value;
    }

    @Override
    public int hashCode() {
        return value;
    }

    @Override
    public String toString() {
        // The array is indexed by the code directly, so slot 0 names Unspecified and code 4 gives
        // Justify.
        String[] names = {"Unspecified", "Left", "Right", "Center", "Justify", "Start", "End"};
        // The bounds check sends negative codes and codes above 6 to Invalid instead of throwing
        // an index exception.
        return value >= 0 && value < names.length ? names[value] : "Invalid";
    }
}
