/*
 * A Provider that recomputes the centre on every execute, so it always follows sizeState's current
 * value.
 */
package unnamed;

/**
 * The selection magnifier's centre function: asks the selection manager (a {@link MagnifierSource})
 * for the centre for the magnifier size last reported into sizeState (an {@link IntSize}) and
 * gives it as a boxed Offset. Kind 9 serves the selection container, kind 13 the text field; both
 * ask the same way.
 */
public final class MagnifierCenter implements Provider {
    public final int kind;
    public final Object manager;
    public final StateSource sizeState;

    public MagnifierCenter(int kind, Object manager, StateSource sizeState) {
        this.kind = kind;
        this.manager = manager;
        this.sizeState = sizeState;
    }

    @Override
    public Object execute() {
        Object size = sizeState.getValue();
        // Any value that isn't an IntSize, such as null before the first size report, counts as
        // packed 0, i.e. zero width and height.
        long packedSize = size instanceof IntSize ? ((IntSize) size).packed : 0L;
        // manager must be a MagnifierSource or the cast throws; kind does not change the call.
        return Offset.box(((MagnifierSource) manager).magnifierCenter(packedSize));
    }
}
