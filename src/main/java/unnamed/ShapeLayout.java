/*
 * Holds a gauge's value with its range, title and style exactly as given, with no checks, so a
 * value outside min to max reaches the layout unchanged.
 */
package unnamed;

import java.util.*;

/** A gauge IR: value, minimum, maximum, title and style hints. */
public class ShapeLayout implements DiagramIR, ShapeSource {
    public final double value;
    public final double min;
    public final double max;
    public final String title;
    public final DiagramStyle style;

    public ShapeLayout(double value, double min, double max, String title, DiagramStyle style) {
        this.value = value;
        this.min = min;
        this.max = max;
        this.title = title;
        this.style = style;
    }
}
