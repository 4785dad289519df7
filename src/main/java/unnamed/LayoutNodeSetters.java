/*
 * Re-exports the companion's node factory and five of its setters under other field names.
 * SetOnAttach is the very object ComposeUiNodeCompanion.UpdateNode, and SetCompositionLocals is
 * SetResolvedCompositionLocals, so identity comparisons hold under either name.
 */
package unnamed;

/** A holder of the layout-node factory and setters under other names; see {@link ComposeUiNodeCompanion}. */
public final class LayoutNodeSetters {
    public static final LayoutNodeConstructor constructor = ComposeUiNodeCompanion.Constructor;
    public static final LayoutNodeSetter SetMeasurePolicy = ComposeUiNodeCompanion.SetMeasurePolicy;
    public static final LayoutNodeSetter SetCompositionLocals = ComposeUiNodeCompanion.SetResolvedCompositionLocals;
    public static final LayoutNodeSetter SetCompositeKeyHash = ComposeUiNodeCompanion.SetCompositeKeyHash;
    public static final LayoutNodeSetter SetOnAttach = ComposeUiNodeCompanion.UpdateNode;
    public static final LayoutNodeSetter SetModifier = ComposeUiNodeCompanion.SetModifier;

    private LayoutNodeSetters() {
    }
}
