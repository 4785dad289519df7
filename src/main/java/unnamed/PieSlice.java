/*
 * Holds one parsed pie line as raw values.
 */
package unnamed;

/** A parsed PlantUML pie line: the slice's value, its label and its colour as written (or null). */
public class PieSlice {
    public final double value;
    public final String label;
    public final String color;

    public PieSlice(Double value, String label, String color) {
        // Unboxes value; passing null throws NullPointerException.
        this.value = value;
        this.label = label;
        this.color = color;
    }
}
