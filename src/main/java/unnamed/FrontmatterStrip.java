package unnamed;

/**
 * Pairs a text with an end index, equal only when both match. hashCode is text.hashCode() * 31 +
 * endIndex: text "a" (hash 97) with endIndex 5 gives 97 * 31 + 5 = 3012. toString labels the index
 * as exclusive.
 */
public final class FrontmatterStrip {
    public final String text;
    public final int endIndex;

    public FrontmatterStrip(String str, int i) {
        this.text = str;
        this.endIndex = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FrontmatterStrip)) {
            return false;
        }
        FrontmatterStrip frontmatterStrip = (FrontmatterStrip) obj;
        return this.text.equals(frontmatterStrip.text) && this.endIndex == frontmatterStrip.endIndex;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.endIndex) + (this.text.hashCode() * 31);
    }

    public final String toString() {
        return "FrontmatterStrip(text=" + this.text + ", endIdxExclusive=" + this.endIndex + ")";
    }
}
