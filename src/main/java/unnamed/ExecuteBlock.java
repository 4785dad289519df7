/*
 * Turns a generic two-argument function call into SizedItem.execute. invoke casts its first
 * argument to SizedItem and its second to a Continuation, then passes the captured scope and i
 * along.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * The block a pooled decoder runs with the decoder it borrowed: decode region scope at sample size
 * i with it (a suspend function of the decoder). The last constructor argument is the completion
 * of the original suspend lambda (null where it is made).
 */
public final class ExecuteBlock implements Function2<Object, Object, Object> {
    private final ResponseScope scope;
    private final int i;

    public ExecuteBlock(ResponseScope scope, int i, Object completion) {
        this.scope = scope;
        this.i = i;
    }

    @Override
    public Object invoke(Object decoder, Object continuation) {
        // Returns execute's result unchanged, so a suspension inside execute reaches the caller as
        // this call's result.
        return ((SizedItem) decoder).execute(scope, i, (kotlin.coroutines.Continuation) continuation);
    }
}
