/*
 * Pointer input handler that runs one of four suspending routines chosen by kind, passing the
 * pointer scope along with first and second. Each branch casts first and second to the types its
 * routine needs, so kind must match the objects given to the constructor or invoke throws
 * ClassCastException.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class PointerInputDispatcher implements PointerInputEventHandler {

    public final int kind;
    public final Object first;
    public final Object second;

    public PointerInputDispatcher(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(PointerInputScope scope, Continuation continuation) {
        // Kinds 0, 1 and 2 have their own branches; any other value runs the store branch.
        switch(this.kind) {
            case 0: {
                Source source = (Source)this.first;
                MutableValue settable = (MutableValue)this.second;
                Object result = FlowUtil.collectLatest(scope, new ScopeBlock(9, source, settable), continuation);
                // Every branch returns the suspension marker while its routine is suspended and
                // Unit once it has finished.
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 1: {
                Object result = AppUtils2.runSuspend(new EmitBlock(scope, (Source2)this.first, (Sink)this.second, null), continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 2: {
                Object result = MapUtil.copyMap(scope, (MapSource)this.first, (MapSink)this.second, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            default: {
                Object result = CoroutineUtils.runBlock(scope, new ScopeRunner((StoreSource)this.first, (StoreKey)this.second, null,
                        3), continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
        }
    }
}
