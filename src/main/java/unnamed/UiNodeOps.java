/*
 * Re-exports the ComposeUiNodeCompanion node constructor and setters as constants. Each field
 * refers to the same object as its source, so it works anywhere UiNodes.begin uses the original.
 */
package unnamed;

/** A holder of the layout-node factory and setters under other names; see {@link ComposeUiNodeCompanion}. */
public final class UiNodeOps {
    public static final LayoutNodeConstructor CONSTRUCTOR = ComposeUiNodeCompanion.Constructor;
    public static final LayoutNodeSetter SET_POLICY = ComposeUiNodeCompanion.SetMeasurePolicy;
    public static final LayoutNodeSetter SET_LOCALS = ComposeUiNodeCompanion.SetResolvedCompositionLocals;
    public static final LayoutNodeSetter SET_KEY_HASH = ComposeUiNodeCompanion.SetCompositeKeyHash;
    /**
     * Aliases UpdateNode, which UiNodes.begin runs through reconcile on every pass, not only at
     * creation.
     */
    public static final LayoutNodeSetter INIT = ComposeUiNodeCompanion.UpdateNode;
    public static final LayoutNodeSetter SET_MODIFIER = ComposeUiNodeCompanion.SetModifier;

    private UiNodeOps() {
    }
}
