/*
 * Adapts a block into a kotlinx Flow chosen by kind when it is built, and collect simply forwards
 * to that flow. Kind 0 uses the block itself as the flow, and kind 2 wraps a suspend function with
 * FlowKt.asFlow. Any other kind throws IllegalArgumentException from the constructor.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Cold flows made from a block, by kind. 2: a flow of one value, what the suspend block (a
 * `suspend () -> T`, e.g. an ApiCallBlock) returns when collected (kotlinx's block.asFlow()).
 */
public class SuspendFlow implements kotlinx.coroutines.flow.Flow {
    public final int kind;
    public final Object block;
    private final kotlinx.coroutines.flow.Flow flow;

    @SuppressWarnings("unchecked")
    public SuspendFlow(int kind, Object block) {
        this.kind = kind;
        this.block = block;
        switch (kind) {
            case 0:
                // 0 (coro2): the kotlinx Flow given as block, as it is (a flow seen as an hf1, e.g. a
                // debounce's upstream).
                this.flow = (kotlinx.coroutines.flow.Flow) block;
                break;
            case 2:
                // Each collection calls the block again and emits its single result, as asFlow
                // does for a suspend function.
                this.flow = FlowKt.asFlow((Function1<Continuation<Object>, Object>) block);
                break;
            default:
                throw new IllegalArgumentException("SuspendFlow kind " + kind);
        }
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        return flow.collect(collector, continuation);
    }
}
