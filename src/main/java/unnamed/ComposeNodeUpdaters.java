/*
 * Re-exposes the companion's node factory and five of its setters under the names emitting code
 * uses; each field reads the companion's static field, so these are the same objects, not new
 * ones.
 */
package unnamed;

/** A holder of the layout-node factory and setters under other names; see {@link ComposeUiNodeCompanion}. */
public final class ComposeNodeUpdaters {
    public static final LayoutNodeConstructor NODE_FACTORY = ComposeUiNodeCompanion.Constructor;
    public static final LayoutNodeSetter SetMeasurePolicy = ComposeUiNodeCompanion.SetMeasurePolicy;
    public static final LayoutNodeSetter SetCompositionLocalMap = ComposeUiNodeCompanion.SetResolvedCompositionLocals;
    public static final LayoutNodeSetter SetCompositeKeyHash = ComposeUiNodeCompanion.SetCompositeKeyHash;
    /**
     * Despite its name this is the UpdateNode setter, not SetModifier.
     */
    public static final LayoutNodeSetter SetModifierInit = ComposeUiNodeCompanion.UpdateNode;
    public static final LayoutNodeSetter SetModifier = ComposeUiNodeCompanion.SetModifier;

    private ComposeNodeUpdaters() {
    }
}
