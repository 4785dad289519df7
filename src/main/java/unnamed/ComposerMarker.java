/*
 * Re-exports the six layout-node constructor and setter objects from ComposeUiNodeCompanion under
 * other field names. Each field holds the very same object, read once when the class initialises,
 * so callers using either name get identical references.
 */
package unnamed;

/** A holder of the layout-node factory and setters under other names; see {@link ComposeUiNodeCompanion}. */
public final class ComposerMarker {
    public static final LayoutNodeConstructor CONSTRUCTOR = ComposeUiNodeCompanion.Constructor;
    public static final LayoutNodeSetter SET_MEASURE_POLICY = ComposeUiNodeCompanion.SetMeasurePolicy;
    public static final LayoutNodeSetter SET_LOCAL_MAP = ComposeUiNodeCompanion.SetResolvedCompositionLocals;
    public static final LayoutNodeSetter SET_COMPOSITE_KEY_HASH = ComposeUiNodeCompanion.SetCompositeKeyHash;
    /**
     * SET_DEFERRED is another name for UpdateNode, not a setter of its own.
     */
    public static final LayoutNodeSetter SET_DEFERRED = ComposeUiNodeCompanion.UpdateNode;
    public static final LayoutNodeSetter SET_MODIFIER = ComposeUiNodeCompanion.SetModifier;

    private ComposerMarker() {
    }
}
