package unnamed;

/**
 * The JsonPrimitive serializer (kotlinx JsonPrimitiveSerializer): JsonNull goes to
 * NullLiteralSerializer, literals to JsonLiteralSerializer; JSON only.
 */
public final class PrimitiveNodeSerializer implements ValueSerializer {
    public static final PrimitiveNodeSerializer INSTANCE = new PrimitiveNodeSerializer();
    public static final PrimitiveDescriptor descriptor = new PrimitiveDescriptor("kotlinx.serialization.json.JsonPrimitive", PrimitiveKinds.STRING);

    private PrimitiveNodeSerializer() {
    }

    @Override
    public TreeNode2 getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(CanvasFactory encoder, Object value) {
        JsonStreams.asJsonEncoder(encoder);
        if (value instanceof NullLiteral) {
            encoder.encodeSerializableValue(NullLiteralSerializer.INSTANCE, NullLiteral.INSTANCE);
        } else {
            encoder.encodeSerializableValue(JsonLiteralSerializer.a, value);
        }
    }

    @Override
    public Object deserialize(DecoderInput decoder) {
        SerializableHolder element = JsonStreams.asJsonDecoder(decoder).decodeJsonElement();
        if (!(element instanceof PrimitiveNode)) {
            throw u02.e(-1, element.toString(), "Unexpected JSON element, expected JsonPrimitive, had " + c84.a(element.getClass()));
        }
        return element;
    }
}
