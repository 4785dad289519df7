/*
 * Adds nothing to MarkupLabel; the text goes straight to its constructor.
 */
package unnamed;

/** A rich-text label under the name some files test for; see {@link RichLabel#markdown}. */
public class StyledLabel extends MarkupLabel {
    public StyledLabel(String text) {
        super(text);
    }
}
