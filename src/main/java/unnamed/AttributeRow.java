/*
 * Attribute row whose size and badge fields alias metrics and annotation, so each pair always
 * holds the same object.
 */
package unnamed;

/**
 * One attribute row of a laid-out ER entity: the row text ("name: type"), its measured metrics
 * (also as {@code size}) and the optional stereotype annotation drawn before it (also as
 * {@code badge}, the key badge the drawing reads).
 */
public class AttributeRow {
    public final String text;
    public final MeasuredText metrics;
    public final MeasuredText size;
    public final MeasuredLabel annotation;
    public final Badge badge;

    public AttributeRow(String text, MeasuredText metrics, MeasuredLabel annotation) {
        this.text = text;
        this.metrics = metrics;
        this.size = metrics;
        this.annotation = annotation;
        // Storing annotation as badge requires a MeasuredLabel to be a Badge. A null annotation
        // leaves both fields null.
        this.badge = annotation;
    }
}
