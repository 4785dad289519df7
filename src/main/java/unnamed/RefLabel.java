/*
 * Adds no state or behaviour to FormattedLabel beyond being a distinct type.
 */
package unnamed;

/** A rich-text label under the name some files test for; see {@link RichLabel#markdown}. */
public class RefLabel extends FormattedLabel {
    public RefLabel(String text) {
        super(text);
    }
}
