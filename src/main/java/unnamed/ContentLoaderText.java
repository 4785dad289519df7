/*
 * Loading placeholder equal only to another loading placeholder with the same text; it hashes on
 * that text, so it works as a map key.
 */
package unnamed;

/** A content area's text while being prepared (e.g. 加载中…). */
public final class ContentLoaderText extends ContentLoader2 {
    public ContentLoaderText(String text) {
        super(text);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ContentLoaderText && (((ContentLoaderText) other).text).equals(text);
    }

    @Override
    public int hashCode() {
        return text.hashCode();
    }
}
