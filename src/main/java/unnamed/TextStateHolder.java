/*
 * Wraps a kotlinx StateFlow, whose value is the current text and whose collectors receive each
 * change.
 */
package unnamed;

import kotlinx.coroutines.flow.StateFlow;

/** A text shown on a page as a state, read through {@code state} (e.g. ScanController.resultText). */
public final class TextStateHolder {
    public final StateFlow<String> state;

    public TextStateHolder(StateFlow<String> state) {
        this.state = state;
    }
}
