/*
 * Forwards each project call to the wrapped serializer after SerialBridge converts the descriptor,
 * encoder or decoder between the project and kotlinx forms. Element and type-parameter serializers
 * are available only when the wrapped serializer is a generated one. Equality and hashing follow
 * the wrapped serializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;

/**
 * A served kotlinx KSerializer (for example a ListSerializer from kotlinx's builtins) as a project
 * serializer under both its names. The project encoder or decoder is handed to it as a kotlinx
 * Encoder or Decoder.
 */
public class SerializerView implements m82, SerializerWithDefaults, Deserializer {
    public final KSerializer<Object> real;

    public SerializerView(KSerializer<Object> real) {
        // Throws NullPointerException here when real is null, so a view never holds null.
        real.getClass();
        this.real = real;
    }

    @Override
    public vn4 e() {
        return SerialBridge.fromReal(real.getDescriptor());
    }

    @Override
    public Object c(tr0 decoder) {
        return real.deserialize(SerialBridge.toRealDecoder(decoder));
    }

    @Override
    public void d(v33 encoder, Object value) {
        real.serialize(SerialBridge.toRealEncoder(encoder), value);
    }

    @Override
    public Serializer[] childSerializers() {
        // A serializer that is not generated has no element list to offer, so it reports none.
        if (real instanceof GeneratedSerializer) {
            return SerialBridge.fromK(((GeneratedSerializer<?>) real).childSerializers());
        }
        return SerialBridge.NO_SERIALIZERS;
    }

    @Override
    public Serializer[] typeParametersSerializers() {
        if (real instanceof GeneratedSerializer) {
            return SerialBridge.fromK(((GeneratedSerializer<?>) real).typeParametersSerializers());
        }
        return SerialBridge.NO_SERIALIZERS;
    }

    @Override
    public boolean equals(Object other) {
        // Equality and the hash both delegate to real, so two views of equal serializers stay
        // interchangeable, for example as map keys.
        return other instanceof SerializerView && real.equals(((SerializerView) other).real);
    }

    @Override
    public int hashCode() {
        return real.hashCode();
    }

    @Override
    public String toString() {
        return real.toString();
    }
}
