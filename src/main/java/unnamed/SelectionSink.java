/*
 * Wraps a MutableValue so a list submission replaces the current selected items in one write.
 */
package unnamed;

import java.util.List;

/**
 * Where the selected items of a list go (DispatchingAction.kt kind 10): selection holds the latest
 * submitted list in a state, so its readers see each new selection. (kt1)
 */
public class SelectionSink {
    public final Selection selection;

    public SelectionSink(MutableValue state) {
        this.selection = new Selection(state);
    }

    /** The current selection. */
    public static final class Selection {
        public final MutableValue state;

        public Selection(MutableValue state) {
            this.state = state;
        }

        /** Makes items the current selection. */
        public void submit(List<? extends EntryItem> items) {
            // The list is stored as given, replacing the previous value in one setValue call.
            state.setValue(items);
        }
    }
}
