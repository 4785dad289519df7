/*
 * Finds the kotlinx serializer for a Kotlin type within a module, then hands it back as a project
 * Deserializer through SerialBridge.fromK.
 */
package unnamed;

import kotlin.reflect.KType;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.modules.SerializersModule;

/** kotlinx serializer(module, type): the serializer of a type, found by the served kotlinx lookup. */
public final class SerializerLookup {
    private SerializerLookup() {
    }

    public static Deserializer serializer(SerializersModule module, KType type) {
        // kotlinx throws SerializationException when no serializer is known for type.
        KSerializer<Object> found = SerializersKt.serializer(module, type);
        return (Deserializer) SerialBridge.fromK(found);
    }
}
