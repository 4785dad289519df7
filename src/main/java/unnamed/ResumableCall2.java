/*
 * Continuation frame for ResumableBody: resuming stores the value in result, sets the top bit of
 * resumeFlags and re-invokes the body with this frame.
 */
package unnamed;

public final class ResumableCall2 extends Continuation2 {
    public ResumableState state;

    public Object result;

    public int resumeFlags;

    public final ResumableBody body;

    public ResumableCall2(ResumableBody resumableBody, ContinuationHandle continuation) {
        super(continuation);
        this.body = resumableBody;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resumeFlags |= Integer.MIN_VALUE;
        return this.body.invoke(null, this);
    }
}
