/*
 * Suspend block that reports whether a content-provider query returns at least one row. create
 * builds a fresh copy bound to a new completion, and invoke runs that copy's invokeSuspend at
 * once. invokeSuspend does the blocking query with the source's uri, selection and arguments.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * A suspend block (`suspend CoroutineScope.() -> Boolean`, run on IO), by kind: 3 whether the
 * query of a QueryDataSource finds a row (false when it finds none or the provider fails).
 */
@SuppressWarnings("rawtypes")
public final class QueryCheckTask extends BaseContinuation implements Function2 {
    public final Context context;
    public final QueryDataSource source;
    public final int kind;

    public QueryCheckTask(Context context, QueryDataSource source, Continuation completion, int kind) {
        super(2, completion);
        this.context = context;
        this.source = source;
        this.kind = kind;
    }

    @Override
    public Continuation create(Continuation completion, Object receiver) {
        return new QueryCheckTask(context, source, completion, kind);
    }

    @Override
    public Object invoke(Object receiver, Object completion) {
        return ((QueryCheckTask) create((Continuation) completion, receiver)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // Rethrows if the result passed in carries a failure; on a first run it is Unit.
        ResultKt.throwOnFailure(result);
        // Only kind 3 is handled, and any other kind fails at once.
        if (kind != 3) {
            throw new IllegalStateException("QueryCheckTask kind " + kind);
        }
        // No projection and no sort order are given because only the existence of a first row
        // matters; try-with-resources closes the cursor and skips close when it is null.
        try (Cursor cursor = context.getContentResolver().query(source.uri, null, source.query.selection,
                source.query.selectionArgs, null)) {
            // A null cursor or one with no rows both give false.
            return cursor != null && cursor.moveToFirst();
        } catch (RuntimeException e) {
            return false;
        }
    }
}
