/*
 * Supplier whose a builds a new AnimatedState around a vg4 holding the fixed flag on every call.
 */
package unnamed;

public final class FlagSupplier extends y92 implements am1 {
   public final boolean flag;

   public FlagSupplier(boolean flag) {
      super(0);
      this.flag = flag;
   }

   @Override
   public final Object a() {
      return new AnimatedState(new vg4(this.flag, null));
   }
}
