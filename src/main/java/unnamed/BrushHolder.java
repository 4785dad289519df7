/*
 * Pairs a packed colour with a SolidColorBrush that is made from it once, in the constructor.
 */
package unnamed;

/** A solid-colour brush (Compose's SolidColor) as a value: {@link #brush} paints {@link #color}. */
public class BrushHolder {
    public final long color;
    public final Brush brush;

    public BrushHolder(long color) {
        this.color = color;
        this.brush = new SolidColorBrush(color);
    }
}
