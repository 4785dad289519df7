/*
 * Serializes an ObjectNode as a map from string keys to JSON elements by delegating to a kotlinx
 * map serializer bridged into this project's serializer types. Deserializing wraps the decoded map
 * in a new ObjectNode.
 */
package unnamed;

import java.util.Map;
import kotlin.jvm.internal.StringCompanionObject;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.JsonObjectSerializer;

/**
 * The JsonObject serializer (kotlinx JsonObjectSerializer): a map from string keys to elements,
 * written by the served kotlinx map serializer with JsonElementSerializer for the values; JSON
 * only.
 */
public final class ObjectNodeSerializer implements ValueSerializer {
    public static final ObjectNodeSerializer INSTANCE = new ObjectNodeSerializer();
    /**
     * Reuses the descriptor of kotlinx's own JsonObjectSerializer, converted by SerialBridge.
     */
    public static final vn4 descriptor = SerialBridge.fromReal(JsonObjectSerializer.INSTANCE.getDescriptor());
    private static final m82 entries = SerialBridge.fromK(BuiltinSerializersKt.MapSerializer(
            BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE), (KSerializer) SerialBridge.toK(JsonElementSerializer.INSTANCE)));

    private ObjectNodeSerializer() {
    }

    @Override
    public TreeNode2 getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(CanvasFactory encoder, Object value) {
        // The returned JSON encoder is not kept; writing goes through the plain encoder.
        JsonStreams.asJsonEncoder(encoder);
        entries.serialize(encoder, ((ObjectNode) value).content);
    }

    @Override
    public Object deserialize(DecoderInput decoder) {
        JsonStreams.asJsonDecoder(decoder);
        // The decoded entries end up behind ObjectNode's read-only view.
        return new ObjectNode((Map) entries.deserialize(decoder));
    }
}
