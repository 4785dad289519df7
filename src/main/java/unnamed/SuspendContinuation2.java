/*
 * Resumption frame that stores the resumed value and sets the sign bit of label while keeping its
 * lower bits. It then re-enters delegate.run with itself and returns whatever run returns.
 */
package unnamed;

public final class SuspendContinuation2 extends Continuation2 {
    public final SuspendingSource delegate;
    public Object result;
    public int label;

    public SuspendContinuation2(SuspendingSource delegate, Continuation2 con) {
        super(con);
        this.delegate = delegate;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object obj2 = this.delegate.run(this);
        return obj2;
    }
}
