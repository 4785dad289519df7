/*
 * Runs one blocking repository or client call as a coroutine body chosen by kind. invoke builds a
 * copy bound to the given continuation and runs it at once, so the call's return value becomes the
 * block's result.
 */
package unnamed;

import java.util.Map;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Suspend blocks (`suspend () -> ResponseBody`) that make one backend call, by kind:
 * 1 LoginRepository.sendCode(body), 3 LoginRepository.login(body), 5 LoginRepository.oneKeyLogin(body). The calls block, so the flow
 * that runs the block is moved to a background dispatcher.
 */
public final class ApiCallBlock extends BaseContinuation implements Function1 {
    public final Object target;
    public final Map body;
    /**
     * Selects the call. target must be a LoginRepository for kinds 1, 3 and 5 and an ApiClient for
     * kind 9, or the cast throws ClassCastException.
     */
    public final int kind;

    public ApiCallBlock(Object target, Map body, Continuation completion, int kind) {
        super(1, completion);
        this.target = target;
        this.body = body;
        this.kind = kind;
    }

    @Override
    public Continuation create(Continuation completion) {
        return new ApiCallBlock(target, body, completion, kind);
    }

    @Override
    public Object invoke(Object completion) {
        return ((ApiCallBlock) create((Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // Rethrows if the block is resumed with a failure, before any call is made.
        ResultKt.throwOnFailure(result);
        switch (kind) {
            case 1:
                return ((LoginRepository) target).sendCode(body);
            case 3:
                return ((LoginRepository) target).login(body);
            case 9:
                // Added by chat: the chat socket of a session is connected (ApiClient.connected).
                return ((ApiClient) target).connected(body);
            case 5:
                return ((LoginRepository) target).oneKeyLogin(body);
            // Any other kind, such as 2 or 4, throws instead of calling anything.
            default:
                throw new IllegalStateException("ApiCallBlock kind " + kind);
        }
    }
}
