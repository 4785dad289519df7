/*
 * Builds a kotlinx serializer for a collection from an element Serializer and hands it to
 * SerializerView. real converts the element through SerialBridge.toK and then picks the collection
 * serializer by kind.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.HashSetSerializer;

/** A list or set of elements (kind 0 list, 1 HashSet, 2 LinkedHashSet), handed on to kotlinx's builtin serializers. */
public class CollectionSerializer extends SerializerView {
    public CollectionSerializer(Serializer element, int kind) {
        // real is static so it can run inside the super call, which must come first in the
        // constructor.
        super(real(element, kind));
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    static KSerializer<Object> real(Serializer element, int kind) {
        KSerializer e = SerialBridge.toK(element);
        switch (kind) {
            case 0: return (KSerializer) BuiltinSerializersKt.ListSerializer(e);
            case 1: return (KSerializer) new HashSetSerializer(e);
            // Every kind other than 0 and 1 lands here, so kind 2 and any unknown kind get
            // SetSerializer.
            default: return (KSerializer) BuiltinSerializersKt.SetSerializer(e);
        }
    }
}
