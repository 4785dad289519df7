/*
 * Describes a clickable modifier: the functions to run on click, long click and double click,
 * whether it is enabled, its semantics label and role, and the interaction source. create makes a
 * new ClickableNode for the element, and update hands a new element to an existing node with
 * setElement instead of replacing it. Function fields and the interaction source are compared by
 * identity. A new lambda instance therefore makes the element unequal, while the same instance
 * keeps it equal.
 */
package unnamed;

/**
 * Makes the content clickable (Compose's ClickableElement / CombinedClickableElement, also the
 * base of toggleable and selectable): the click function, whether it is enabled, its label and
 * role for semantics, optional long-click and double-click functions, and the interaction source
 * that press interactions go to (may be null).
 */
public final class ClickableElement extends ModifierNodeElement {
    public final Object onClick;
    public final boolean enabled;
    public final String onClickLabel;
    public final Object role;
    public final Object onLongClick;
    public final Object onDoubleClick;
    public final Object interactionSource;

    public ClickableElement(Object onClick, boolean enabled, String onClickLabel, Object role, Object onLongClick,
            Object onDoubleClick, Object interactionSource) {
        this.onClick = onClick;
        this.enabled = enabled;
        this.onClickLabel = onClickLabel;
        this.role = role;
        this.onLongClick = onLongClick;
        this.onDoubleClick = onDoubleClick;
        this.interactionSource = interactionSource;
    }

    @Override
    public ModifierNode create() {
        return new ClickableNode(this);
    }

    /**
     * The node is reused, so it must pick up every field from the new element.
     */
    @Override
    public void update(ModifierNode node) {
        ((ClickableNode) node).setElement(this);
    }

    /**
     * The label and role compare by value; the functions and interaction source compare by
     * reference.
     */
    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ClickableElement)) {
            return false;
        }
        ClickableElement e = (ClickableElement) other;
        return onClick == e.onClick && enabled == e.enabled && java.util.Objects.equals(onClickLabel, e.onClickLabel)
                && java.util.Objects.equals(role, e.role) && onLongClick == e.onLongClick && onDoubleClick == e.onDoubleClick
                && interactionSource == e.interactionSource;
    }

    @Override
    public int hashCode() {
        // Identity hashes match the reference comparisons in equals, so equal elements always hash
        // alike.
        return java.util.Objects.hash(System.identityHashCode(onClick), enabled, onClickLabel, role,
                System.identityHashCode(onLongClick), System.identityHashCode(interactionSource));
    }

    @Override
    public String toString() {
        return "clickable(enabled=" + enabled + (onClickLabel != null ? ", label=" + onClickLabel : "") + ")";
    }
}
