/*
 * Holds one chart series with any null list replaced by an empty one, so readers can iterate
 * xValues and yValues without null checks.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/** One series of an xy-chart IR: name, how it is drawn, x positions and y values (paired by index). */
public class SeriesData {
    public final String name;
    public final SeriesKind kind;
    public final List xValues;
    public final List yValues;
    /** = yValues (the Mermaid xychart's name). (diag2) */
    public final List values;

    public SeriesData(String name, SeriesKind kind, List xValues, List yValues) {
        this.name = name;
        this.kind = kind;
        // A null list becomes the shared empty list, which rejects additions.
        this.xValues = xValues != null ? xValues : Collections.emptyList();
        this.yValues = yValues != null ? yValues : Collections.emptyList();
        // values is the very same list object as yValues, not a copy.
        this.values = this.yValues;
    }

    /** The drawing kind as a ChartKind (Bar when not one). */
    public final ChartKind chartKind() {
        // Any SeriesKind that is not a ChartKind, null included, reads as ChartKind.Bar.
        return this.kind instanceof ChartKind ? (ChartKind) this.kind : ChartKind.Bar;
    }

    @Override
    public String toString() {
        return "Series(" + this.name + ", " + this.kind + ", x=" + this.xValues + ", y=" + this.yValues + ")";
    }
}
