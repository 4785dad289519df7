/*
 * Re-exports the ComposeUiNodeCompanion node constructor and setters under field names. Each field
 * is the same object as its source, so it can go wherever UiNodes uses the original.
 */
package unnamed;

/** A holder of the layout-node factory and setters under other names; see {@link ComposeUiNodeCompanion}. */
public final class UiNodeProps {
    public static final LayoutNodeConstructor factory = ComposeUiNodeCompanion.Constructor;
    public static final LayoutNodeSetter setMeasurePolicy = ComposeUiNodeCompanion.SetMeasurePolicy;
    public static final LayoutNodeSetter setLocals = ComposeUiNodeCompanion.SetResolvedCompositionLocals;
    public static final LayoutNodeSetter setCompositeKeyHash = ComposeUiNodeCompanion.SetCompositeKeyHash;
    /**
     * Aliases UpdateNode, which UiNodes.begin runs on every pass through reconcile, not only when
     * the node is first created.
     */
    public static final LayoutNodeSetter onInit = ComposeUiNodeCompanion.UpdateNode;
    public static final LayoutNodeSetter setModifier = ComposeUiNodeCompanion.SetModifier;

    private UiNodeProps() {
    }
}
