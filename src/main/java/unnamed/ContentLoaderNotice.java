/*
 * Notice placeholder with value equality on its text; its hash is the text's hash, which keeps
 * hashCode consistent with equals.
 */
package unnamed;

/** A content area's text while a notice about the content. */
public final class ContentLoaderNotice extends ContentLoader2 {
    public ContentLoaderNotice(String text) {
        super(text);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ContentLoaderNotice && (((ContentLoaderNotice) other).text).equals(text);
    }

    @Override
    public int hashCode() {
        return text.hashCode();
    }
}
