/*
 * Continuation frame for SuspendingOwner.resume. Its fields carry a saved value, a local, an
 * index, a count and a label across suspensions. invokeSuspend stores the result, sets the sign
 * bit of label, then re-enters resume with this frame.
 */
package unnamed;

public final class SuspendingContinuation4 extends Continuation2 {
    // State kept across suspension points
    public Object savedValue;
    public SavedLocal savedLocal;
    public int savedIndex;
    public int savedCount;
    public Object result;
    public int label;
    public final SuspendingOwner owner;
    
    public SuspendingContinuation4(SuspendingOwner owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SuspendingOwner.resume(this.owner, null, null, this);
    }
}
