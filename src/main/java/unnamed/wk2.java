/*
 * Scroll block that jumps a lazy list straight to an item. invoke calls the state's immediate
 * scrollToItemNow with the stored index and offset and returns Unit, so callers never receive a
 * suspension marker from it.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The scroll block of a lazy list's scrollToItem(index, offset) (run by
 * {@link LazyListStateImpl#d}): puts item index at the top, scrolled offset pixels past. It
 * never suspends. The last constructor argument is the completion of the original suspend lambda
 * (null where it is made).
 */
public final class wk2 implements Function2<Object, Object, Object> {
    private final LazyListStateImpl state;
    private final int index;
    private final int offset;

    public wk2(LazyListStateImpl state, int index, int offset, Object completion) {
        this.state = state;
        this.index = index;
        this.offset = offset;
    }

    /** Runs the block in a scroll scope (unused here); returns Unit. */
    @Override
    public Object invoke(Object scrollScope, Object continuation) {
        // The jump happens synchronously on the calling thread and is complete before invoke
        // returns.
        state.scrollToItemNow(index, offset);
        return Unit.INSTANCE;
    }
}
