/*
 * A watch block that checks on each run whether to ask for the next page. Because status is fixed
 * when the block is built, a new status needs a new block made through copy.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

/**
 * A paged list's LaunchedEffect block, by kind: 1 asks for the next page (onLoadMore) when the list
 * is scrolled near its end and the status allows it (not loading, not at the end). Relaunched when
 * the status changes, it loads one page per status change.
 */
@SuppressWarnings("rawtypes")
public final class LoadMoreTask extends StateWatchBlock {
    public final ListScrollState listState;
    public final LoadStatus status;
    public final Function0 onLoadMore;
    public final int kind;
    private boolean asked;

    public LoadMoreTask(ListScrollState listState, LoadStatus status, Function0 onLoadMore, Continuation completion, int kind) {
        super(completion);
        this.listState = listState;
        this.status = status;
        this.onLoadMore = onLoadMore;
        this.kind = kind;
    }

    @Override
    protected void check() {
        if (kind != 1) {
            // Any kind other than 1 is rejected with IllegalStateException.
            throw new IllegalStateException("LoadMoreTask kind " + kind);
        }
        // Only IDLE triggers a request, and the asked flag limits each instance to one call; copy
        // starts a new instance with the flag cleared.
        if (!asked && status == LoadStatus.IDLE && listState.nearEnd()) {
            asked = true;
            onLoadMore.invoke();
        }
    }

    @Override
    protected StateWatchBlock copy(Continuation completion) {
        return new LoadMoreTask(listState, status, onLoadMore, completion, kind);
    }
}
