/*
 * Pairs a row's label with its id. toString prints the id, then the label text, so label must be
 * non-null for toString.
 */
package unnamed;

/** A labelled row of a time-based diagram (a gantt section or resource, a timing track): its label and id. */
public final class LabelEntry {
    public final TextLabel label;
    public final String id;

    public LabelEntry(TextLabel label, String id) {
        this.label = label;
        this.id = id;
    }

    @Override
    public String toString() {
        return "Track(" + this.id + ", " + this.label.text + ")";
    }
}
