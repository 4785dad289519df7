/*
 * Runs a producer coroutine tied to one buffered channel: j0 starts the block, send and the
 * receive clause forward to the channel, and the completion hooks close the channel so receivers
 * see either the end or the failure cause.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * The coroutine of a producer (kotlinx produce's ProducerCoroutine): its block sends into
 * channel; when the block completes the channel is closed, when it fails or is cancelled the
 * channel is closed with that cause. Consumers receive from it as from the channel (p30).
 */
public final class w24 extends AbstractCoroutine implements p30, SuspendScope {
    public final BufferedChannel channel;

    public w24(CoroutineContext parentContext, BufferedChannel channel) {
        super(parentContext, true);
        this.channel = channel;
    }

    /** Starts block (a suspend function of the receiver) with mode (kotlinx AbstractCoroutine.start). */
    public void j0(StartMode mode, Object receiver, Object block) {
        // The block is wrapped in a ComposableFunction that only forwards invoke, so start
        // receives the type it takes.
        Function2 function = (Function2) block;
        start(mode, (AbstractCoroutine) receiver, new ComposableFunction() {
            @Override
            public Object invoke(Object scope, Object continuation) {
                return function.invoke(scope, continuation);
            }
        });
    }

    /** Sends element into the channel (ProducerScope.send). */
    @Override
    public Object send(Object element, Continuation continuation) {
        return channel.send(element, continuation);
    }

    @Override
    public boolean isClosedForSend() {
        return channel.isClosedForSend();
    }

    @Override
    public SelectClause1 b() {
        return channel.b();
    }

    @Override
    public void onCompletedValue(Object value) {
        channel.close(null);
    }

    @Override
    public void onCancelled(Throwable error, boolean handled) {
        // close returns false when the channel was already closed, in which case the channel
        // cannot carry this cause.
        boolean closed = channel.close(error);
        if (!closed && !handled) {
            // An error that no parent handled and the channel could not carry goes to the
            // context's exception handler, so it is not dropped.
            CollectionUtils.handleException(context, error);
        }
    }
}
