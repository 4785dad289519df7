/*
 * Pairs a label's text with the size measured for it.
 */
package unnamed;

/**
 * A text with its measured metrics (stereotype and attribute annotations, edge labels of the ER
 * layout). {@code metrics} and {@code size} are the same measurement.
 */
public class MeasuredLabel extends EdgeLabel {
    public final MeasuredText metrics;

    public MeasuredLabel(String text, MeasuredText metrics) {
        // The same MeasuredText object goes both to EdgeLabel and into metrics, so the two views
        // share one object.
        super(text, metrics);
        this.metrics = metrics;
    }
}
