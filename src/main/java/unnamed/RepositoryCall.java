/*
 * Runs one agent-repository call as a Kotlin suspend lambda. invoke uses create to make a fresh
 * copy bound to the given continuation, then runs its body once; the body checks the incoming
 * result and dispatches on kind. The repository's answer comes back wrapped in a CompletionEvent.
 */
package unnamed;

import java.util.Map;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Suspend blocks (`suspend () -> CompletionEvent`) on the agent repository, by kind: 0 create an
 * agent from a template (body {id, user_id, agent_name}). A refused call throws (ApiException).
 * Blocking: run the flow on IO.
 */
@SuppressWarnings("rawtypes")
public final class RepositoryCall extends BaseContinuation implements Function1 {
    public final AgentRepository repository;
    public final Map body;
    public final int kind;

    public RepositoryCall(AgentRepository repository, Map body, Continuation completion, int kind) {
        super(1, completion);
        this.repository = repository;
        this.body = body;
        this.kind = kind;
    }

    @Override
    public Continuation create(Continuation completion) {
        return new RepositoryCall(repository, body, completion, kind);
    }

    @Override
    public Object invoke(Object completion) {
        // Creating a copy per call lets one instance serve as a lambda across several collections.
        return ((RepositoryCall) create((Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // Rethrows when resumed with a failed result, before any repository call is made.
        ResultKt.throwOnFailure(result);
        switch (kind) {
            case 0:
                return new CompletionEvent(repository.create(body));
            default:
                throw new IllegalStateException("RepositoryCall kind " + kind);
        }
    }
}
