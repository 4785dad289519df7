/*
 * Passes the text and measured metrics straight to MeasuredLabel.
 */
package unnamed;

/** An edge's measured label (the ER layout's edgeLabels values); see {@link MeasuredLabel}. */
public class MeasuredEdgeLabel extends MeasuredLabel {
    public MeasuredEdgeLabel(String text, MeasuredText metrics) {
        super(text, metrics);
    }
}
