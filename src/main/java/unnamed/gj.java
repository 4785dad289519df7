/*
 * Keeps a copy of the text in field b so that short-name callers can read it directly.
 */
package unnamed;

/**
 * An annotated string (Compose's AnnotatedString) under its short name: plain text with no styles
 * (UtilityHelpers' inline code, ValueWithDefault's original/substitution texts). A Layout2, so it
 * is every annotated-string name.
 */
public class gj extends Layout2 {
    /** The text under its short name. */
    public final String b;

    public gj(String text) {
        super(text);
        // b takes getText() rather than the argument, so it matches whatever the parent stored.
        this.b = getText();
    }
}
