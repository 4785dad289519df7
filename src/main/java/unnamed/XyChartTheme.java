package unnamed;

import java.util.List;

/** A Mermaid xychart's resolved theme: colours (ARGB), plot palette, x-label rotation and data-label settings. */
public class XyChartTheme {
    public final int backgroundColor;
    public final int xAxisLineColor;
    public final int yAxisLineColor;
    public final int titleColor;
    public final int xAxisLabelColor;
    public final int yAxisLabelColor;
    public final int xAxisTitleColor;
    public final int yAxisTitleColor;
    public final int dataLabelColor;
    public final List plotColorPalette;
    /** Largest rotation (degrees) of x-axis labels that do not fit. */
    public final int maxLabelRotation;
    public final boolean showDataLabel;
    public final boolean showDataLabelOutsideBar;

    public XyChartTheme(int backgroundColor, int xAxisLineColor, int yAxisLineColor, int titleColor, int xAxisLabelColor,
            int yAxisLabelColor, int xAxisTitleColor, int yAxisTitleColor, int dataLabelColor, List plotColorPalette,
            int maxLabelRotation, boolean showDataLabel, boolean showDataLabelOutsideBar) {
        this.backgroundColor = backgroundColor;
        this.xAxisLineColor = xAxisLineColor;
        this.yAxisLineColor = yAxisLineColor;
        this.titleColor = titleColor;
        this.xAxisLabelColor = xAxisLabelColor;
        this.yAxisLabelColor = yAxisLabelColor;
        this.xAxisTitleColor = xAxisTitleColor;
        this.yAxisTitleColor = yAxisTitleColor;
        this.dataLabelColor = dataLabelColor;
        this.plotColorPalette = plotColorPalette;
        this.maxLabelRotation = maxLabelRotation;
        this.showDataLabel = showDataLabel;
        this.showDataLabelOutsideBar = showDataLabelOutsideBar;
    }
}
