/*
 * Passes id first and label second to the TimelineTrack constructor, the reverse of its own order.
 */
package unnamed;

/** A Mermaid timeline section as its IR holds it: a {@link TimelineTrack} (label, id). */
public class SectionNode extends TimelineTrack {
    public SectionNode(TextLabel label, String id) {
        super(id, label);
    }
}
