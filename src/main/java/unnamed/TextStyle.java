/*
 * A TextFont that also exposes its family and size under extra field names and can carry a
 * shadowing setting; copy, and of when given a plain FontSpec, build through the four-value
 * constructor, which leaves shadowing null.
 */
package unnamed;

/**
 * A diagram font under the name the state, object and activity files use. It also carries the
 * per-kind text settings of the activity renderer (shadowing, font name, font size), whose font
 * fields follow them (family from fontName, size from fontSize).
 */
public class TextStyle extends TextFont {
    public final String fontFamily;
    public final String fontName;
    public final Float fontSize;
    /** Whether the element casts a shadow (activity styles); null when not set. */
    public final Object shadowing;

    public TextStyle(String family, float size, int weight, boolean italic) {
        super(family, size, weight, italic);
        this.fontFamily = family;
        this.fontName = family;
        this.fontSize = size;
        this.shadowing = null;
    }

    public TextStyle(String family, float size, int mask) {
        // Bit 4 picks weight 400 over 600 and a clear bit 8 makes it italic: mask 4 gives 400
        // italic, mask 12 gives 400 upright.
        this(family, size, (mask & 4) != 0 ? 400 : 600, (mask & 8) == 0);
    }

    public TextStyle(Object shadowing, String fontName, Float fontSize) {
        // Missing values fall back to sans-serif at 12, and fontFamily takes that resolved family
        // while fontName and fontSize keep the nulls.
        super(fontName != null ? fontName : "sans-serif", fontSize != null ? fontSize : 12.0f, 400, false);
        this.fontFamily = this.family;
        this.fontName = fontName;
        this.fontSize = fontSize;
        this.shadowing = shadowing;
    }

    public static TextStyle of(FontSpec font) {
        return font instanceof TextStyle ? (TextStyle) font : new TextStyle(font.family, font.size, font.weight, font.italic);
    }

    /** Kotlin's copy with a default mask (set bit keeps the value: 1 family, 2 size, 4 weight, 8 italic). */
    public static TextStyle copy(TextStyle base, String family, float size, int weight, boolean italic, int mask) {
        // A set bit keeps base's value: mask 3 keeps base's family and size and takes the given
        // weight and italic.
        return new TextStyle((mask & 1) != 0 ? base.family : family, (mask & 2) != 0 ? base.size : size,
                (mask & 4) != 0 ? base.weight : weight, (mask & 8) != 0 ? base.italic : italic);
    }

    public static TextStyle copyWith(TextStyle base, String family, float size, int weight, boolean italic, int mask) {
        return copy(base, family, size, weight, italic, mask);
    }
}
