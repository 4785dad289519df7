/*
 * Immutable pair of badge text and measured size. Neither field is checked, so either may be null.
 */
package unnamed;

/** A measured key badge of an ER attribute (for example "PK" or "FK, UK"): its text and text size. */
public class AttributeLabel {
    public final String text;
    public final TextSize size;

    public AttributeLabel(String text, TextSize size) {
        this.text = text;
        this.size = size;
    }
}
