/*
 * Four drawing kinds, usable both as a series kind and as a series style.
 */
package unnamed;

/** How a chart series is drawn. */
public enum ChartKind implements SeriesKind, SeriesStyle {
    Bar,
    Line,
    Scatter,
    Pie
}
