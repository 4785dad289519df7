/*
 * Abstract base for sheet states. It holds the skip flag and the anchors state, and both are fixed
 * at construction. Only subclasses are ever made.
 */
package unnamed;

/**
 * A bottom sheet's state (Compose's SheetState): whether the partially expanded stop is skipped,
 * and the anchored-draggable state it rests in (anchors.currentValue). {@link mr4} is the sheet
 * state of the modal sheets.
 */
public abstract class BottomSheetState {
    public final boolean skipPartiallyExpanded;
    public final l9 anchors;

    protected BottomSheetState(boolean skipPartiallyExpanded, l9 anchors) {
        this.skipPartiallyExpanded = skipPartiallyExpanded;
        this.anchors = anchors;
    }
}
