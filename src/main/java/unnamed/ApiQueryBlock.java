/*
 * Runs ApiClient.lastStages for a key as a coroutine body. invoke makes a copy bound to the
 * continuation and executes it at once, so the block's value is the StagesResult.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Suspend blocks (`suspend () -> T`) that query the backend by one key, by kind: 3 the processing
 * stages of an agent's messages (ApiClient.lastStages(cuid)): a StagesResult. Run the flow on IO.
 */
@SuppressWarnings("rawtypes")
public final class ApiQueryBlock extends BaseContinuation implements Function1 {
    public final ApiClient api;
    public final String key;
    public final int kind;

    public ApiQueryBlock(ApiClient api, String key, Continuation completion, int kind) {
        super(1, completion);
        this.api = api;
        this.key = key;
        this.kind = kind;
    }

    @Override
    public Continuation create(Continuation completion) {
        return new ApiQueryBlock(api, key, completion, kind);
    }

    @Override
    public Object invoke(Object completion) {
        return ((ApiQueryBlock) create((Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // Rethrows a failed resume result before querying.
        ResultKt.throwOnFailure(result);
        switch (kind) {
            case 3:
                // lastStages throws ApiException when the envelope fails or lacks stages, so the
                // flow sees an error rather than null.
                return api.lastStages(key);
            default:
                throw new IllegalStateException("ApiQueryBlock kind " + kind);
        }
    }
}
