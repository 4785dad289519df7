/*
 * Records the character and repeat count of an open mark run and compares runs by value, so equal
 * runs match.
 */
package unnamed;

/** An open run of a mark character (~, ~~, ==, ++, ^) on the inline stack. */
public final class MarkRun extends InlineToken {
    public final char markChar;
    public final int count;

    public MarkRun(char markChar, int count) {
        this.markChar = markChar;
        this.count = count;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof MarkRun && ((MarkRun) other).markChar == markChar && ((MarkRun) other).count == count;
    }

    @Override
    public int hashCode() {
        // markChar widens to its char code, so '~' with count 2 hashes to 126 * 31 + 2 = 3908.
        return markChar * 31 + count;
    }

    @Override
    public String toString() {
        return "MarkRun(char=" + markChar + ", count=" + count + ")";
    }
}
