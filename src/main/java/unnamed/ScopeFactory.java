/*
 * Turns a diagram theme into a DiagramScope. When no time-series colors are set, it falls back to
 * colors derived from theme.colors.
 */
package unnamed;

/** Builds an xy chart's theme defaults. */
public final class ScopeFactory {
    private ScopeFactory() {
    }

    public static DiagramScope create(DiagramTheme theme) {
        TimeSeriesColors c = theme.timeSeriesColors != null ? theme.timeSeriesColors : TimeSeriesColors.of(theme.colors);
        return new DiagramScope(theme.background, c.axis, c.label, c.grid, c.series, 2.0f);
    }
}
