/*
 * Returns the shared serializer hy4.a on every call.
 */
package unnamed;

public final class SerializerHolder3 {
   public final m82 serializer() {
      return hy4.a;
   }
}
