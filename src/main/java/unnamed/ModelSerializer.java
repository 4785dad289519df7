/*
 * Adapts one kotlinx KSerializer to the project's serializer interfaces. Each method converts the
 * project's descriptor, encoder or decoder through SerialBridge and calls the wrapped serializer,
 * which does all the work. It holds no state beyond that serializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

/**
 * A project serializer (m82, EncodeStrategy) for a model whose kotlinx serializer is written by
 * hand (JsonModelSerializer): the work is the kotlinx one's, through SerialBridge.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class ModelSerializer implements m82, EncodeStrategy {
    public final KSerializer real;

    public ModelSerializer(KSerializer real) {
        this.real = real;
    }

    @Override
    public vn4 e() {
        // The descriptor is converted again on every call; nothing is cached here.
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
    public void serialize(CanvasFactory encoder, Object value) {
        real.serialize(SerialBridge.toRealEncoder(encoder), value);
    }

    @Override
    public Object deserialize(DecoderInput decoder) {
        return real.deserialize(SerialBridge.toRealDecoder(decoder));
    }

    // A real kotlinx Decoder needs no bridging, so it goes straight to the wrapped serializer.
    @Override
    public Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
        return real.deserialize(decoder);
    }
}
