package unnamed;

/** A modal bottom sheet's state (Compose's SheetState): whether partially expanded is skipped, and whether it shows. */
public final class mr4 {
    public final boolean skipPartiallyExpanded;
    private final SnapshotMutableState visible = StateFactory.mutableStateOf(Boolean.FALSE);

    public mr4(boolean skipPartiallyExpanded) {
        this.skipPartiallyExpanded = skipPartiallyExpanded;
    }

    public boolean isVisible() {
        return Boolean.TRUE.equals(visible.getValue());
    }

    void setVisible(boolean shown) {
        visible.setValue(shown);
    }

    /** Hides the sheet (a suspend function in Compose; here at once). */
    public Object hide(kotlin.coroutines.Continuation continuation) {
        setVisible(false);
        return kotlin.Unit.INSTANCE;
    }

    /** Shows the sheet. */
    public Object show(kotlin.coroutines.Continuation continuation) {
        setVisible(true);
        return kotlin.Unit.INSTANCE;
    }
}
