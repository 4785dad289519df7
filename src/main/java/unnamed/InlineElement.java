package unnamed;

/**
 * A non-text element of an inline paragraph (held by an {@link ElementNode}): inline code
 * ({@link CodeElement}), an image ({@link InlineImage}), inline math ({@link MathElement}), nested
 * text ({@link NestedElement}), a named component ({@link ComponentElement}) or a tag
 * ({@link TagElement}). UtilityHelpers.appendAnnotatedNodes turns each into a placeholder.
 */
public interface InlineElement {
    /** The element's source text. */
    String labelText();
}
