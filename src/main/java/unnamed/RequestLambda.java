/*
 * Each instance is one backend call as a Kotlin suspend lambda. The untyped repository is cast, by
 * kind, to the contact, task or quick-word repository, which is then called with the whole params
 * map or with fields read out of it. invoke uses create to copy the lambda onto the caller's
 * continuation before running the body once.
 */
package unnamed;

import java.util.Map;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Suspend blocks (`suspend () -> T`) that make one backend call of jobs 7 and 8 through a
 * repository, by kind (the first commit names some kinds by their own class: SubmitFeedbackRequest
 * 0, SaveQuickWordRequest 3, DeleteQuickWordRequest 4; they are subclasses):
 * 0 ContactRepository.submitFeedback(params) {user_id, mobile, content}; 1 ContactRepository.feedback
 * {user_id, page}: a List of FeedbackItem; 2 TaskRepository.add(params): the TimedTask;
 * 3 QuickWordRepository.save(params): the QuickWord; 4 QuickWordRepository.delete(params);
 * 5 TaskRepository.list {user_id, uid}: a List of TimedTask; 6 QuickWordRepository.list {user_id};
 * 7 TaskRepository.delete {user_id, id}; 8 ContactRepository.deleteAccount {user_id}.
 * A refused call throws (ApiException). The calls block: run the flow on IO.
 */
@SuppressWarnings("rawtypes")
public class RequestLambda extends BaseContinuation implements Function1 {
    /**
     * Its real type must match kind, or the cast in invokeSuspend throws ClassCastException.
     */
    public final Object repository;
    public final Map params;
    public final int kind;

    public RequestLambda(Object repository, Map params, Continuation completion, int kind) {
        super(1, completion);
        this.repository = repository;
        this.params = params;
        this.kind = kind;
    }

    @Override
    public Continuation create(Continuation completion) {
        return new RequestLambda(repository, params, completion, kind);
    }

    @Override
    public Object invoke(Object completion) {
        return ((RequestLambda) create((Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // A failed resume result is rethrown here, before any repository call.
        ResultKt.throwOnFailure(result);
        switch (kind) {
            case 0:
                return ((ContactRepository) repository).submitFeedback(params);
            case 1:
                // page is read as text and parsed: both an Integer 2 and the string "2" give 2,
                // but a missing page becomes the empty string and parseInt throws
                // NumberFormatException.
                return ((ContactRepository) repository).feedback(text("user_id"), Integer.parseInt(text("page")));
            case 2:
                return ((TaskRepository) repository).add(params);
            case 3:
                return ((QuickWordRepository) repository).save(params);
            case 4:
                return ((QuickWordRepository) repository).delete(params);
            case 5:
                // Missing keys reach the repository as empty strings, never as null.
                return ((TaskRepository) repository).list(text("user_id"), text("uid"));
            case 6:
                return ((QuickWordRepository) repository).list(text("user_id"));
            case 7:
                return ((TaskRepository) repository).delete(params);
            case 8:
                return ((ContactRepository) repository).deleteAccount(params);
            default:
                throw new IllegalStateException("RequestLambda kind " + kind);
        }
    }

    /**
     * Reads a param as text with String.valueOf, so numbers are accepted: user_id 42 gives "42",
     * and an absent or null value gives "".
     */
    private String text(String name) {
        Object value = params.get(name);
        return value != null ? String.valueOf(value) : "";
    }
}
