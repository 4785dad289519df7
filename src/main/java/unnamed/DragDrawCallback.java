/*
 * Draws a marker for the dragged item at the current drag offset.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Kind 7: draws the dragged item's marker (a translucent 48 px square) at the drag position. */
public class DragDrawCallback implements Function1 {
    public final DragDropState state;
    public final int kind;

    public DragDrawCallback(DragDropState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        DrawScope s = (DrawScope) scope;
        // Reads the packed offset that the drag state updates, so the marker follows each dragBy.
        long position = (Long) state.offset.getValue();
        float half = 24f;
        // Centres the square on the pointer. With half 24 and position (100, 60), the top-left
        // corner is (76, 36) and the size is 48 by 48, filled gray at 30 percent alpha.
        s.drawRect(ColorOps.withAlpha(0.3f, ColorOps.Gray),
                OffsetValues.pack(OffsetValues.x(position) - half, OffsetValues.y(position) - half),
                SizeValues.pack(2 * half, 2 * half), 1f, Fill.INSTANCE, BlendModes.SrcOver);
        return Unit.INSTANCE;
    }
}
