/*
 * Serializer for byte values. deserialize reads one byte from the decoder, and serialize narrows
 * any Number to a byte and writes it; one shared descriptor describes the kind.
 */
package unnamed;

public final class ByteSerializer implements Serializer {
   public static final ByteSerializer INSTANCE = new ByteSerializer();
   public static final PrimitiveDescriptor descriptor = new PrimitiveDescriptor("kotlin.Byte", PrimitiveKinds.BYTE);

   @Override
   public final Object deserialize(DecoderInput decoder) {
      return decoder.decodeByte();
   }

   @Override
   public final void serialize(CanvasFactory encoder, Object value) {
      // byteValue keeps only the low 8 bits, so 300 is written as 44.
      encoder.encodeByte(((Number) value).byteValue());
   }

   @Override
   public final TreeNode2 getDescriptor() {
      return descriptor;
   }
}
