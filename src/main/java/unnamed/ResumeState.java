/*
 * Continuation state for a suspended call of TextInputSession.startTextInputSession.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ResumeState extends Continuation2 {
    public Object result;
    public int state;

    public ResumeState(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stores the result, sets the sign bit of state, then re-enters startTextInputSession with
        // this continuation.
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        TextInputSession.startTextInputSession(null, null, this);
        return CoroutineMarker.COROUTINE_SUSPENDED;
    }
}
