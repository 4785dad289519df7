/*
 * Identifies the break by the d94 key it was built with, which getId returns as its NodeId.
 */
package unnamed;

/** A render-model thematic break (laid out as a ThematicBreak). */
public class xc5 extends ThematicBreak implements MarkdownBlock {
    public final NodeId id;

    public xc5(d94 key) {
        this.id = key;
    }

    @Override
    public NodeId getId() {
        return id;
    }
}
