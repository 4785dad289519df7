/*
 * Returns the shared GeneratedItemSerializer.INSTANCE as the Serializer on each call.
 */
package unnamed;

public final class ItemSerializerProvider {
   public Serializer serializer() {
      return GeneratedItemSerializer.INSTANCE;
   }
}
