package unnamed;

public final class EmptyObjectValue extends l32 {
   public static final EmptyObjectValue INSTANCE = new EmptyObjectValue();

   @Override
   public final Object A(u90 key) {
      return null;
   }

   /**
    * A null element leaves the map as this empty instance; otherwise an rn2 links key and element
    * in front of it. A() always returns null.
    */
   @Override
   public final l32 I(u90 key, Object element) {
      return element != null ? new rn2(key, element, this) : this;
   }

   @Override
   public final String toString() {
      return "{}";
   }
}
