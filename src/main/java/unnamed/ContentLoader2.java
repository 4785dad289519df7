/*
 * Base of the three placeholder kinds; a null text becomes an empty string, so subclasses can call
 * text.equals and text.hashCode without a null check.
 */
package unnamed;

/**
 * What a content area shows instead of its content: a text while it is being prepared
 * ({@link ContentLoaderText}), a notice ({@link ContentLoaderNotice}) or a failure
 * ({@link ContentLoaderFailure}); each carries the text to show.
 */
public abstract class ContentLoader2 {
    public final String text;

    protected ContentLoader2(String text) {
        this.text = text != null ? text : "";
    }
}
