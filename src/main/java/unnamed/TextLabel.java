/*
 * Builds plain-text labels from a string or any other object.
 */
package unnamed;

/** A plain-text label: the label kind the parsers make. It is a {@link PlainLabel}. */
public class TextLabel extends PlainLabel {
    /**
     * One shared empty label, for callers that need a label with no text.
     */
    public static final TextLabel EMPTY = new TextLabel("");

    public TextLabel(String text) {
        super(text);
    }

    public TextLabel(Object text) {
        super(text);
    }
}
