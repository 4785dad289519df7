/*
 * Holder for a state diagram's states, transitions, notes and style.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * A state diagram IR as the state layout reads it: the states ({@link StateNode}, composites list
 * their children as NodeIds), the transitions ({@link StateTransition}), the notes
 * ({@link StateNote}) and the style hints ("plantuml.state.style.*" fonts).
 */
public final class StateDiagram implements DiagramIR {
    public final List nodes;
    public final List transitions;
    public final List notes;
    public final DiagramStyle style;

    public StateDiagram(List nodes, List transitions, List notes, DiagramStyle style) {
        // Null inputs become empty lists and DiagramStyle.EMPTY, so readers never see a null
        // field; non-null lists are stored as given, not copied.
        this.nodes = nodes != null ? nodes : Collections.emptyList();
        this.transitions = transitions != null ? transitions : Collections.emptyList();
        this.notes = notes != null ? notes : Collections.emptyList();
        this.style = style != null ? style : DiagramStyle.EMPTY;
    }
}
