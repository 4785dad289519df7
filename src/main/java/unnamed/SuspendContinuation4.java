/*
 * Continuation whose resumption records the result, sets the label's sign bit and re-enters the
 * owner's resume, passing itself as the state.
 */
package unnamed;

public final class SuspendContinuation4 extends Continuation2 {
    public Object result;
    public int label;
    public final ResumeOwner owner;

    public SuspendContinuation4(ResumeOwner owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks that the call is resuming.
        this.label |= 0x80000000;
        return this.owner.resume(this);
    }
}
