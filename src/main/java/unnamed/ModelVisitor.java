/*
 * Traversal callback over icon modifier nodes. kind selects whether the owner's icon is pushed to
 * each visited node or a visited node's icon is copied into the owner.
 */
package unnamed;

public final class ModelVisitor implements Disposable {
    public final int kind;
    public final IconModifierNode owner;

    public ModelVisitor(IconModifierNode owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // unnamed.Disposable
    public final Object visit(Object obj) {
        int kind = this.kind;
        IconModifierNode owner = this.owner;
        PointerInputModifier pointerInputModifier = (PointerInputModifier) obj;
        switch (kind) {
            // Reapplies only when the node's applied icon differs, then skips that node's subtree
            // and continues.
            case 0:
                pointerInputModifier.getClass();
                IconModifierNode node = (IconModifierNode) pointerInputModifier;
                HoverIcon icon = owner.icon;
                if (!Coroutines.areEqual(node.appliedIcon, icon)) {
                    node.appliedIcon = icon;
                    node.applyIcon();
                }
                return TraversalAction.SkipSubtreeAndContinueTraversal;
            default:
                pointerInputModifier.getClass();
                // Takes the visited node's own icon and returns Boolean.FALSE to the traversal.
                owner.appliedIcon = ((IconModifierNode) pointerInputModifier).icon;
                return Boolean.FALSE;
        }
    }
}
