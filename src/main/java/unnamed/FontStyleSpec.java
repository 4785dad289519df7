/*
 * Wraps a style code; only 1 counts as italic.
 */
package unnamed;

/** A font style (Compose's FontStyle): 0 normal, 1 italic. */
public class FontStyleSpec implements FontStyle {
    public static final FontStyleSpec NORMAL = new FontStyleSpec(0);
    public static final FontStyleSpec ITALIC = new FontStyleSpec(1);

    public final int value;

    public FontStyleSpec(int value) {
        this.value = value;
    }

    public boolean isItalic() {
        // Any value other than 1, not only 0, reads as normal here and in toString.
        return value == 1;
    }

    @Override
    public boolean equals(Object other) {
        // Equality is by code, so new FontStyleSpec(1) equals ITALIC.
        return other instanceof FontStyleSpec && ((FontStyleSpec) other).value == value;
    }

    @Override
    public int hashCode() {
        return value;
    }

    @Override
    public String toString() {
        return value == 1 ? "Italic" : "Normal";
    }
}
