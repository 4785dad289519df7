/*
 * Immutable pie-chart record that ChartRenderer reads, casting each slice to PieEntry; the slice
 * list is stored as given, not copied.
 */
package unnamed;

import java.util.*;

/** A pie chart IR: slices, title, source language, style hints. */
public class ChartData implements DiagramIR {
    public final List slices;
    public final String title;
    public final DiagramType type;
    public final DiagramStyle style;

    public ChartData(List slices, String title, DiagramType type, DiagramStyle style) {
        this.slices = slices;
        this.title = title;
        this.type = type;
        this.style = style;
    }
}
