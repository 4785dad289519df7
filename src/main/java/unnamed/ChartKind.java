package unnamed;

/** How a chart series is drawn. */
public enum ChartKind {
    Bar,
    Line,
    Scatter,
    Pie
}
