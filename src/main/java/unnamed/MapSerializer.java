/*
 * Builds the real kotlinx serializer once, at construction, and hands it to SerializerView.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.HashMapSerializer;

/** A map of keys to values (kind 0 HashMap, 1 LinkedHashMap), handed on to kotlinx's builtin serializers. */
public class MapSerializer extends SerializerView {
    public MapSerializer(Serializer key, Serializer value, int kind) {
        super(real(key, value, kind));
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    static KSerializer<Object> real(Serializer key, Serializer value, int kind) {
        // Both element serializers are converted through SerialBridge first.
        KSerializer k = SerialBridge.toK(key);
        KSerializer v = SerialBridge.toK(value);
        // Only kind 0 gives HashMapSerializer; any other kind gets kotlinx's MapSerializer, which
        // decodes into a LinkedHashMap.
        return kind == 0 ? (KSerializer) new HashMapSerializer(k, v) : (KSerializer) BuiltinSerializersKt.MapSerializer(k, v);
    }
}
