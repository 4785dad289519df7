/*
 * Completes a drop by copying the drag state's payload into its dropped state and handing that
 * payload to the callback.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Kind 6: the drop of a drag-and-drop area; called with the drop position, gives the payload to onDrop. */
public class DropHandler implements Function1 {
    public final int kind;
    public final DragDropState state;
    public final Callback1 onDrop;

    public DropHandler(int kind, DragDropState state, Callback1 onDrop) {
        this.kind = kind;
        this.state = state;
        this.onDrop = onDrop;
    }

    @Override
    public Object invoke(Object position) {
        // The position argument is never read. dropped is set before onDrop runs, so the callback
        // already sees the drop recorded.
        Object payload = state.payload;
        state.dropped.setValue(payload);
        onDrop.invoke(payload);
        return Unit.INSTANCE;
    }
}
