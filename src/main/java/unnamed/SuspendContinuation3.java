/*
 * When resumed, this continuation stores the result, sets the top bit of resumeFlags, and calls
 * owner.handle again with itself, so that call can pick up from the saved fields.
 */
package unnamed;

public final class SuspendContinuation3 extends Continuation2 {
    public BoundsRect captured;
    public Object[] savedLocals;
    public int savedState;
    public int savedIndex;
    public Object savedResult;
    public int resumeFlags;
    public final ListenerHost owner;
    public SuspendContinuation3(ListenerHost owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.savedResult = result;
        // Integer.MIN_VALUE sets only the sign bit, marking this pass as a resume and leaving the
        // lower flag bits unchanged.
        this.resumeFlags |= Integer.MIN_VALUE;
        return this.owner.handle(null, this);
    }
}
