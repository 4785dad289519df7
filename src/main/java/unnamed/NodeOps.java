/*
 * Republishes ComposeUiNodeCompanion's Constructor and four setters under alias names. Each field
 * holds the very object of its companion constant, so comparing two aliases with == gives true.
 */
package unnamed;

/** A holder of the layout-node factory and setters under other names; see {@link ComposeUiNodeCompanion}. */
public final class NodeOps {
    public static final LayoutNodeConstructor constructor = ComposeUiNodeCompanion.Constructor;
    public static final LayoutNodeConstructor factory = ComposeUiNodeCompanion.Constructor;
    public static final LayoutNodeSetter setMeasurePolicy = ComposeUiNodeCompanion.SetMeasurePolicy;
    public static final LayoutNodeSetter setPolicy = ComposeUiNodeCompanion.SetMeasurePolicy;
    public static final LayoutNodeSetter setLocals = ComposeUiNodeCompanion.SetResolvedCompositionLocals;
    public static final LayoutNodeSetter setLocalMap = ComposeUiNodeCompanion.SetResolvedCompositionLocals;
    public static final LayoutNodeSetter setKeyHash = ComposeUiNodeCompanion.SetCompositeKeyHash;
    public static final LayoutNodeSetter setCompositeKey = ComposeUiNodeCompanion.SetCompositeKeyHash;
    /**
     * onInit, onAttach and apply are the same UpdateNode object, so which name a caller picks has
     * no effect.
     */
    public static final LayoutNodeSetter onInit = ComposeUiNodeCompanion.UpdateNode;
    public static final LayoutNodeSetter onAttach = ComposeUiNodeCompanion.UpdateNode;
    public static final LayoutNodeSetter apply = ComposeUiNodeCompanion.UpdateNode;
    public static final LayoutNodeSetter setModifier = ComposeUiNodeCompanion.SetModifier;

    private NodeOps() {
    }
}
