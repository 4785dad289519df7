/*
 * Groups the mutable pieces of a text field's state. The value, editability and offset mapping may
 * be replaced over time. The selection controller and session are fixed at construction.
 */
package unnamed;

/**
 * The state of a text field drawn from a value the caller holds (Compose's LegacyTextFieldState
 * with its selection manager): the current value, whether it is editable, how shown offsets map
 * back to the value's text, the selection manager and the session that reports new values.
 */
public class LegacyTextFieldState {
    /** Where the field reports a new value (the caller's onValueChange). */
    public static class Session {
        /**
         * The callback that receives every new value the field produces.
         */
        public final ValueCallback onValueChange;

        public Session(ValueCallback onValueChange) {
            this.onValueChange = onValueChange;
        }
    }

    /**
     * Reassigned by the caller as the field's value changes, and not copied.
     */
    public EditValue value;
    public boolean editable;
    public OffsetMapper offsetMapping;
    public final SelectionController selectionController;
    public final Session session;

    public LegacyTextFieldState(EditValue value, boolean editable, OffsetMapper offsetMapping,
            SelectionController selectionController, Session session) {
        this.value = value;
        this.editable = editable;
        // A null mapping falls back to OffsetMapper.IDENTITY, so offsetMapping is never null after
        // construction.
        this.offsetMapping = offsetMapping == null ? OffsetMapper.IDENTITY : offsetMapping;
        this.selectionController = selectionController;
        this.session = session;
    }
}
