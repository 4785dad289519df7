/*
 * A value type over a bit mask of decoration lines. plus combines masks with bitwise OR, contains
 * tests for a subset, and equality and hash use the mask alone.
 */
package unnamed;

/** Lines drawn with text (Compose's TextDecoration): a mask of underline (1) and line-through (2). */
public final class TextDecoration implements z75 {
    public static final TextDecoration NONE = new TextDecoration(0);
    public static final TextDecoration UNDERLINE = new TextDecoration(1);
    public static final TextDecoration LINE_THROUGH = new TextDecoration(2);

    public final int mask;

    public TextDecoration(int mask) {
        this.mask = mask;
    }

    /** Both decorations' lines. */
    public TextDecoration plus(TextDecoration other) {
        // OR is idempotent, so UNDERLINE.plus(UNDERLINE) still has mask 1, and NONE leaves any
        // decoration unchanged.
        return new TextDecoration(mask | other.mask);
    }

    /** Whether all of other's lines are drawn. */
    public boolean contains(TextDecoration other) {
        // other is contained when OR-ing in its bits changes nothing: mask 3 contains 1, mask 1
        // does not contain 2, and every mask contains NONE.
        return (mask | other.mask) == mask;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TextDecoration && ((TextDecoration) other).mask == mask;
    }

    @Override
    public int hashCode() {
        return mask;
    }

    @Override
    public String toString() {
        if (mask == 0) {
            return "TextDecoration.None";
        }
        if (mask == 1 || mask == 2) {
            return mask == 1 ? "TextDecoration.Underline" : "TextDecoration.LineThrough";
        }
        // Every other mask, including 3, prints as both lines.
        return "TextDecoration[Underline, LineThrough]";
    }
}
