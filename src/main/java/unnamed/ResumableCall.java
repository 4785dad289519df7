/*
 * Holds a suspended call's label and saved values. Resuming stores the result, sets the label's
 * top bit and re-enters MathUtil.resume with this frame.
 */
package unnamed;

public final class ResumableCall extends CoroutineFrame {
  public Object result;
  public int label;
  public LifecycleRegistry step;
  public LifecycleEventObserver state;
  public ResumableCall(CoroutineCallback continuation) {
    super(continuation);
  }

  @Override 
  public final Object resumeFrame(Object object) {
    this.result = object;
    this.label |= 0x80000000;
    return MathUtil.resume(null, this);
  }
}
