package unnamed;

/**
 * A text field's selection manager (Compose's TextFieldSelectionManager): whether the field is in
 * selection mode, whether its floating toolbar shows and which handle is dragged. The values are
 * snapshot states, so the UI that reads them recomposes when they change.
 */
public class SelectionController {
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
        selecting.setValue(newMode == SelectionMode.Selection);
        if (newMode == SelectionMode.None) {
            setToolbarVisible(false);
        }
    }
}
