/*
 * Annotation marker wrapping one String, equal to another StringAnnotation with an equal value.
 */
package unnamed;

public final class StringAnnotation implements AnnotationMarker {
   public final String value;

   public StringAnnotation(String value) {
      this.value = value;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result = false;
      // instanceof is false for null, so equals(null) returns false.
      if (other instanceof StringAnnotation) {
         String otherValue = ((StringAnnotation)other).value;
         if (ObjectChecks.areEqual(this.value, otherValue)) {
            result = true;
         }
      }

      return result;
   }

   @Override
   public final int hashCode() {
      // Hashes the same string that equals compares, so equal instances hash alike.
      return this.value.hashCode();
   }

   @Override
   public final String toString() {
      return MapUtils.coerceInFloat("StringAnnotation(value=", this.value, ')');
   }
}
