/*
 * Continuation that stores the resume value and re-enters kz3.a with itself.
 */
package unnamed;

public final class SuspendingContinuation2 extends jl0 {
   public Object result;
   public int state;

   @Override
   public final Object s(Object result) {
      this.result = result;
      // Sets the top bit of state and keeps the lower bits unchanged.
      this.state |= Integer.MIN_VALUE;
      kz3.a(null, null, this);
      return ym0.COROUTINE_SUSPENDED;
   }

   public SuspendingContinuation2(il0 completion) {
      super(completion);
   }
}
