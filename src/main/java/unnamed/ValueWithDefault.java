/*
 * Keeps the starting gj value in initial. current begins as the same instance and is the only
 * field that can be reassigned.
 */
package unnamed;

public final class ValueWithDefault {
   public final gj initial;
   public gj current;

   public ValueWithDefault(gj initialAndCurrent) {
      this.initial = initialAndCurrent;
      this.current = initialAndCurrent;
   }
}
