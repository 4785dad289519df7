/*
 * A callback that stores the measured size of the drag area into the shared drag state.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Kind 2: hears the drag area's measured size (packed IntSize) and keeps it in the state. */
public class DragPositionNode implements Function1 {
    public final DragDropState state;
    public final int kind;

    public DragPositionNode(DragDropState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object size) {
        // Accepts any Number and keeps its long value, which is the packed IntSize that contains
        // compares against.
        state.size = ((Number) size).longValue();
        return Unit.INSTANCE;
    }
}
