/*
 * Adds a baseline to a width and height; without one it takes 0.8 of the height, so height 20
 * gives 16.
 */
package unnamed;

/** A measured text size with the distance from its top to the first baseline. */
public class TextMetrics extends TextSize {
    public final float baseline;

    public TextMetrics(float width, float height, float baseline) {
        super(width, height);
        this.baseline = baseline;
    }

    public TextMetrics(float width, float height) {
        this(width, height, height * 0.8f);
    }
}
