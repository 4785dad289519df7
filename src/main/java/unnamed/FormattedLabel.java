/*
 * Passes its text straight to StyledLabel's constructor and adds nothing else.
 */
package unnamed;

/** A rich-text label under the name some files test for; see {@link RichLabel#markdown}. */
public class FormattedLabel extends StyledLabel {
    public FormattedLabel(String text) {
        super(text);
    }
}
