/*
 * Adapts the library's Triple serializer to the project's serializer type.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/** A kotlin.Triple, handed on to kotlinx's builtin serializer. */
public class TripleSerializer extends SerializerView {
    @SuppressWarnings({"rawtypes", "unchecked"})
    public TripleSerializer(Serializer first, Serializer second, Serializer third) {
        // Each element serializer goes through SerialBridge.toK before the builtin factory
        // combines them, and the result is cast so the superclass accepts it.
        super((KSerializer) BuiltinSerializersKt.TripleSerializer(SerialBridge.toK(first), SerialBridge.toK(second), SerialBridge.toK(third)));
    }
}
