/*
 * Failure placeholder compared by exact class and text: two failures with the same text are equal,
 * while a notice with that same text is not.
 */
package unnamed;

/** A content area's text while the content failed to load (the reason). */
public final class ContentLoaderFailure extends ContentLoader2 {
    public ContentLoaderFailure(String text) {
        super(text);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ContentLoaderFailure && (((ContentLoaderFailure) other).text).equals(text);
    }

    @Override
    public int hashCode() {
        return text.hashCode();
    }
}
