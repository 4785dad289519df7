/*
 * Continuation frame for StateOwner.execute, keeping the arguments and pending handles between
 * suspensions. Resuming records the result, sets resumeLabel's top bit and re-enters execute with
 * this frame. It then reports COROUTINE_SUSPENDED whatever execute returns.
 */
package unnamed;

public final class SuspendingCall extends CoroutineFrame {
  public final StateOwner owner;
  public int resumeLabel;
  public Object argOne;
  public Object argTwo;
  public Object result;
  public JobHandle pendingResult;
  public ActionHandler handler;
  public PendingState pendingState;
  public SuspendingCall(StateOwner stateOwner, CoroutineCallback continuation) {
    super(continuation);
    this.owner = stateOwner;
  }

  @Override 
  public final Object resumeFrame(Object object) {
    this.result = object;
    this.resumeLabel |= 0x80000000;
    this.owner.execute(null, this);
    return SuspendSignal.COROUTINE_SUSPENDED;
  }
}
