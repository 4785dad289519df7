/*
 * A plain immutable record of three strings. None of them is checked here, so callers must handle
 * an absent url themselves.
 */
package unnamed;

/** One reference: its label (shown as [label]), text and optional URL. */
public class ReferenceEntry {
    public final String label;
    public final String text;
    public final String url;

    public ReferenceEntry(String label, String text, String url) {
        this.label = label;
        this.text = text;
        this.url = url;
    }
}
