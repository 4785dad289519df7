/*
 * Turns a diagram theme into the pie chart settings that the chart builders use.
 */
package unnamed;

/** Static builders the PlantUML chart families call. */
public final class DotIrBuilder {
    private DotIrBuilder() {
    }

    /** A pie chart's colours from the theme. */
    public static PieSettings createSettings(DiagramTheme theme) {
        // When a theme has no pieColors, PieColors.of still derives the slice, border and label
        // colours from its general colours. The background always comes from the theme itself.
        PieColors pie = theme.pieColors != null ? theme.pieColors : PieColors.of(theme.colors);
        return new PieSettings(pie.slices, pie.sliceBorder, pie.labelText, theme.background);
    }
}
