package unnamed;

/** How a chart series is drawn, under the name the chart snapshot reads; {@link ChartKind} is the value. */
public interface SeriesKind {
}
