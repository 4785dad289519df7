/*
 * Wraps one mutable state flow that always holds a snapshot, starting from an empty one for the
 * given diagram type.
 */
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * A diagram draft's state: the current snapshot of the diagram being written (a
 * {@link ScopeInput}: IR, layout, draw commands, diagnostics, language) as a state flow. The
 * draft's language switch (ChainedSuspendTask label 2) replaces it with an empty snapshot of the
 * new language while no text has been written.
 */
public class DiagramDraftState {
    public final MutableStateFlow state;

    public DiagramDraftState(DiagramType type) {
        // Starts with the empty snapshot, so collectors have a value before any text is parsed.
        this.state = StateFlowKt.MutableStateFlow(ScopeInput.empty(type));
    }
}
