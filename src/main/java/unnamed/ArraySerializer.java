/*
 * Adapts kotlinx's builtin array serializer to the project's serializer type.
 */
package unnamed;

import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/** An array of elementClass, handed on to kotlinx's builtin serializer. */
public class ArraySerializer extends SerializerView {
    @SuppressWarnings({"rawtypes", "unchecked"})
    public ArraySerializer(KClass elementClass, Serializer element) {
        // The element serializer is converted to kotlinx form, and the builtin result is cast to
        // KSerializer before SerializerView wraps it.
        super((KSerializer) BuiltinSerializersKt.ArraySerializer(elementClass, SerialBridge.toK(element)));
    }
}
