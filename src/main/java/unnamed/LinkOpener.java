/*
 * Marks an unclosed link or image opener in the inline token stream.
 */
package unnamed;

/** An open "[" (or "![" when image) of a link whose text is not closed yet. */
public final class LinkOpener extends InlineToken {
    public final boolean image;

    public LinkOpener(boolean image) {
        this.image = image;
    }

    @Override
    public boolean equals(Object other) {
        // Equality and hash look only at the image flag, so any two openers of the same kind are
        // equal wherever they stand.
        return other instanceof LinkOpener && ((LinkOpener) other).image == image;
    }

    @Override
    public int hashCode() {
        return image ? 1 : 0;
    }

    @Override
    public String toString() {
        return "LinkOpener(image=" + image + ")";
    }
}
