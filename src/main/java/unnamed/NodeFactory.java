/*
 * Gathers the ComposeUiNodeCompanion factory and setters as constants for node-creating code.
 */
package unnamed;

/**
 * A name for the layout-node factory (a function making a node) that also holds the factory and
 * setters; see {@link ComposeUiNodeCompanion}. It declares no default methods (see notes/compose-ui.md).
 */
public interface NodeFactory extends kotlin.jvm.functions.Function0<Object> {
    /**
     * Interface fields are static and final, so each constant is read once from
     * ComposeUiNodeCompanion when this interface initializes.
     */
    LayoutNodeConstructor CREATE = ComposeUiNodeCompanion.Constructor;
    LayoutNodeSetter MEASURE_POLICY = ComposeUiNodeCompanion.SetMeasurePolicy;
    LayoutNodeSetter LOCALS = ComposeUiNodeCompanion.SetResolvedCompositionLocals;
    LayoutNodeSetter KEY_HASH = ComposeUiNodeCompanion.SetCompositeKeyHash;
    LayoutNodeSetter INIT = ComposeUiNodeCompanion.UpdateNode;
    LayoutNodeSetter MODIFIER = ComposeUiNodeCompanion.SetModifier;
    /**
     * COMPANION is the companion's INSTANCE, for callers that need the object itself.
     */
    ComposeUiNodeCompanion COMPANION = ComposeUiNodeCompanion.INSTANCE;
}
