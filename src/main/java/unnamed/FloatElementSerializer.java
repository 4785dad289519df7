/*
 * A singleton that writes and reads one float through the encoder and decoder, described by a
 * primitive descriptor named kotlin.Float.
 */
package unnamed;

/**
 * The kotlin.Float serializer (kotlinx FloatSerializer).
 */
public final class FloatElementSerializer implements ValueSerializer {
    public static final FloatElementSerializer INSTANCE = new FloatElementSerializer();
    public static final PrimitiveDescriptor descriptor = new PrimitiveDescriptor("kotlin.Float", PrimitiveKinds.FLOAT);

    private FloatElementSerializer() {
    }

    @Override
    public TreeNode2 getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(CanvasFactory encoder, Object value) {
        // Any Number is accepted and narrowed with floatValue, so a Double loses precision; a
        // value that is not a Number throws ClassCastException.
        encoder.encodeFloat(((Number) value).floatValue());
    }

    @Override
    public Object deserialize(DecoderInput decoder) {
        return decoder.decodeFloat();
    }
}
