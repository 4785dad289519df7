/*
 * Pointer events drive a hover flag on each node. On pass 1, an enter sets the flag and shows this
 * node's icon unless a same-kind descendant is already hovered. Exit, cancel and detach all go
 * through leave, which clears the flag and hands the icon back to the nearest hovered same-kind
 * ancestor. Descendants are found by a breadth-first walk of the layout tree, and ancestors by
 * climbing parent links. Same kind means another IconModifierNode with an equal traverseKey.
 */
package unnamed;

import java.util.ArrayDeque;

/**
 * A hover-icon modifier node (Compose's HoverIconModifierNode): while a pointer of a kind the node
 * handles (mouse, or stylus) hovers over it, the node shows its icon, unless a node of the same
 * kind inside it is hovered too (the innermost wins); when the pointer leaves, the nearest hovered
 * node of the same kind around it shows its icon again, or the default icon when there is none.
 * icon is the node's icon, appliedIcon the icon it shows while hovered.
 */
public abstract class IconModifierNode extends ModifierNode implements PointerInputNode, PointerInputModifier {
    public HoverIcon icon;
    public HoverIcon appliedIcon;
    /**
     * True from an enter until the matching leave; other nodes read this flag to decide which node
     * shows its icon.
     */
    public boolean cursorInBoundsOfNode;
    /** How far the node's touch bounds reach past its layout bounds (null: not at all). */
    public final Object touchBoundsExpansion;

    protected IconModifierNode(Object icon, Object touchBoundsExpansion) {
        this.icon = (HoverIcon) icon;
        // appliedIcon starts equal to icon and is reset to it on every enter and whenever a child
        // hands the icon back.
        this.appliedIcon = this.icon;
        this.touchBoundsExpansion = touchBoundsExpansion;
    }

    /** The key nodes of the same kind share. */
    public abstract Object traverseKey();

    /** Whether pointers of this PointerType (1 touch, 2 mouse, 3 stylus, 4 eraser) move the icon. */
    public abstract boolean isEventHandled(int pointerType);

    /** Shows icon (null: the default icon). */
    public abstract void navigateTo(Defaults4 icon);

    @Override
    public final Object getTraverseKey() {
        return traverseKey();
    }

    /** Shows the applied icon while the pointer is over the node. */
    public final void applyIcon() {
        if (cursorInBoundsOfNode) {
            navigateTo(appliedIcon);
        }
    }

    @Override
    public void onPointerEvent(PointerEvent event, int pass, long bounds) {
        // Events on every other pass are ignored, so a single event changes the hover state at
        // most once.
        if (pass != 1) {
            return;
        }
        boolean handled = false;
        // An event counts if any one of its changes comes from a handled pointer type; for
        // example, one mouse change among touch changes is enough for a node that handles mouse.
        for (PointerInputChange change : event.getChanges()) {
            if (isEventHandled(change.type)) {
                handled = true;
                break;
            }
        }
        if (!handled) {
            return;
        }
        if (event.getType() == PointerEvent.TYPE_ENTER) {
            cursorInBoundsOfNode = true;
            // The flag is set even when a hovered descendant keeps the icon, so that when that
            // descendant leaves, it finds this node as its hovered ancestor and hands the icon
            // back.
            if (!descendantHovered()) {
                appliedIcon = icon;
                applyIcon();
            }
        } else if (event.getType() == PointerEvent.TYPE_EXIT) {
            leave();
        }
    }

    @Override
    public void onCancelPointerInput() {
        leave();
    }

    @Override
    public void onDetach() {
        // Detaching while hovered hands the icon on just as an exit would, so no icon stays shown
        // for a node that is gone.
        leave();
        super.onDetach();
    }

    private void leave() {
        // Returns early when the node is not hovered, so after the first call, repeated exit,
        // cancel or detach calls have no effect.
        if (!cursorInBoundsOfNode) {
            return;
        }
        cursorInBoundsOfNode = false;
        IconModifierNode ancestor = hoveredAncestor();
        if (ancestor != null) {
            // The ancestor's appliedIcon is reset to its own icon before it is applied, so it
            // shows its own icon rather than one left from an earlier state.
            ancestor.appliedIcon = ancestor.icon;
            ancestor.applyIcon();
        } else {
            // No hovered ancestor of the same kind: null asks navigateTo for the default icon.
            navigateTo(null);
        }
    }

    private boolean sameKind(InputNodeBase node) {
        // Excludes this node itself, so a node never counts as its own descendant or ancestor.
        return node != this && node instanceof IconModifierNode
                && java.util.Objects.equals(((IconModifierNode) node).traverseKey(), traverseKey());
    }

    private boolean descendantHovered() {
        if (layoutNode == null) {
            return false;
        }
        // The walk starts from the children, not from layoutNode itself, so other same-kind nodes
        // on this same layout node are not treated as descendants.
        ArrayDeque<LayoutTreeNode> pending = new ArrayDeque<>(layoutNode.getChildren());
        while (!pending.isEmpty()) {
            LayoutTreeNode node = pending.poll();
            for (InputNodeBase n : node.getNodes()) {
                if (sameKind(n) && ((IconModifierNode) n).cursorInBoundsOfNode) {
                    return true;
                }
            }
            pending.addAll(node.getChildren());
        }
        return false;
    }

    private IconModifierNode hoveredAncestor() {
        for (LayoutTreeNode node = layoutNode != null ? layoutNode.parent : null; node != null; node = node.parent) {
            java.util.List<InputNodeBase> nodes = node.getNodes();
            // Each layout node's list is scanned from last to first, and the first hovered
            // same-kind match on the nearest parent wins.
            for (int i = nodes.size() - 1; i >= 0; i--) {
                InputNodeBase n = nodes.get(i);
                if (sameKind(n) && ((IconModifierNode) n).cursorInBoundsOfNode) {
                    return (IconModifierNode) n;
                }
            }
        }
        return null;
    }
}
