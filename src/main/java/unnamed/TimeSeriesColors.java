/*
 * Holds five chart colours built from a ColorScheme by of(); equals and hashCode use all five
 * fields, comparing series by list equality, so instances built from matching schemes are equal.
 */
package unnamed;

import java.util.List;

/** Colours of time-based charts (gantt, timeline, timing, xychart): series palette, axis, grid, labels, today marker. */
public final class TimeSeriesColors {
    public final List<Integer> series;
    public final int axis;
    public final int grid;
    public final int label;
    public final int today;

    public TimeSeriesColors(List<Integer> series, int axis, int grid, int label, int today) {
        this.series = series;
        this.axis = axis;
        this.grid = grid;
        this.label = label;
        this.today = today;
    }

    public static TimeSeriesColors of(ColorScheme c) {
        // The series palette runs primary, success, warning, secondary, error, and the today
        // marker reuses error, so it matches the fifth series colour.
        return new TimeSeriesColors(List.of(c.primary, c.success, c.warning, c.secondary, c.error), c.textMuted, c.border, c.text, c.error);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TimeSeriesColors && ((TimeSeriesColors) other).series.equals(this.series)
                && ((TimeSeriesColors) other).axis == this.axis && ((TimeSeriesColors) other).grid == this.grid
                && ((TimeSeriesColors) other).label == this.label && ((TimeSeriesColors) other).today == this.today;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(this.series, this.axis, this.grid, this.label, this.today);
    }
}
