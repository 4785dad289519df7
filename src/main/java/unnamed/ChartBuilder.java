/*
 * Mutable holder of a chart's collected parts as public fields, which a parser fills in place and
 * a snapshot reads back; nothing here validates or copies values. Titles and axis ranges stay null
 * until set. The map and lists are raw, untyped collections, so callers decide what element types
 * go in.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * A chart being collected, under the names its snapshot reads (PlantUML chart): title, settings
 * (options), diagnostics, series, "label: value" entries (categories + values), the default series
 * kind, and the axes' titles, ranges and labels. {@link ChartModel} is the class the parser fills.
 */
public class ChartBuilder {
    public String title;
    public final LinkedHashMap options = new LinkedHashMap();
    public final MultiHolder diagnostics = new MultiHolder(0);
    public final ArrayList series = new ArrayList();
    public final ArrayList categories = new ArrayList();
    public final ArrayList values = new ArrayList();
    public final SeriesKind seriesKind;
    public List xAxisLabels = new ArrayList();
    public String xAxisTitle;
    public String yAxisTitle;
    public Double xMin;
    public Double xMax;
    public Double yMin;
    public Double yMax;

    public ChartBuilder(SeriesKind seriesKind) {
        this.seriesKind = seriesKind;
    }
}
