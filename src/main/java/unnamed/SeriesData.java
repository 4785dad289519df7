package unnamed;

import java.util.Collections;
import java.util.List;

/** One series of an xy-chart IR: name, how it is drawn, x positions and y values (paired by index). */
public class SeriesData {
    public final String name;
    public final SeriesKind kind;
    public final List xValues;
    public final List yValues;

    public SeriesData(String name, SeriesKind kind, List xValues, List yValues) {
        this.name = name;
        this.kind = kind;
        this.xValues = xValues != null ? xValues : Collections.emptyList();
        this.yValues = yValues != null ? yValues : Collections.emptyList();
    }

    /** The drawing kind as a ChartKind (Bar when not one). */
    public final ChartKind chartKind() {
        return this.kind instanceof ChartKind ? (ChartKind) this.kind : ChartKind.Bar;
    }

    @Override
    public String toString() {
        return "Series(" + this.name + ", " + this.kind + ", x=" + this.xValues + ", y=" + this.yValues + ")";
    }
}
