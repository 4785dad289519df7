/*
 * Immutable value holder for one quadrant-chart point; the constructor stores the name and both
 * coordinates as given, without checking that they lie within 0..1.
 */
package unnamed;

/** One point of a quadrant chart: its name and position as fractions (0..1) of the plot's width and height. */
public final class QuadrantPoint {
    public final String name;
    public final double xValue;
    public final double yValue;

    public QuadrantPoint(String name, double xValue, double yValue) {
        this.name = name;
        this.xValue = xValue;
        this.yValue = yValue;
    }
}
