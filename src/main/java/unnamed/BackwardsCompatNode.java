/*
 * Wraps an element that is itself a modifier and dispatches each phase by the element's type.
 * isLayout and isDraw test the element with instanceof. layoutModifier and draw cast it without
 * checking, so callers check isLayout or isDraw first. Semantics and parent data are applied only
 * when the element implements those types.
 */
package unnamed;

/**
 * The node of a modifier element that makes no node of its own (an old-style element that is
 * itself a layout, draw, semantics or parent-data modifier): it hands each phase to the element.
 */
public final class BackwardsCompatNode extends ModifierNode implements ParentDataNode {
    private Object target;

    public BackwardsCompatNode(Object element) {
        this.target = element;
        // Both the private target and the inherited element field hold the same element.
        this.element = element;
    }

    public Object getElement() {
        return target;
    }

    void setElement(Object element) {
        this.target = element;
        this.element = element;
        // Replacing the element tells an attached layout node that its modifier nodes changed; a
        // detached node only stores the element.
        if (layoutNode != null) {
            layoutNode.onNodesChanged();
        }
    }

    public boolean isLayout() {
        return target instanceof LayoutModifier;
    }

    public boolean isDraw() {
        return target instanceof DrawModifier;
    }

    LayoutModifier layoutModifier() {
        return (LayoutModifier) target;
    }

    void draw(DrawScope scope) {
        ((DrawModifier) target).draw(scope);
    }

    void applySemantics(SemanticsConfiguration config) {
        if (target instanceof SemanticsNodeModifier) {
            ((SemanticsNodeModifier) target).applySemantics(config);
        }
    }

    @Override
    public Object modifyParentData(Density density, Object parentData) {
        if (target instanceof ParentDataNode) {
            return ((ParentDataNode) target).modifyParentData(density, parentData);
        }
        // An element without parent data passes parentData through unchanged.
        return parentData;
    }

    @Override
    public String toString() {
        return "BackwardsCompatNode(" + target + ")";
    }
}
