/*
 * Pairs a text with its measured extent; both fields are fixed at construction, so a new text
 * needs a new Badge.
 */
package unnamed;

/**
 * A text with its measured size: a key badge of an ER attribute row ("PK", "FK", ...) as the ER
 * drawing (ErdRenderer 5) reads it. {@link EdgeLabel} (and so MeasuredLabel, what the entity layout
 * builds) extends it. (erd)
 */
public class Badge {
    public final String text;
    public final TextExtent size;

    public Badge(String text, TextExtent size) {
        this.text = text;
        this.size = size;
    }
}
