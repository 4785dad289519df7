/*
 * The value is computed on demand: each call to a() casts listState to LazyListStateImpl and reads
 * its first visible index.
 */
package unnamed;

/** Derived states by kind; 0: whether the chat list shows the "scroll to newest" button (it is scrolled away from the newest item). */
public final class i60 implements am1 {
    public final Object listState;
    public final int kind;

    public i60(Object listState, int kind) {
        this.listState = listState;
        this.kind = kind;
    }

    @Override
    public Object a() {
        LazyListStateImpl state = (LazyListStateImpl) listState;
        // Index 3 gives true and index 0 gives false.
        return state.getFirstVisibleItemIndex() > 0;
    }
}
