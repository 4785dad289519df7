/*
 * Supplies one scope type for Box, Row and Column content, with three shared instances that differ
 * only in kind. The modifier methods forward to UiModifiers. Only align looks at kind: it uses box
 * alignment for BOX and cross-axis alignment otherwise. matchParentSize and weight do not check
 * kind.
 */
package unnamed;

/**
 * The receiver of Box, Row and Column content (Compose's BoxScopeInstance, RowScopeInstance,
 * ColumnScopeInstance): modifiers that tell the parent how to place a child. One class for the
 * three, told apart by {@link #kind}; it is every scope name the code uses.
 */
public final class LayoutScopeImpl implements dy, RowArea, ColumnArea, ColumnScope, RowScope, md0, po0, we4, SheetSlot, MenuSlot,
        BottomSheetArea, LazyListScope, LayoutScope, ItemScope, SheetScope, ColumnContentScope, ContentScope, HoldScope {
    public static final int BOX = 0, ROW = 1, COLUMN = 2;
    public static final LayoutScopeImpl BOX_SCOPE = new LayoutScopeImpl(BOX);
    public static final LayoutScopeImpl ROW_SCOPE = new LayoutScopeImpl(ROW);
    public static final LayoutScopeImpl COLUMN_SCOPE = new LayoutScopeImpl(COLUMN);

    public final int kind;

    private LayoutScopeImpl(int kind) {
        this.kind = kind;
    }

    /** Box: the child's alignment; Row/Column: the child's cross-axis alignment. */
    public Modifier align(UiModifier m, Object alignment) {
        // Any kind other than BOX, which means ROW or COLUMN, gets cross-axis alignment.
        return kind == BOX ? UiModifiers.alignInBox(m, alignment) : UiModifiers.alignCross(m, alignment);
    }

    @Override
    public Modifier a(UiModifier m, Object alignment) {
        return align(m, alignment);
    }

    /** Box: the child is measured at the box's size. */
    public Modifier matchParentSize(UiModifier m) {
        return UiModifiers.matchParentSize(m);
    }

    /** Row/Column: the child shares the room left by weight. */
    public Modifier weight(UiModifier m, float weight, boolean fill) {
        return UiModifiers.weight(m, weight, fill);
    }

    @Override
    public String toString() {
        return kind == BOX ? "BoxScope" : kind == ROW ? "RowScope" : "ColumnScope";
    }

    /**
     * A row scope like ROW_SCOPE that holders may take while this class is still being initialised
     * (we4.a: we4 is a superinterface with default methods, so it is initialised first). (uh2)
     */
    public static LayoutScopeImpl rowScope() {
        // While ROW_SCOPE is still null during static initialisation, a fresh ROW-kind instance is
        // returned instead, so the result is not always the shared object.
        return ROW_SCOPE != null ? ROW_SCOPE : new LayoutScopeImpl(ROW);
    }
}
