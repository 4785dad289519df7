/*
 * Resumes a ContextOperation. s stores the result, sets labelState's sign bit while keeping its
 * lower bits, and calls perform with two nulls and this object.
 */
package unnamed;

import android.content.Context;

public final class ResumableContinuation extends jl0 {
    public final ContextOperation stateMachine;
    public int labelState;
    public Object result;
    public Context localContext;

    public ResumableContinuation(ContextOperation stateMachine, jl0 completion) {
        super(completion);
        this.stateMachine = stateMachine;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        this.labelState |= Integer.MIN_VALUE;
        return this.stateMachine.perform(null, null, this);
    }
}
