/*
 * Continuation that resumes AnimatedState.animateTo after a suspension, holding the resumed result
 * and the suspension label.
 */
package unnamed;

public final class SuspendStateMachine extends ContinuationImpl {
    public float floatValue;
    public AnimationVector1D vector;
    public AnimationTarget target;
    public Object result;
    public int label;
    public final AnimatedState owner;

    public SuspendStateMachine(AnimatedState owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks this call as a resumption, so animateTo continues from label
        // instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return this.owner.animateTo(0.0F, null, null, false, this);
    }
}
