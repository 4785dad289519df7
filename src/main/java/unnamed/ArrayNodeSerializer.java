/*
 * Writes and reads a JSON array node as a list of JSON elements. The descriptor comes from
 * kotlinx's own JsonArraySerializer. The list serializer does the actual work in both directions:
 * serialize passes it the node's items, and deserialize wraps the list it returns in a new
 * ArrayNode.
 */
package unnamed;

import java.util.List;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.JsonArraySerializer;

/**
 * The JsonArray serializer (kotlinx JsonArraySerializer): a list of elements, written by the
 * served kotlinx list serializer with JsonElementSerializer for the items; JSON only.
 */
public final class ArrayNodeSerializer implements ValueSerializer {
    public static final ArrayNodeSerializer INSTANCE = new ArrayNodeSerializer();
    public static final vn4 descriptor = SerialBridge.fromReal(JsonArraySerializer.INSTANCE.getDescriptor());
    /**
     * A kotlinx ListSerializer over JsonElementSerializer, bridged twice through SerialBridge so
     * the project's encoders and decoders can drive it.
     */
    private static final m82 items = SerialBridge.fromK(BuiltinSerializersKt.ListSerializer((KSerializer) SerialBridge.toK(JsonElementSerializer.INSTANCE)));

    private ArrayNodeSerializer() {
    }

    @Override
    public TreeNode2 getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(CanvasFactory encoder, Object value) {
        JsonStreams.asJsonEncoder(encoder);
        // The value must be a NodeList, or the cast throws ClassCastException before anything is
        // written.
        items.serialize(encoder, ((NodeList) value).items);
    }

    @Override
    public Object deserialize(DecoderInput decoder) {
        JsonStreams.asJsonDecoder(decoder);
        // Each decode produces a fresh ArrayNode around the decoded list.
        return new ArrayNode((List) items.deserialize(decoder));
    }
}
