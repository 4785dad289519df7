/*
 * Re-exposes the layout-node constructor and the setters for modifier, composition locals, measure
 * policy, composite key hash and general update. Layout code reads them through these fixed short
 * fields when it emits a node.
 */
package unnamed;

/** Short-named holder of the layout-node factory and setters; see {@link ComposeUiNodeCompanion}. */
public final class fh0 {
    public static final LayoutNodeConstructor b = ComposeUiNodeCompanion.Constructor;
    public static final LayoutNodeSetter c = ComposeUiNodeCompanion.SetModifier;
    public static final LayoutNodeSetter d = ComposeUiNodeCompanion.SetResolvedCompositionLocals;
    public static final LayoutNodeSetter e = ComposeUiNodeCompanion.SetMeasurePolicy;
    public static final LayoutNodeSetter f = ComposeUiNodeCompanion.SetCompositeKeyHash;
    public static final LayoutNodeSetter g = ComposeUiNodeCompanion.UpdateNode;

    private fh0() {
    }
}
