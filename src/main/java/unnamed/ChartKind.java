package unnamed;

/** How a chart series is drawn. */
public enum ChartKind implements SeriesKind {
    Bar,
    Line,
    Scatter,
    Pie
}
