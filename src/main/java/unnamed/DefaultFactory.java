/*
 * Builds serializers for two generic containers from the serializer of their single type argument,
 * picked by the kind given at construction. Kind 28 writes only a state flow's current value and
 * reads it back into a fresh MutableStateFlow. Kind 29 writes a SparseArray as an int-keyed map
 * and rebuilds it entry by entry. Each reuses the descriptor of the serializer it delegates to, so
 * the encoded form is exactly that of the value or the map.
 */
package unnamed;

import android.util.SparseArray;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.IntSerializer;

/**
 * Makes the contextual serializer of a generic class from its type argument's serializer, by kind:
 * 28 = a state flow (BundleHolder: its current value), 29 = a SparseArray (as a map from int keys).
 */
public final class DefaultFactory implements Function1<List<? extends KSerializer<?>>, KSerializer<?>> {
    public final int kind;

    public DefaultFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public KSerializer<?> invoke(List<? extends KSerializer<?>> typeArgumentSerializers) {
        // Only the first type argument is used; an empty list throws IndexOutOfBoundsException
        // before the kind is checked.
        KSerializer element = typeArgumentSerializers.get(0);
        switch (kind) {
            case 28:
                return new StateFlowSerializer(element);
            case 29:
                return new SparseArraySerializer(element);
            default:
                // Any other kind is rejected only when a serializer is asked for.
                throw new IllegalStateException("DefaultFactory kind " + kind);
        }
    }

    /** A state flow saved as its current value, restored as a new MutableStateFlow holding it. */
    public static final class StateFlowSerializer implements KSerializer<Object> {
        private final KSerializer valueSerializer;

        public StateFlowSerializer(KSerializer valueSerializer) {
            this.valueSerializer = valueSerializer;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            // Sharing the value's descriptor makes a saved flow indistinguishable from the bare
            // value in the output.
            return valueSerializer.getDescriptor();
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // The value is read once, at encode time; later emissions are not saved.
            encoder.encodeSerializableValue(valueSerializer, ((kotlinx.coroutines.flow.StateFlow) value).getValue());
        }

        @Override
        public Object deserialize(Decoder decoder) {
            // A new flow on every read; nothing links it to the flow that was saved.
            return StateFlowKt.MutableStateFlow(decoder.decodeSerializableValue(valueSerializer));
        }
    }

    /** A SparseArray saved as a map from its int keys to its values, in key order. */
    public static final class SparseArraySerializer implements KSerializer<Object> {
        private final KSerializer mapSerializer;

        public SparseArraySerializer(KSerializer valueSerializer) {
            // Keys go through IntSerializer, so in JSON they appear as quoted decimals: key 5 is
            // written as "5".
            this.mapSerializer = BuiltinSerializersKt.MapSerializer(IntSerializer.INSTANCE, valueSerializer);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return mapSerializer.getDescriptor();
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            SparseArray array = (SparseArray) value;
            LinkedHashMap map = new LinkedHashMap();
            // keyAt walks the indices in ascending key order, and LinkedHashMap keeps that order:
            // keys put as 7 then 3 are written 3 first.
            for (int i = 0; i < array.size(); i++) {
                map.put(array.keyAt(i), array.valueAt(i));
            }
            encoder.encodeSerializableValue(mapSerializer, map);
        }

        @Override
        public Object deserialize(Decoder decoder) {
            Map<Integer, Object> map = (Map<Integer, Object>) decoder.decodeSerializableValue(mapSerializer);
            // Presized to the map's entry count; put keeps keys sorted whatever order the decoded
            // map gives.
            SparseArray array = new SparseArray(map.size());
            for (Map.Entry<Integer, Object> entry : map.entrySet()) {
                array.put(entry.getKey(), entry.getValue());
            }
            return array;
        }
    }
}
