/*
 * Configures a draw modifier with one block and a kind that decides whether the content is drawn
 * automatically after the block. DrawBlockNode does the drawing.
 */
package unnamed;

/**
 * Draws with a function (Compose's DrawBehindElement and DrawWithContentElement): BEHIND runs the
 * block with a DrawScope and then draws the content; WITH_CONTENT runs it with a ContentDrawScope
 * and the block decides where the content goes (drawContent()).
 */
public final class DrawBlockElement extends ModifierNodeElement {
    /**
     * Any kind other than BEHIND behaves as WITH_CONTENT, both in the node and in toString.
     */
    public static final int BEHIND = 0, WITH_CONTENT = 1;

    public final int kind;
    public final Object block;

    public DrawBlockElement(int kind, Object block) {
        this.kind = kind;
        this.block = block;
    }

    @Override
    public ModifierNode create() {
        return new DrawBlockNode(this);
    }

    /**
     * Updating only swaps the element, so the next draw uses the new block without a new node
     * being created.
     */
    @Override
    public void update(ModifierNode node) {
        ((DrawBlockNode) node).element = this;
    }

    @Override
    public boolean equals(Object other) {
        // Blocks compare by identity, so a new lambda instance counts as a different element even
        // when its code is the same. hashCode uses identityHashCode to match.
        return other instanceof DrawBlockElement && ((DrawBlockElement) other).kind == kind
                && ((DrawBlockElement) other).block == block;
    }

    @Override
    public int hashCode() {
        return kind * 31 + System.identityHashCode(block);
    }

    @Override
    public String toString() {
        return kind == BEHIND ? "drawBehind" : "drawWithContent";
    }
}
