/*
 * Holds one pie slice with value equality over its label text and its number.
 */
package unnamed;

/** One slice of a pie chart IR: its label and its value. */
public class PieEntry {
    public final TextLabel label;
    public final double value;

    public PieEntry(TextLabel label, double value) {
        this.label = label;
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        // Compares the label text only, not the label objects; Double.compare makes NaN equal NaN
        // and 0.0 differ from -0.0. A null label or null text throws NullPointerException.
        return other instanceof PieEntry && ((PieEntry) other).label.text.equals(this.label.text)
                && Double.compare(((PieEntry) other).value, this.value) == 0;
    }

    @Override
    public int hashCode() {
        return this.label.text.hashCode() * 31 + Double.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "PieSlice(" + this.label.text + ", " + this.value + ")";
    }
}
