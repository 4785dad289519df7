/*
 * Stores the node id once, so each render-model block gets getId without writing it.
 */
package unnamed;

/** Common part of the render-model blocks: the id (field and {@link #getId()}). */
public abstract class BlockBase implements MarkdownBlock {
    public final NodeId id;

    protected BlockBase(NodeId id) {
        this.id = id;
    }

    @Override
    public NodeId getId() {
        return id;
    }
}
