/*
 * Serializes kotlinx JSON element trees by passing each node to the serializer for its kind, and
 * deserializes by reading a whole element from a JSON decoder. The descriptor is built once and
 * shared by the single instance.
 */
package unnamed;

import kotlinx.serialization.encoding.Decoder;

public final class JsonElementSerializer implements Serializer {
    public static final JsonElementSerializer INSTANCE = new JsonElementSerializer();
    public static final DescriptorImpl descriptor = ControllerKt.buildDescriptor("kotlinx.serialization.json.JsonElement",
            ModifierFactory.defaultKind, new TreeNode2[0], new DescriptorInit(5));

    @Override
    public final TreeNode2 getReference() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        // Reading requires a JSON decoder, and the next element is returned whole as a tree.
        return JsonStreams.asJsonDecoder(decoder).decodeJsonElement();
    }

    @Override
    public final void serialize(CanvasFactory encoder, Object value) {
        SerializableHolder value2 = (SerializableHolder) value;
        // The returned JSON encoder is not kept; all writing goes through the encoder passed in.
        JsonStreams.asJsonEncoder(encoder);
        if (value2 instanceof PrimitiveNode) {
            encoder.encodeSerializableValue(PrimitiveNodeSerializer.INSTANCE, value2);
        } else if (value2 instanceof ObjectNode) {
            encoder.encodeSerializableValue(ObjectNodeSerializer.INSTANCE, value2);
        } else {
            // Primitive, object and array nodes are the only kinds handled; any other value
            // reaches noWhenBranchMatched and nothing is written.
            if (!(value2 instanceof ArrayNode)) {
                Errors.noWhenBranchMatched();
                return;
            }
            encoder.encodeSerializableValue(ArrayNodeSerializer.INSTANCE, value2);
        }
    }
}
