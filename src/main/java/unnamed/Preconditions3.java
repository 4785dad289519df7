/*
 * Throwing helpers; every method always throws with the given message, as an
 * IllegalArgumentException, IllegalStateException or IndexOutOfBoundsException. The Void-returning
 * forms never return normally either.
 */
package unnamed;

public abstract class Preconditions3 {
   public static final void requireArgument(String message) {
      throw new IllegalArgumentException(message);
   }

   public static final Void failArgument(String message) {
      throw new IllegalArgumentException(message);
   }

   public static final void requireState(String message) {
      throw new IllegalStateException(message);
   }

   public static final Void failState(String message) {
      throw new IllegalStateException(message);
   }

   public static final void failIndex(String message) {
      throw new IndexOutOfBoundsException(message);
   }
}
