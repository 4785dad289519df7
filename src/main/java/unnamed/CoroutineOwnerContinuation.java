/*
 * Continuation frame for CoroutineOwner.execute that stores the resumed result and label, and
 * re-enters execute with itself when resumed.
 */
package unnamed;

public final class CoroutineOwnerContinuation extends BaseContinuation {

    public SavedFrame saved;

    public Object result;

    public int label;

    public final CoroutineOwner owner;

    public CoroutineOwnerContinuation(CoroutineOwner owner, BaseContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label and keeps its lower bits, then passes this frame back to
        // execute.
        this.label |= Integer.MIN_VALUE;
        return CoroutineOwner.execute(this.owner, null, this);
    }
}
