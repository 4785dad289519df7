/*
 * Runs as a coroutine block that mirrors a list-state condition into a MutableStateFlow and reacts
 * to each new value. read evaluates the condition under StateTracking.withReader, so the reader
 * hears about changes to the states it read. Its onStateChanged recomputes the condition and sets
 * the flow. Collecting a StateFlow never ends on its own, so the effect lasts until its job
 * completes, and then the reader is released.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Effects of the chat list by kind; 0 (LaunchedEffect keyed on the list state and the history
 * load status): while it runs, whether the list shows its oldest item (it cannot scroll further
 * back) is read again each time the scroll position or its range changes (snapshotFlow); each
 * time that becomes true while older history may be loaded, load more (onLoadMore).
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
        // A StateFlow drops a value equal to its current one, so a run of true results loads once;
        // a later load needs the value to go false and then true again.
        MutableStateFlow<Boolean> atOldest = StateFlowKt.MutableStateFlow(false);
        StateReader reader = new StateReader() {
            @Override
            public void onStateChanged(Object changed) {
                // Each change recomputes through read again, which also renews the reads that this
                // reader is told about.
                atOldest.setValue(read(this, state));
            }
        };
        // The first read seeds the value and makes the initial tracked reads. With 20 items, the
        // condition holds when the list cannot scroll forward and index 19 is visible; a list of
        // one item never qualifies.
        atOldest.setValue(read(reader, state));
        // When the scope's job finishes, for any cause, the reader goes to StateTracking.forget,
        // so later state changes stop recomputing.
        JobKt.getJob(((CoroutineScope) scope).getCoroutineContext()).invokeOnCompletion(cause -> {
            StateTracking.forget(reader);
            return Unit.INSTANCE;
        });
        return atOldest.collect(new FlowCollector<Boolean>() {
            @Override
            public Object emit(Boolean shown, Continuation<? super Unit> emitContinuation) {
                // A true value loads more only when a status is present and reports canLoadMore; a
                // null loadStatus never triggers a load.
                if (shown && loadStatus != null && loadStatus.canLoadMore()) {
                    FnCalls.call(onLoadMore);
                }
                return Unit.INSTANCE;
            }
        }, (Continuation) continuation);
    }

    /** Whether the oldest item shows, its reads of the scroll states told to reader. */
    static boolean read(StateReader reader, LazyListStateImpl state) {
        // The scroll states are read first, whatever the items, so that every change is heard.
        return (Boolean) StateTracking.withReader(reader, (kotlin.jvm.functions.Function0<Boolean>) () -> !state.getCanScrollForward()
                && state.getTotalItemsCount() > 1 && state.visibleItemIndexes().contains(state.getTotalItemsCount() - 1));
    }
}
