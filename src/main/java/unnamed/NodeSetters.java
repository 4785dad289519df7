/*
 * Another alias table over ComposeUiNodeCompanion: each constant appears under two names holding
 * the same object. Either name can be passed where a LayoutNodeConstructor or LayoutNodeSetter is
 * expected.
 */
package unnamed;

/** A holder of the layout-node factory and setters under other names; see {@link ComposeUiNodeCompanion}. */
public final class NodeSetters {
    public static final LayoutNodeConstructor factory = ComposeUiNodeCompanion.Constructor;
    public static final LayoutNodeConstructor nodeConstructor = ComposeUiNodeCompanion.Constructor;
    public static final LayoutNodeSetter measureRule = ComposeUiNodeCompanion.SetMeasurePolicy;
    public static final LayoutNodeSetter setMeasurePolicy = ComposeUiNodeCompanion.SetMeasurePolicy;
    public static final LayoutNodeSetter locals = ComposeUiNodeCompanion.SetResolvedCompositionLocals;
    public static final LayoutNodeSetter setLocalMap = ComposeUiNodeCompanion.SetResolvedCompositionLocals;
    public static final LayoutNodeSetter keyHash = ComposeUiNodeCompanion.SetCompositeKeyHash;
    public static final LayoutNodeSetter setCompositeKeyHash = ComposeUiNodeCompanion.SetCompositeKeyHash;
    /**
     * initialize and applyOnNode are both UpdateNode, so they behave identically.
     */
    public static final LayoutNodeSetter initialize = ComposeUiNodeCompanion.UpdateNode;
    public static final LayoutNodeSetter applyOnNode = ComposeUiNodeCompanion.UpdateNode;
    /**
     * modifier and setModifier are one SetModifier object.
     */
    public static final LayoutNodeSetter modifier = ComposeUiNodeCompanion.SetModifier;
    public static final LayoutNodeSetter setModifier = ComposeUiNodeCompanion.SetModifier;

    private NodeSetters() {
    }
}
