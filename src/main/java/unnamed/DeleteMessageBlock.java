/*
 * A one-argument suspend lambda that deletes a stored message by type, session and id, and returns
 * the store's result. create copies the captured arguments into a fresh instance with a new
 * completion, and invoke runs that copy at once. invokeSuspend makes a single store call and has
 * no suspension points of its own.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Deletes one stored message (a suspend block, run in a flow on the IO dispatcher): the message of
 * session cid with id uid and type; the number of rows deleted.
 */
@SuppressWarnings("rawtypes")
public final class DeleteMessageBlock extends BaseContinuation implements Function1 {
    public final int type;
    public final Store store;
    public final String cid;
    public final String uid;

    public DeleteMessageBlock(int type, Continuation completion, Store store, String cid, String uid) {
        // Arity 1 matches Function1, whose only argument is the completion.
        super(1, completion);
        this.type = type;
        this.store = store;
        this.cid = cid;
        this.uid = uid;
    }

    @Override
    public Continuation create(Continuation completion) {
        return new DeleteMessageBlock(type, completion, store, cid, uid);
    }

    @Override
    public Object invoke(Object completion) {
        return ((DeleteMessageBlock) create((Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // A failure passed in as the resume result is rethrown before the store is touched.
        ResultKt.throwOnFailure(result);
        return store.delete(type, cid, uid);
    }
}
