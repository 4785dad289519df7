/*
 * Each layout emits through UiNodes. node serves layouts with content and also hands the matching
 * scope object to that content; leaf serves content-free boxes and spacers. androidView drives
 * begin, set and end itself so it can attach a remembered View to its node.
 */
package unnamed;

/**
 * Box, Row, Column and Spacer (Compose's foundation layouts): each emits one layout node with its
 * measure policy; content is a composable function (scope, composer, changed) run inside it.
 */
public final class UiLayouts {
    private UiLayouts() {
    }

    public static void box(UiModifier modifier, Object contentAlignment, boolean propagateMinConstraints, Object content,
            Object composer) {
        // BOX_SCOPE is passed to the content as its receiver; the box policy is built from the
        // alignment and propagateMinConstraints.
        UiNodes.node(composer, LayoutPolicies.box(contentAlignment, propagateMinConstraints), modifier,
                LayoutScopeImpl.BOX_SCOPE, content);
    }

    /** A Box without content. */
    public static void box(UiModifier modifier, Object composer) {
        UiNodes.leaf(composer, LayoutPolicies.DEFAULT_BOX, modifier);
    }

    public static void row(UiModifier modifier, Object horizontalArrangement, Object verticalAlignment, Object content,
            Object composer) {
        UiNodes.node(composer, LayoutPolicies.row(horizontalArrangement, verticalAlignment), modifier,
                LayoutScopeImpl.ROW_SCOPE, content);
    }

    public static void column(UiModifier modifier, Object verticalArrangement, Object horizontalAlignment, Object content,
            Object composer) {
        UiNodes.node(composer, LayoutPolicies.column(verticalArrangement, horizontalAlignment), modifier,
                LayoutScopeImpl.COLUMN_SCOPE, content);
    }

    public static void spacer(UiModifier modifier, Object composer) {
        UiNodes.leaf(composer, SpacerMeasurePolicy.INSTANCE, modifier);
    }

    /**
     * Compose's AndroidView: the view {@code factory} makes (once; it is remembered) shown by a
     * layout node (the node's interop view). Returns the view.
     */
    public static android.view.View androidView(kotlin.jvm.functions.Function1<android.content.Context, ? extends android.view.View> factory,
            UiModifier modifier, Object composer) {
        Composer c = UiNodes.composer(composer);
        c.startReplaceGroup(0x5e7b01);
        Object view = c.rememberedValue();
        // The factory runs only while the slot is empty, so later compositions reuse the same
        // View; a LocalContext value that is not a Context throws ClassCastException here.
        if (view == ComposerEmpty.EMPTY) {
            view = factory.invoke((android.content.Context) c.consume(CompositionLocals.LocalContext));
            c.updateRememberedValue(view);
        }
        UiNodes.begin(c, LayoutPolicies.DEFAULT_BOX, modifier);
        // The setter stores the view as the node's interopView; it runs between begin and end so
        // it targets this node.
        UiNodes.set(c, (kotlin.jvm.functions.Function2<Object, Object, Object>) (node, v) -> {
            ((LayoutTreeNode) node).interopView = v;
            return kotlin.Unit.INSTANCE;
        }, view);
        UiNodes.end(c);
        // The replace group around the remembered view and its node keeps the two together in the
        // slot table.
        c.endReplaceGroup();
        return (android.view.View) view;
    }
}
