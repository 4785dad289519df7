/*
 * Continuation for a suspending StateMachine call. On resume it stores the result, sets the top
 * bit of labelState and re-enters machine.resume with itself.
 */
package unnamed;

public final class ResumeContinuation extends Continuation2 {
    public int labelState;
    public Object pendingResult;
    public final StateMachine machine;
    public OwnerRef owner;
    public ContextRef context;

    public ResumeContinuation(StateMachine stateMachine, Continuation2 stateController) {
        super(stateController);
        this.machine = stateMachine;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.pendingResult = result;
        // Sets only the top bit and leaves the lower bits of labelState unchanged.
        this.labelState |= 0x80000000;
        return this.machine.resume(null, this);
    }
}
