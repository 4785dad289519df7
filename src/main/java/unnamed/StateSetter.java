/*
 * Copies a focus flag from a FocusInfo into a shared FocusStates holder. Kind 0 stores isFocused()
 * in firstFocused, and any other kind stores it in secondFocused. invoke returns ul5.a in both
 * cases, and a null value throws NullPointerException at getClass().
 */
package unnamed;

public final class StateSetter extends Transition implements Disposable {

   public final int kind;
   public final FocusStates holder;

   public StateSetter(FocusStates holder,int kind) {
      super(1);
      this.kind=kind;
      this.holder = holder;
   }

   @Override
   public Object invoke(Object value) {
      ul5 unit = ul5.a;
      FocusStates holder=this.holder;
      switch(this.kind) {
         case 0:
            FocusInfo focusInfo=(FocusInfo)value;
            focusInfo.getClass();
            boolean focused = focusInfo.isFocused();
            holder.firstFocused.setValue(focused);
            return unit;
         default:
            FocusInfo hoverInfo=(FocusInfo)value;
            hoverInfo.getClass();
            boolean hovered = hoverInfo.isFocused();
            holder.secondFocused.setValue(hovered);
            return unit;
      }
   }
}
