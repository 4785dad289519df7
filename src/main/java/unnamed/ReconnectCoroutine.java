/*
 * A suspend lambda written as a state machine: it delays, then asks the WebSocketManager to
 * reconnect if the state is still an ErrorState. step records where to resume: 0 starts the delay,
 * 1 runs after it, and any other value is rejected. create copies the captured manager, scope and
 * kind into a fresh instance for each start.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.DelayKt;

/**
 * After a socket failure: waits (1 s times the retry count, so 1, 2, 3 s) and opens the manager's
 * last URL again, unless the socket was connected or closed on purpose meanwhile. kind is the
 * files' variant number (23).
 */
public final class ReconnectCoroutine extends BaseContinuation implements Function2 {
    public final WebSocketManager manager;
    public final Object scope;
    public final int kind;
    private int step;

    public ReconnectCoroutine(WebSocketManager manager, Object scope, Continuation completion, int kind) {
        super(2, completion);
        this.manager = manager;
        this.scope = scope;
        this.kind = kind;
    }

    @Override
    public Continuation create(Continuation completion, Object receiver) {
        return new ReconnectCoroutine(manager, scope, completion, kind);
    }

    @Override
    public Object invoke(Object receiver, Object completion) {
        // Builds a fresh coroutine and starts it with Unit, so one lambda object can be launched
        // many times, each run with its own step.
        return ((ReconnectCoroutine) create((Continuation) completion, receiver)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        switch (step) {
            case 0: {
                ResultKt.throwOnFailure(result);
                step = 1;
                // A retryCount below 1 still waits 1000 ms. The count is read here before the
                // delay and read again for the log after it.
                long wait = 1000L * Math.max(1, manager.retryCount);
                Object r = DelayKt.delay(wait, this);
                // If delay suspends, the marker is returned and the coroutine resumes later in
                // case 1; otherwise execution falls straight through.
                if (r == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return r;
                }
            }
            // fall through
            case 1: {
                // Rethrows a failure delivered on resumption, such as cancellation of the delay,
                // so a cancelled wait never reconnects.
                ResultKt.throwOnFailure(result);
                SocketState now = manager.state.getValue();
                // A socket that came back, or was closed on purpose, is left alone.
                if (now instanceof ErrorState) {
                    Logging.logger.tag("WebSocketManager");
                    Logging.logger.debug("WebSocket重连: 第" + manager.retryCount + "次");
                    manager.reconnect();
                }
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
