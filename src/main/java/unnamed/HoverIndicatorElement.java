/*
 * Follows the element and node split: create makes a HoverNode, update gives the existing node the
 * new element, and the node reads the hover state through its current element each time it draws.
 */
package unnamed;

import java.util.Objects;

/** Modifier element drawing a hover highlight (a translucent primary-coloured wash) over its content. */
public class HoverIndicatorElement extends ModifierNodeElement {
    public final DragDropState state;
    public final HoverState hover;

    public HoverIndicatorElement(DragDropState state, HoverState hover) {
        this.state = state;
        this.hover = hover;
    }

    @Override
    public ModifierNode create() {
        return new HoverNode(this);
    }

    /**
     * Reuses the node and replaces only its element reference, so the next draw reads through the
     * new element.
     */
    @Override
    public void update(ModifierNode node) {
        ((HoverNode) node).element = this;
    }

    @Override
    public boolean equals(Object other) {
        // state is compared by identity and hover by equals; hashCode follows the same split, so
        // equal elements hash alike.
        return other instanceof HoverIndicatorElement && ((HoverIndicatorElement) other).state == state
                && Objects.equals(((HoverIndicatorElement) other).hover, hover);
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(state) * 31 + Objects.hashCode(hover);
    }

    /** The node: draws the content, then the wash while hovered. */
    public static final class HoverNode extends ModifierNode implements DrawModifier {
        public HoverIndicatorElement element;

        HoverNode(HoverIndicatorElement element) {
            this.element = element;
        }

        @Override
        public void draw(DrawScope scope) {
            // Only a content draw scope can draw the children; any other scope gets the wash
            // alone.
            if (scope instanceof ContentDrawScope) {
                ((ContentDrawScope) scope).drawContent();
            }
            // The wash is drawn after the content, so it sits on top: the light palette's primary
            // colour at 0.12 alpha, filling the node's area.
            if (((HoverState) element.state.hover.getValue()).active) {
                scope.drawRect(ColorOps.withAlpha(0.12f, Palette.LIGHT.primary));
            }
        }
    }
}
