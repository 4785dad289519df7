/*
 * Creates, once at class initialisation, the single layout-node constructor and one
 * LayoutNodeSetter per node property, each tagged with its LayoutNodeSetter kind constant;
 * emitting code hands these to the composer to build and update nodes. Holders that copy these
 * fields read them while they themselves initialise, which runs this class's initialisation first.
 */
package unnamed;

/**
 * The node factory and setters composition uses to emit layout nodes (Compose's
 * ComposeUiNode.Companion). The other holders of these objects (fh0, NodeFactory, UiNodeSetters,
 * ...) hold the same instances.
 */
public final class ComposeUiNodeCompanion {
    /**
     * INSTANCE carries no state; all fields are static and only toString is defined on it.
     */
    public static final ComposeUiNodeCompanion INSTANCE = new ComposeUiNodeCompanion();
    public static final LayoutNodeConstructor Constructor = new LayoutNodeConstructor();
    public static final LayoutNodeSetter SetMeasurePolicy = new LayoutNodeSetter(LayoutNodeSetter.MEASURE_POLICY);
    public static final LayoutNodeSetter SetResolvedCompositionLocals = new LayoutNodeSetter(LayoutNodeSetter.LOCALS);
    public static final LayoutNodeSetter SetCompositeKeyHash = new LayoutNodeSetter(LayoutNodeSetter.KEY_HASH);
    /**
     * UpdateNode is the setter tagged with the INIT kind.
     */
    public static final LayoutNodeSetter UpdateNode = new LayoutNodeSetter(LayoutNodeSetter.INIT);
    public static final LayoutNodeSetter SetModifier = new LayoutNodeSetter(LayoutNodeSetter.MODIFIER);
    public static final LayoutNodeSetter SetDensity = new LayoutNodeSetter(LayoutNodeSetter.DENSITY);
    public static final LayoutNodeSetter SetLayoutDirection = new LayoutNodeSetter(LayoutNodeSetter.LAYOUT_DIRECTION);
    public static final LayoutNodeSetter SetViewConfiguration = new LayoutNodeSetter(LayoutNodeSetter.VIEW_CONFIGURATION);

    private ComposeUiNodeCompanion() {
    }

    @Override
    public String toString() {
        return "ComposeUiNode.Companion";
    }
}
