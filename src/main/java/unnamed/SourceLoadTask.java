/*
 * Coroutine body that reports whether a data source's content cannot be opened, by trying to open
 * it through the ContentResolver. create builds a fresh copy for each run, and invoke starts that
 * copy at once with Unit.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * A suspend block (`suspend CoroutineScope.() -> Boolean`, run on IO), by kind: 1 whether a source
 * is unavailable (its content cannot be opened for reading).
 */
@SuppressWarnings("rawtypes")
public final class SourceLoadTask extends BaseContinuation implements Function2 {
    public final DataSource source;
    public final Context context;
    public final int kind;

    public SourceLoadTask(DataSource source, Context context, Continuation completion, int kind) {
        super(2, completion);
        this.source = source;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Continuation create(Continuation completion, Object receiver) {
        return new SourceLoadTask(source, context, completion, kind);
    }

    @Override
    public Object invoke(Object receiver, Object completion) {
        return ((SourceLoadTask) create((Continuation) completion, receiver)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        if (kind != 1) {
            throw new IllegalStateException("SourceLoadTask kind " + kind);
        }
        // No URI means there is nothing to open, so it counts as unavailable.
        if (source.uri == null) {
            return true;
        }
        // Try-with-resources closes the stream right after the check. A null stream is skipped by
        // the close and reported as unavailable, and any failure to open also yields true.
        try (InputStream in = context.getContentResolver().openInputStream(source.uri)) {
            return in == null;
        } catch (IOException | RuntimeException e) {
            return true;
        }
    }
}
