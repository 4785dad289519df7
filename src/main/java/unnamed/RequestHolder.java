/*
 * Wraps RequestConfig.relogin as a Kotlin suspend lambda. invoke uses create to copy the lambda
 * onto the given continuation, then runs its body; the body dispatches on kind and returns the
 * config's response body directly.
 */
package unnamed;

import java.util.Map;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Suspend blocks (`suspend () -> ResponseBody`) over a RequestConfig, by kind: 0 signs the stored
 * account in again (relogin(params)). The call blocks: run it on a background dispatcher.
 */
public final class RequestHolder extends BaseContinuation implements Function1 {
    public final RequestConfig config;
    public final Map params;
    public final int kind;

    public RequestHolder(RequestConfig config, Map params, Continuation completion, int kind) {
        super(1, completion);
        this.config = config;
        this.params = params;
        this.kind = kind;
    }

    @Override
    public Continuation create(Continuation completion) {
        return new RequestHolder(config, params, completion, kind);
    }

    @Override
    public Object invoke(Object completion) {
        return ((RequestHolder) create((Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // A failed resume result is rethrown here, before relogin is called.
        ResultKt.throwOnFailure(result);
        switch (kind) {
            case 0:
                // params goes through unchanged, and RequestConfig forwards it to the auth API.
                return config.relogin(params);
            default:
                // Any kind other than 0 fails at once.
                throw new IllegalStateException("RequestHolder kind " + kind);
        }
    }
}
