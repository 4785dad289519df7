/*
 * Adds no state; both constructors pass straight through to TextExtent, with or without a
 * baseline.
 */
package unnamed;

/** A measured text size under the name the state and tree layouts use. */
public class TextBounds extends TextExtent {
    public TextBounds(float width, float height, float baseline) {
        super(width, height, baseline);
    }

    public TextBounds(float width, float height) {
        super(width, height);
    }
}
