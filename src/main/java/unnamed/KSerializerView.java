package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * A project serializer as a served kotlinx KSerializer, so kotlinx's Json (and its collection
 * serializers) can run it: the engine's encoder and decoder reach the project serializer through
 * EncoderAdapter and DecoderAdapter.
 */
public final class KSerializerView implements KSerializer<Object> {
    public final Serializer serializer;
    private SerialDescriptor descriptor;

    public KSerializerView(Serializer serializer) {
        serializer.getClass();
        this.serializer = serializer;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        SerialDescriptor d = this.descriptor;
        if (d == null) {
            d = SerialBridge.toReal(serializer.getDescriptor());
            this.descriptor = d;
        }
        return d;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        serializer.serialize(SerialBridge.fromRealEncoder(encoder), value);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        return serializer.deserialize(SerialBridge.fromRealDecoder(decoder));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof KSerializerView && serializer.equals(((KSerializerView) other).serializer);
    }

    @Override
    public int hashCode() {
        return serializer.hashCode();
    }

    @Override
    public String toString() {
        return "KSerializerView(" + serializer + ")";
    }
}
