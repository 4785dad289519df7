/*
 * Holds a source item, a 100 millisecond timeout, an event buffer and observable state that starts
 * as an empty list. Construction launches a coroutine in the given scope that receives this
 * poller.
 */
package unnamed;

public final class StatePoller {
    public final SizedItem source;
    public final long timeout;
    public final EventChannel buffer;
    public final MutableState state;

    public StatePoller(CoroutineScopeRef scope, SizedItem source) {
        DispatcherRef dispatcher = DispatcherPool.b;
        long timeout = AppUtils2.durationOfInt(100, TimeUnits.MILLISECONDS);
        this.source = source;
        this.timeout = timeout;
        this.buffer = CanvasFactory.create(10, 6, null);
        this.state = Coroutines.mutableStateOf(ConstantLists.empty);
        Coroutines.launch(scope, null, new TileCacheBlock(this, null, 26), 3);
    }
}
