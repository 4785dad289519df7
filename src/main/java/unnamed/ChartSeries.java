/*
 * One series' record: its kind, an optional name, and its own copy of the values, where a null
 * values list becomes an empty one.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A chart series: how it is drawn, its name and its values. */
public class ChartSeries {
    public final ChartKind kind;
    public final String name;
    public final ArrayList values;
    /** Explicit x values (null: the series takes the label positions). */
    public final List xValues;

    public ChartSeries(ChartKind kind, String name, List values) {
        this(kind, name, values, null);
    }

    public ChartSeries(ChartKind kind, String name, List values, List xValues) {
        this.kind = kind;
        this.name = name;
        this.values = values != null ? new ArrayList(values) : new ArrayList();
        // xValues is kept as given, not copied, and may be null.
        this.xValues = xValues;
    }
}
