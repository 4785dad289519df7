/*
 * Turns booleans into encoder calls and back from decoder reads, and exposes one shared primitive
 * descriptor of boolean kind as its descriptor.
 */
package unnamed;

public final class BooleanSerializer implements ValueSerializer {

    public static final BooleanSerializer INSTANCE = new BooleanSerializer();

    public static final PrimitiveDescriptor DESCRIPTOR = new PrimitiveDescriptor("kotlin.Boolean", BuiltinKind.BOOLEAN);

    @Override
    public final TreeNode2 getDescriptor() {
        return DESCRIPTOR;
    }

    @Override
    public final void serialize(CanvasFactory encoder, Object value) {
        encoder.encodeBoolean((Boolean) value);
    }

    @Override
    public final Object deserialize(DecoderInput decoder) {
        return decoder.decodeBoolean();
    }
}
