/*
 * Tracks a bottom sheet with two pieces of state: a snapshot-backed visible flag and the anchor
 * state d, which setVisible keeps consistent with it. show, hide, expand and partialExpand all go
 * through setVisible and finish at once, returning Unit instead of suspending. isActive and
 * deactivate let the sheet serve as an ActiveState.
 */
package unnamed;

/** A modal bottom sheet's state (Compose's SheetState): whether partially expanded is skipped, and whether it shows. */
public final class mr4 extends BottomSheetState implements ActiveState {
    private final SnapshotMutableState visible = StateFactory.mutableStateOf(Boolean.FALSE);

    /** Where the sheet rests (Compose's anchoredDraggableState): Hidden, Expanded or PartiallyExpanded. */
    public final l9 d = anchors;

    public mr4(boolean skipPartiallyExpanded) {
        super(skipPartiallyExpanded, new l9(nr4.Hidden));
        // This local map shadows the inherited anchors field; d was already taken from that field,
        // because field initializers run right after super() and before this line.
        java.util.Map<Object, Float> anchors = new java.util.LinkedHashMap<>();
        // Hidden sits at 1, Expanded at 0 and PartiallyExpanded at 0.5, with the entries kept in
        // insertion order.
        anchors.put(nr4.Hidden, 1f);
        if (!skipPartiallyExpanded) {
            anchors.put(nr4.PartiallyExpanded, 0.5f);
        }
        anchors.put(nr4.Expanded, 0f);
        d.updateAnchors(anchors);
    }

    /** Opens the sheet fully. */
    public void expand() {
        // setVisible runs first and may snap a hidden sheet to its open anchor; this snap then
        // moves it to Expanded in every case.
        setVisible(true);
        d.snapTo(nr4.Expanded);
    }

    /** Opens the sheet half way (fully when partial expansion is skipped). */
    public void partialExpand() {
        setVisible(true);
        d.snapTo(skipPartiallyExpanded ? nr4.Expanded : nr4.PartiallyExpanded);
    }

    public boolean isVisible() {
        // Comparing with Boolean.TRUE.equals treats a null state value as hidden.
        return Boolean.TRUE.equals(visible.getValue());
    }

    void setVisible(boolean shown) {
        visible.setValue(shown);
        if (!shown) {
            // Hiding also snaps to Hidden, so d never rests on an open anchor while the sheet is
            // invisible.
            d.snapTo(nr4.Hidden);
        } else if (d.c.getValue() == nr4.Hidden) {
            d.snapTo(skipPartiallyExpanded ? nr4.Expanded : nr4.PartiallyExpanded);
        }
    }

    /** Hides the sheet (a suspend function in Compose; here at once). */
    public Object hide(kotlin.coroutines.Continuation continuation) {
        setVisible(false);
        return kotlin.Unit.INSTANCE;
    }

    /** ActiveState: the sheet shows. */
    @Override
    public boolean isActive() {
        return isVisible();
    }

    /** ActiveState: hides the sheet. */
    @Override
    public Object deactivate(kotlin.coroutines.Continuation continuation) {
        return hide(continuation);
    }

    /** Shows the sheet. */
    public Object show(kotlin.coroutines.Continuation continuation) {
        setVisible(true);
        return kotlin.Unit.INSTANCE;
    }
}
