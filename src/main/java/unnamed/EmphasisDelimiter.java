/*
 * Value object for an emphasis delimiter run: the delimiter character and how many times it
 * repeats. Two instances are equal exactly when both fields match, hashCode mixes the same two
 * fields, and toString prints both for debugging.
 */
package unnamed;

public final class EmphasisDelimiter extends DelimiterBase {
    public final char delimiterChar;
    public final int count;

    public EmphasisDelimiter(char delimiterChar, int count) {
        this.delimiterChar = delimiterChar;
        this.count = count;
    }

    /**
     * Equal only when both the character and the count match, so a run of two '*' differs from a
     * run of two '_' and from a run of three '*'.
     */
    @Override
	public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof EmphasisDelimiter)) return false;
        EmphasisDelimiter o = (EmphasisDelimiter) other;
        if (this.delimiterChar != o.delimiterChar) return false;
		return this.count == o.count;
    }

    /**
     * Combines the fields as charHash * 31 + count, which keeps hashCode consistent with equals.
     */
    @Override
	public final int hashCode() {
        int h1 = Character.hashCode(this.delimiterChar);
        int h2 = h1 * 31;
		return h2 + Integer.hashCode(this.count);
    }

    @Override
	public final String toString() {
        StringBuilder sb = new StringBuilder("EmphasisDelim(char=");
        char c = this.delimiterChar;
        sb.append(c);
        sb.append(", count=");
		int value = this.count;
		sb.append(value);
		sb.append(")");
		return sb.toString();
	}
}
