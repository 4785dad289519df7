/*
 * NamedBase subtype that returns the mutable label field as its label and also holds
 * secondaryText.
 */
package unnamed;

public final class LabeledItem extends NamedBase {
    public String label;
    public String secondaryText;

    @Override
    public final String getLabel() {
        return this.label;
    }
}
