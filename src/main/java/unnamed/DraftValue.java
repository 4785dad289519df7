/*
 * A snapshot-backed state, seeded with a saved value, that an editor works on.
 */
package unnamed;

/** An editor's working copy of its saved state (a snapshot state seeded from the saved value). */
public class DraftValue extends SnapshotMutableState {
    public DraftValue(Object value) {
        super(value);
    }
}
