/*
 * Wraps an alignment code in an object with value equality, so two instances built from the same
 * code are equal and hash alike. The six constants are shared instances for codes 1 to 6. The
 * constructor accepts any int and never validates it.
 */
package unnamed;

/**
 * Compose's TextAlign (a boxed value class): 1 Left, 2 Right, 3 Center, 4 Justify, 5 Start, 6 End.
 * {@link t65} is its short name (a subclass, for {@code new t65(3)}).
 */
public class TextAlignValue {
    public static final TextAlignValue Left = new TextAlignValue(1);
    public static final TextAlignValue Right = new TextAlignValue(2);
    public static final TextAlignValue Center = new TextAlignValue(3);
    public static final TextAlignValue Justify = new TextAlignValue(4);
    public static final TextAlignValue Start = new TextAlignValue(5);
    public static final TextAlignValue End = new TextAlignValue(6);

    public final int value;

    public TextAlignValue(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    @Override
    public boolean equals(Object other) {
        // Only the code is compared, so new TextAlignValue(3) equals Center; instanceof also lets
        // subclass instances with the same code compare equal.
        return other instanceof TextAlignValue && ((TextAlignValue) other).value == value;
    }

    @Override
    public int hashCode() {
        // The code itself is the hash, which keeps hashCode consistent with equals.
        return value;
    }

    @Override
    public String toString() {
        // Code 0 prints Invalid here, whereas TextAlignment prints it as Unspecified.
        switch (value) {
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
