/*
 * Wraps a blocking ApiClient POST to a URL the session supplies as a coroutine body. invoke binds
 * a fresh copy to the continuation and runs it immediately, returning the call's result.
 */
package unnamed;

import java.util.Map;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Suspend blocks (`suspend () -> T`) that POST a form to a URL a session carries, by kind:
 * 3 a session's share link (ApiClient.share): a ShareResult. Blocking: run the flow on IO.
 */
@SuppressWarnings("rawtypes")
public final class ApiPostBlock extends BaseContinuation implements Function1 {
    public final ApiClient api;
    public final String url;
    public final Map body;
    public final int kind;

    public ApiPostBlock(ApiClient api, String url, Map body, Continuation completion, int kind) {
        super(1, completion);
        this.api = api;
        this.url = url;
        this.body = body;
        this.kind = kind;
    }

    @Override
    public Continuation create(Continuation completion) {
        return new ApiPostBlock(api, url, body, completion, kind);
    }

    @Override
    public Object invoke(Object completion) {
        return ((ApiPostBlock) create((Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // A failure passed in on resume is rethrown before the POST is sent.
        ResultKt.throwOnFailure(result);
        switch (kind) {
            case 3:
                // share does not throw for an unsuccessful envelope, only for the transport or
                // parse errors that come from post.
                return api.share(url, body);
            default:
                // Only kind 3 is handled, and any other kind throws without sending anything.
                throw new IllegalStateException("ApiPostBlock kind " + kind);
        }
    }
}
