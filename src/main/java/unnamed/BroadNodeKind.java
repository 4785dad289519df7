/*
 * Single shared NodeKind instance named "Broad"; the private constructor keeps it the only one.
 */
package unnamed;

/** A node kind of the graph families: the broad node (FieldSelector 4 sizes it). */
public final class BroadNodeKind extends NodeKind {
    public static final BroadNodeKind INSTANCE = new BroadNodeKind();

    private BroadNodeKind() {
        super("Broad");
    }
}
