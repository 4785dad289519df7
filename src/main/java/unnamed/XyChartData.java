package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A Mermaid xychart being collected: title, orientation ("vertical"/"horizontal"), x axis (title,
 * scale, range, categories), y axis (title, range), the series in order as Pairs (a = how it is
 * drawn, a {@link SeriesStyle}; b = its values, a List of Double) and the diagnostics.
 * DiagramFactory kind 11 turns it into the chart IR ({@link MediaData}), kind 12 gives the
 * diagnostics.
 */
public class XyChartData {
    public String title;
    public String orientation = "vertical";
    public String xAxisTitle;
    public AxisKind xAxisKind = AxisKind.Category;
    public Double xMin;
    public Double xMax;
    public List categories = new ArrayList();
    public String yAxisTitle;
    public Double yRangeStart;
    public Double yRangeEnd;
    public final ArrayList series = new ArrayList();
    public final MultiHolder diagnostics = new MultiHolder(22);
}
