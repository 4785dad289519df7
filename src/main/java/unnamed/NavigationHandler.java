/*
 * Forwards the icon and touch-bounds values unchanged to IconModifierNode; it adds no state.
 */
package unnamed;

/**
 * The hover-icon node under the name the mouse and stylus nodes extend (PointerHoverIconNode,
 * StylusHoverIconNode); all the work is in {@link IconModifierNode}.
 */
public abstract class NavigationHandler extends IconModifierNode {
    protected NavigationHandler(Object icon, Object touchBoundsExpansion) {
        super(icon, touchBoundsExpansion);
    }
}
