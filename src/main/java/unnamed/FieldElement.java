/*
 * Immutable pair of a label and a value; getElement exposes the label as the element's decoration,
 * and the value stays only in this object.
 */
package unnamed;

/** A Salt text field: its label (a "key: value" line's key, or the quoted text) and its value. */
public final class FieldElement implements OptionElement {
    public final TextLabel label;
    public final String value;

    public FieldElement(TextLabel label, String value) {
        this.label = label;
        this.value = value;
    }

    @Override
    public Decoration getElement() {
        return this.label;
    }
}
