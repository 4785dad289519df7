/*
 * Describes one pointer's change between two input frames: current and previous time, position and
 * pressed state, plus pressure, type and scroll delta. Consumption is shared along the parent
 * chain. consume and isConsumed both recurse to the root change, so consuming any linked change
 * marks the whole chain. Positions and deltas are held as longs and formatted through
 * Offset.toDisplayString.
 */
package unnamed;

import java.util.ArrayList;

public final class PointerInputChange {
   public PointerInputChange parent;
   public ArrayList history;
   public long consumedOffset;
   public final long id;
   public final long uptimeMillis;
   public final long position;
   public final boolean pressed;
   public final float pressure;
   public final long previousUptimeMillis;
   public final long previousPosition;
   public final boolean previousPressed;
   public final int type;
   public final long scrollDelta;
   public boolean downConsumed;
   public boolean upConsumed;

   /**
    * isInitiallyConsumed sets both the down and up flags, so a change can start out already
    * consumed.
    */
   public PointerInputChange(long id, long uptimeMillis, long position, boolean pressed, float pressure, long previousUptimeMillis, long previousPosition, boolean previousPressed, boolean isInitiallyConsumed, int type, long scrollDelta) {
      this.id = id;
      this.uptimeMillis = uptimeMillis;
      this.position = position;
      this.pressed = pressed;
      this.pressure = pressure;
      this.previousUptimeMillis = previousUptimeMillis;
      this.previousPosition = previousPosition;
      this.previousPressed = previousPressed;
      this.type = type;
      this.scrollDelta = scrollDelta;
      this.consumedOffset = 0L;
      this.downConsumed = isInitiallyConsumed;
      this.upConsumed = isInitiallyConsumed;
   }

   /**
    * This form always starts unconsumed and then sets history and consumedOffset after the main
    * constructor runs.
    */
   public PointerInputChange(long id, long uptimeMillis, long position, boolean pressed, float pressure, long previousUptimeMillis, long previousPosition, boolean previousPressed, int type, ArrayList history, long scrollDelta, long consumedOffset) {
      this(id, uptimeMillis, position, pressed, pressure, previousUptimeMillis, previousPosition, previousPressed, false, type, scrollDelta);
      this.history = history;
      this.consumedOffset = consumedOffset;
   }

   /**
    * Only the root of the parent chain has its flags set; children just forward the call, so their
    * own flags stay as they were.
    */
   public final void consume() {
      PointerInputChange parent = this.parent;
      if (parent == null) {
         this.downConsumed = true;
         this.upConsumed = true;
      } else {
         parent.consume();
      }
   }

   public final boolean isConsumed() {
      PointerInputChange parent = this.parent;
      // True when either flag is set on the root change.
      return parent != null ? parent.isConsumed() : this.downConsumed || this.upConsumed;
   }

   @Override
   public final String toString() {
      // isConsumed is reported through the parent chain, and a null history prints as an empty
      // list.
      return "PointerInputChange(id=" + WindowInsetsBase.idToString(this.id) + ", uptimeMillis=" + this.uptimeMillis + ", position=" + Offset.toDisplayString(this.position) + ", pressed=" + this.pressed + ", pressure=" + this.pressure + ", " + "previousUptimeMillis=" + this.previousUptimeMillis + ", previousPosition=" + Offset.toDisplayString(this.previousPosition) + ", previousPressed=" + this.previousPressed + ", isConsumed=" + this.isConsumed() + ", type=" + PointerTypes.nameOf(this.type) + ", historical=" + (this.history == null ? EmptyListHolder.INSTANCE : this.history) + ",scrollDelta=" + Offset.toDisplayString(this.scrollDelta) + ')';
   }
}
