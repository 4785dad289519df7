package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Default colours (ARGB) of a Mermaid xychart, used where the theme tokens give none. */
public class XyChartDefaults {
    public static final XyChartDefaults DEFAULT = new XyChartDefaults(0xFFFFFFFF, 0xFF333333, 0xFF333333, 0xFF333333,
            0xFF333333, 0xFF333333, 0xFF333333, 0xFF333333, 0xFF333333,
            Collections.unmodifiableList(Arrays.asList(new ColorValue(0xFFECECFF), new ColorValue(0xFF8493A6),
                    new ColorValue(0xFFFFAB00), new ColorValue(0xFF7EAEFF), new ColorValue(0xFFFF8A80))));

    public final int backgroundColor;
    public final int xAxisLineColor;
    public final int yAxisLineColor;
    public final int titleColor;
    public final int xAxisLabelColor;
    public final int yAxisLabelColor;
    public final int xAxisTitleColor;
    public final int yAxisTitleColor;
    public final int dataLabelColor;
    /** ColorValue each. */
    public final List plotColorPalette;

    public XyChartDefaults(int backgroundColor, int xAxisLineColor, int yAxisLineColor, int titleColor,
            int xAxisLabelColor, int yAxisLabelColor, int xAxisTitleColor, int yAxisTitleColor, int dataLabelColor,
            List plotColorPalette) {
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
    }
}
