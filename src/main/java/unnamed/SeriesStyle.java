package unnamed;

/** How a Mermaid xychart series is drawn (a {@link SeriesKind}; the values are the {@link ChartKind} constants). */
public interface SeriesStyle extends SeriesKind {
}
