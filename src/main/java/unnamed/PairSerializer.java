/*
 * Wraps kotlinx's MapEntry or Pair serializer, chosen by kind, behind the project's
 * SerializerView. The element serializers are converted through SerialBridge first. For kind 1 a
 * value becomes a kotlin.Pair before encoding and a project Pair again after decoding; kind 0
 * passes values through as they are.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * A pair: kind 0 a Map.Entry, kind 1 the project's Pair (first, second). The JSON is kotlinx's
 * ({"key":..,"value":..} for an entry, {"first":..,"second":..} for a pair); values are converted
 * to and from kotlinx's MapEntry / kotlin.Pair around its serializers.
 */
public class PairSerializer extends SerializerView {
    public PairSerializer(Serializer first, Serializer second, int kind) {
        super(new Converting(first, second, kind));
    }

    /** kotlinx's serializer with the project's value type at the edges. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    static final class Converting implements KSerializer<Object> {
        final KSerializer real;
        final int kind;

        Converting(Serializer first, Serializer second, int kind) {
            this.kind = kind;
            KSerializer a = SerialBridge.toK(first);
            KSerializer b = SerialBridge.toK(second);
            // Any kind other than 0 picks the pair serializer, so kind 5 behaves like kind 1.
            this.real = kind == 0 ? BuiltinSerializersKt.MapEntrySerializer(a, b) : BuiltinSerializersKt.PairSerializer(a, b);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return real.getDescriptor();
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            if (kind == 0) {
                // Kind 0 hands the value over unchanged, so it must already be something the
                // kotlinx entry serializer accepts.
                real.serialize(encoder, value);
            } else {
                // Throws ClassCastException if a kind 1 value is not the project's Pair.
                Pair pair = (Pair) value;
                real.serialize(encoder, new kotlin.Pair(pair.first, pair.second));
            }
        }

        @Override
        public Object deserialize(Decoder decoder) {
            Object value = real.deserialize(decoder);
            if (kind == 0) {
                return value;
            }
            kotlin.Pair pair = (kotlin.Pair) value;
            // Decoding always returns a plain Pair, never a subclass such as PairValue.
            return new Pair(pair.getFirst(), pair.getSecond());
        }
    }
}
