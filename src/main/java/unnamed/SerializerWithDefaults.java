/*
 * Adds element and type-parameter serializers to a Serializer: implementers must supply the first,
 * and the second defaults to SerialBridge.NO_SERIALIZERS.
 */
package unnamed;

/**
 * A generated serializer (kotlinx.serialization GeneratedSerializer): the serializers of its
 * elements in index order, and of its type parameters (none by default).
 */
public interface SerializerWithDefaults extends Serializer {

    Serializer[] childSerializers();

    default Serializer[] typeParametersSerializers() {
        return SerialBridge.NO_SERIALIZERS;
    }
}
