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
}
