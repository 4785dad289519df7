/*
 * Pairs a block node id with its display-math content; the content cannot change after
 * construction.
 */
package unnamed;

/** A display-math block ($$ ... $$); content is the formula (a MathContent). */
public class MathFence extends BlockBase {
    public final FenceContent content;

    public MathFence(NodeId id, FenceContent content) {
        super(id);
        this.content = content;
    }
}
