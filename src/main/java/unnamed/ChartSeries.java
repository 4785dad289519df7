package unnamed;

import java.util.List;

/** A chart series: how it is drawn, its name and its values. */
public class ChartSeries {
    public final ChartKind kind;
    public final String name;
    public final List values;

    public ChartSeries(ChartKind kind, String name, List values) {
        this.kind = kind;
        this.name = name;
        this.values = values;
    }
}
