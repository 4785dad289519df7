/*
 * Wraps an event channel created with size 1 and the DROP_OLDEST policy; emit uses its suspending
 * path and tryEmit its non-suspending one.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class EventEmitter {

    public final EventChannel events;

    public EventEmitter() {
        this.events = CharUtils.create(1, OverflowPolicy.DROP_OLDEST);
    }

    public final Object emit(Event e, Continuation continuation) {
        Object result = events.emit(e, continuation);
        // The suspension marker passes through unchanged; otherwise completion is reported as
        // Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public final void tryEmit(Event e) {
        events.tryEmit(e);
    }
}
