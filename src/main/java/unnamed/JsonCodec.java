package unnamed;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.modules.SerializersModule;

/**
 * The project's JSON format (kotlinx.serialization.json Json): project serializers write and read
 * JSON text through the served kotlinx Json, which does the parsing and printing. An element tree
 * (SerializableHolder) is read with the tree decoders (NodeScope).
 */
public final class JsonCodec extends ParseContext2 {
    public final Json json;
    public final SerializersModule module;
    public final SerializersModule registry;

    public JsonCodec(Json json) {
        this.json = json;
        this.module = json.getSerializersModule();
        this.registry = this.module;
    }

    /** The format with these settings and serializers module (UtilityHelpers.buildJson). (uh2) */
    public JsonCodec(x62 configuration, ao4 module) {
        this(configuration.toJson(module));
    }

    @Override
    public String encodeToString(Serializer serializer, Object value) {
        return json.encodeToString(SerialBridge.toK(serializer), value);
    }

    @Override
    public Object decodeFromString(Serializer serializer, String text) {
        return json.decodeFromString(SerialBridge.toK(serializer), text);
    }

    @Override
    public boolean isLenient() {
        return json.getConfiguration().isLenient();
    }

    public String serialize(Serializer serializer, Object value) {
        return encodeToString(serializer, value);
    }

    public String encode(Serializer serializer, Object value) {
        return encodeToString(serializer, value);
    }

    public Object decode(Serializer serializer, String text) {
        return decodeFromString(serializer, text);
    }

    /** The element tree of JSON text. */
    public SerializableHolder parseToJsonElement(String text) {
        return JsonStreams.fromReal(json.parseToJsonElement(text));
    }

    /** The element tree of a value. */
    public SerializableHolder encodeToJsonElement(Serializer serializer, Object value) {
        return JsonStreams.fromReal(json.encodeToJsonElement(SerialBridge.toK(serializer), value));
    }

    /** Reads a value from an element tree. */
    public Object decodeFromJsonElement(Serializer serializer, SerializableHolder element) {
        NodeScope scope;
        if (element instanceof ObjectNode) {
            scope = new ObjectScope(this, (ObjectNode) element, serializer.getDescriptor().getType() == SerialKinds.MAP);
        } else if (element instanceof NodeList) {
            scope = new NodeCursor(this, (NodeList) element);
        } else {
            scope = new PrimitiveScope(this, element);
        }
        return serializer.deserialize(scope);
    }

    /** The settings of the kotlinx Json underneath (class discriminator ...) (rest). */
    public kotlinx.serialization.json.JsonConfiguration getConfiguration() {
        return json.getConfiguration();
    }
}
