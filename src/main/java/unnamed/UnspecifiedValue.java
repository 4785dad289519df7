/*
 * A single shared marker for an unspecified bounds value. Every instance equals every other
 * instance and has the same hash. Calling resolve always throws, so callers must test for this
 * value before resolving.
 */
package unnamed;

public final class UnspecifiedValue implements BoundsSpec {
   public static final UnspecifiedValue INSTANCE = new UnspecifiedValue();

   @Override
   public BoundsRect resolve(long size, LayoutDirection direction) {
      // A null direction throws NullPointerException before the UnsupportedOperationException is
      // reached.
      direction.getClass();
      throw new UnsupportedOperationException();
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return other instanceof UnspecifiedValue;
      }
   }

   @Override
   public int hashCode() {
      return -664876665;
   }

   @Override
   public String toString() {
      return "Unspecified";
   }
}
