package unnamed;

/**
 * Effects of the chat list by kind; 0 (LaunchedEffect keyed on the list state and the history
 * load status): when older history may be loaded and the list shows its oldest item (it cannot
 * scroll further back), load more (onLoadMore).
 */
public final class q70 implements pm1 {
    public final Object listState;
    public final vo2 loadStatus;
    public final Object onLoadMore;
    public final int kind;

    public q70(Object listState, vo2 loadStatus, Object onLoadMore, kotlin.coroutines.Continuation completion, int kind) {
        this.listState = listState;
        this.loadStatus = loadStatus;
        this.onLoadMore = onLoadMore;
        this.kind = kind;
    }

    @Override
    public Object m(Object scope, Object continuation) {
        LazyListStateImpl state = (LazyListStateImpl) listState;
        boolean atOldest = state.getTotalItemsCount() > 0 && !state.getCanScrollForward()
                && state.visibleItemIndexes().contains(state.getTotalItemsCount() - 1);
        if (loadStatus != null && loadStatus.canLoadMore() && atOldest && state.getTotalItemsCount() > 1) {
            FnCalls.call(onLoadMore);
        }
        return kotlin.Unit.INSTANCE;
    }
}
