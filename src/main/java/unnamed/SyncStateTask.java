/*
 * Copies the draft value into the saved state each time the StateWatchBlock base runs check; copy
 * rebuilds the task for a new completion.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/**
 * The editor's LaunchedEffect block, by kind: 0 keeps the saved state (SavedState, kept across
 * recreation) equal to the draft while the page shows.
 */
public final class SyncStateTask extends StateWatchBlock {
    public final SavedState saved;
    public final DraftValue draft;
    public final int kind;

    public SyncStateTask(SavedState saved, DraftValue draft, Continuation completion, int kind) {
        super(completion);
        this.saved = saved;
        this.draft = draft;
        this.kind = kind;
    }

    @Override
    protected void check() {
        if (kind != 0) {
            // Only kind 0 exists; any other kind throws on every check.
            throw new IllegalStateException("SyncStateTask kind " + kind);
        }
        Object value = draft.getValue();
        // Writes only when the values differ by Objects.equals, so an equal draft leaves saved
        // untouched; null on either side is handled.
        if (!java.util.Objects.equals(saved.getValue(), value)) {
            saved.setValue(value);
        }
    }

    @Override
    protected StateWatchBlock copy(Continuation completion) {
        return new SyncStateTask(saved, draft, completion, kind);
    }
}
