/*
 * A FootnoteDef whose mutable range field is set by neither constructor, so it stays null until
 * assigned.
 */
package unnamed;

/** A footnote definition as the footnote parser types it; range is its start position. */
public class MdSourceNode extends FootnoteDef {
    public kotlin.ranges.IntRange range;

    public MdSourceNode() {
    }

    public MdSourceNode(String label) {
        super(label);
    }
}
