/*
 * Runs the reaction to a server session reset as a two-argument coroutine body. invoke builds a
 * fresh instance through create and runs invokeSuspend at once, which logs the reset and asks the
 * manager to renew the session.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** The server reset the chat session (error 4001): the manager closes the socket and has the session renewed. */
public final class ConnectionResetCoroutine extends BaseContinuation implements Function2 {
    public final WebSocketManager manager;
    public final int kind;

    public ConnectionResetCoroutine(WebSocketManager manager, Continuation completion, int kind) {
        super(2, completion);
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public Continuation create(Continuation completion, Object receiver) {
        // Copies manager and kind into the new instance; the receiver argument is ignored.
        return new ConnectionResetCoroutine(manager, completion, kind);
    }

    @Override
    public Object invoke(Object receiver, Object completion) {
        return ((ConnectionResetCoroutine) create((Continuation) completion, receiver)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // Rethrows the failure carried in result, if there is one, before the manager is touched.
        ResultKt.throwOnFailure(result);
        Logging.logger.tag("WebSocketManager");
        Logging.logger.debug("会话已重置，重新建立会话");
        // Renewal is left entirely to the manager; the body has no suspension point and always
        // finishes with Unit.
        manager.resetSession();
        return Unit.INSTANCE;
    }
}
