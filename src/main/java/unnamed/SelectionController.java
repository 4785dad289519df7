/*
 * Tracks a selection's UI state in snapshot states: whether selecting, toolbar visibility, the
 * dragged handle, the mode, touch input and the dragged end. Mode changes keep selecting
 * consistent with the mode. Drag updates store the positions and enter selection mode with the
 * toolbar hidden. refresh then recomputes the toolbar from the dragging flag, touch mode and
 * selecting. offsetFor maps positions into the container's coordinates once containerCoordinates
 * has been set.
 */
package unnamed;

/**
 * A text field's selection manager (Compose's TextFieldSelectionManager): whether the field is in
 * selection mode, whether its floating toolbar shows and which handle is dragged. The values are
 * snapshot states, so the UI that reads them recomposes when they change.
 */
public class SelectionController {
    /**
     * Kept consistent with mode: setMode writes both, and enterSelection sets both to their
     * selection values.
     */
    public final SnapshotMutableState selecting = StateFactory.mutableStateOf(Boolean.FALSE);
    public final SnapshotMutableState toolbarVisible = StateFactory.mutableStateOf(Boolean.FALSE);
    public final SnapshotMutableState handleState = StateFactory.mutableStateOf(HandleState.None);
    public final SnapshotMutableState mode = StateFactory.mutableStateOf(SelectionMode.None);

    public SelectionController() {
    }

    /** Enters selection mode, showing the floating toolbar when asked. */
    public void enterSelection(boolean showToolbar) {
        selecting.setValue(Boolean.TRUE);
        mode.setValue(SelectionMode.Selection);
        // The toolbar is set last, after the mode, so it follows the caller's request whatever it
        // was before.
        setToolbarVisible(showToolbar);
    }

    public void setToolbarVisible(boolean visible) {
        toolbarVisible.setValue(visible);
    }

    public void setHandleState(HandleState state) {
        handleState.setValue(state);
    }

    /** Sets what the selection shows; selection mode is on exactly in SelectionMode.Selection. */
    public void setMode(SelectionMode newMode) {
        mode.setValue(newMode);
        // Cursor mode therefore turns selecting off without hiding the toolbar; only None hides
        // it.
        selecting.setValue(newMode == SelectionMode.Selection);
        if (newMode == SelectionMode.None) {
            setToolbarVisible(false);
        }
    }

    // Selection-manager role (Compose's SelectionManager): the drag that starts a selection.

    /** Whether the selection is driven by touch (rather than a mouse). */
    public final SnapshotMutableState touchMode = StateFactory.mutableStateOf(Boolean.TRUE);
    /** The selection's end positions (packed float offsets) of the last update and its adjustment. */
    public final SnapshotMutableState selectionEnd = StateFactory.mutableStateOf(null);
    /**
     * Starts as the same packed value that offsetFor returns when no container is attached.
     */
    public long previousPosition = 9205357640488583168L;
    public SelectionAdjustment adjustment = SelectionAdjustment.None;
    /** The coordinates of the selection container; positions are mapped into them. */
    public NodeCoordinates containerCoordinates;
    /** The layout of the previous update; null when a new drag starts. */
    public Object dragOrigin;
    /** The focus target the selection takes focus with when a drag starts. */
    public kh1 feedbackTarget;
    /** Compose's showToolbar: whether the floating toolbar is asked for; a starting drag clears it. */
    public boolean dragging;
    /** Set when the selection changed since the owner last looked. */
    public boolean selectionChanged;

    public void setActive(boolean touch) {
        touchMode.setValue(touch);
    }

    /**
     * Compose's convertToContainerCoordinates: the packed position in coordinates mapped into the
     * container's coordinates; Offset.Unspecified when no container is attached.
     */
    public long offsetFor(NodeCoordinates coordinates, long position) {
        NodeCoordinates container = containerCoordinates;
        if (container == null) {
            // Callers get this packed value instead of a mapped position until
            // containerCoordinates has been set.
            return 9205357640488583168L;
        }
        return container.positionOf(coordinates, position);
    }

    /** Moves the selection's end to newPosition (packed float offset) and enters selection mode. */
    public void updateSelection(long newPosition, long previousPosition, boolean isStartHandle, SelectionAdjustment adjustment) {
        // The previous position and adjustment are only stored here; selectionEnd gets a new
        // PointerPosition on every call, even if the position is the same.
        this.previousPosition = previousPosition;
        this.adjustment = adjustment;
        selectionEnd.setValue(new PointerPosition(newPosition));
        // Passing false hides the toolbar during the drag; refresh can show it again afterwards.
        enterSelection(false);
    }

    /** Compose's updateFloatingToolbar: the toolbar shows when asked for, in touch mode, with a selection on. */
    public void refresh() {
        // All three conditions must hold. For example, with dragging true but a mouse (touchMode
        // false), the toolbar stays hidden.
        setToolbarVisible(dragging && Boolean.TRUE.equals(touchMode.getValue())
                && Boolean.TRUE.equals(selecting.getValue()));
    }
}
