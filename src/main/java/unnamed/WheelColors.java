/*
 * Immutable pair read when a wheel picker is drawn: the highlight colour as a long, and the shape
 * kept as Object so any shape value fits.
 */
package unnamed;

/** The colours of a wheel picker: the band behind the selected row and its shape. */
public final class WheelColors {
    public final long highlightColor;
    public final Object highlightShape;

    public WheelColors(long highlightColor, Object highlightShape) {
        this.highlightColor = highlightColor;
        this.highlightShape = highlightShape;
    }
}
