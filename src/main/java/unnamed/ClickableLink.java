/*
 * Declares one operation: a link that carries out its click given an Android Context.
 */
package unnamed;

/**
 * A link annotation in annotated text that a click can follow (Compose's LinkAnnotation):
 * {@link UrlLink} (opens its URL) and {@link kn2} (a tagged clickable link handing the click to
 * its listener).
 */
public interface ClickableLink {
    void click(android.content.Context context);
}
