/*
 * Adds no state of its own: it is a SnapshotMutableState created with an initial value.
 */
package unnamed;

/** A page's state that is kept when the page is made again (rememberSaveable's state): a snapshot state. */
public class SavedState extends SnapshotMutableState {
    public SavedState(Object value) {
        super(value);
    }
}
