/*
 * Value object for a deletion around the cursor: both counts are checked non-negative at
 * construction, equality is by value, and applyTo cuts the text around a given cursor.
 */
package unnamed;

/**
 * An edit that deletes text around the cursor (Compose's DeleteSurroundingTextCommand): a chars
 * before it, b chars after it.
 */
public final class iv0 {
    public final int a;
    public final int b;

    public iv0(int lengthBeforeCursor, int lengthAfterCursor) {
        if (lengthBeforeCursor < 0 || lengthAfterCursor < 0) {
            throw new IllegalArgumentException("Expected lengthBeforeCursor and lengthAfterCursor to be non-negative, were "
                    + lengthBeforeCursor + " and " + lengthAfterCursor + " respectively.");
        }
        this.a = lengthBeforeCursor;
        this.b = lengthAfterCursor;
    }

    /** Applies the deletion to text with the cursor at cursor; returns the new text. */
    public String applyTo(String text, int cursor) {
        // Both ends are clamped to the text, so counts past its ends delete only up to them: text
        // "abcdef", cursor 3, a=5, b=1 gives start 0, end 4 and the result "ef".
        int start = Math.max(0, cursor - a);
        int end = Math.min(text.length(), cursor + b);
        return text.substring(0, start) + text.substring(end);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof iv0 && ((iv0) o).a == a && ((iv0) o).b == b;
    }

    @Override
    public int hashCode() {
        return a * 31 + b;
    }

    @Override
    public String toString() {
        return "DeleteSurroundingTextCommand(lengthBeforeCursor=" + a + ", lengthAfterCursor=" + b + ")";
    }
}
