/*
 * Runs the block of a DrawBlockElement on each draw.
 */
package unnamed;

/** The node of a {@link DrawBlockElement}. */
public final class DrawBlockNode extends ModifierNode implements DrawModifier {
    public DrawBlockElement element;

    public DrawBlockNode(DrawBlockElement element) {
        this.element = element;
    }

    @Override
    public void draw(DrawScope scope) {
        FnCalls.call(element.block, scope);
        // For BEHIND, the block draws first and the content is drawn over it. For WITH_CONTENT,
        // drawContent is left to the block, so the content does not appear if the block never
        // calls it.
        if (element.kind == DrawBlockElement.BEHIND) {
            ((ContentDrawScope) scope).drawContent();
        }
    }
}
