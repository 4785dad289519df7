/*
 * Lets a kotlinx serializer write into a project encoder by forwarding every Encoder and
 * CompositeEncoder call to the wrapped CanvasFactory. Descriptors are converted by node() and
 * serialization strategies by ser(). Encoders the project returns for inline values, structures
 * and collections are wrapped back through SerialBridge, so the serializer keeps talking kotlinx.
 * The view keeps no state of its own beyond the encoder reference.
 */
package unnamed;

import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.modules.SerializersModule;
import kotlinx.serialization.modules.SerializersModuleKt;

/**
 * A project encoder seen as a served kotlinx Encoder and CompositeEncoder, so a kotlinx
 * serializer can write into it. Every call goes to the project encoder with the descriptor and
 * serializer handed back through SerialBridge.
 */
public final class RealEncoderView implements Encoder, CompositeEncoder {
    public final CanvasFactory encoder;

    public RealEncoderView(CanvasFactory encoder) {
        // Rejects a null encoder at construction with a NullPointerException, before any call is
        // forwarded.
        encoder.getClass();
        this.encoder = encoder;
    }

    private static TreeNode2 node(SerialDescriptor descriptor) {
        return SerialBridge.fromReal(descriptor);
    }

    /**
     * KSerializerView is tested first and unwrapped to its project serializer, so no extra
     * wrapping layer is added. Other KSerializers go through SerialBridge.fromK, and any remaining
     * SerializationStrategy is wrapped in a StrategySerializer.
     */
    @SuppressWarnings("unchecked")
    private static Serializer ser(SerializationStrategy<?> strategy) {
        if (strategy instanceof KSerializerView) {
            return ((KSerializerView) strategy).serializer;
        }
        if (strategy instanceof kotlinx.serialization.KSerializer) {
            return SerialBridge.fromK((kotlinx.serialization.KSerializer<?>) strategy);
        }
        return new StrategySerializer((SerializationStrategy<Object>) strategy);
    }

    @Override
    public SerializersModule getSerializersModule() {
        // The empty module has no contextual or polymorphic registrations, so lookups a serializer
        // makes through this encoder find nothing.
        return SerializersModuleKt.getEmptySerializersModule();
    }

    @Override
    public void encodeNotNullMark() {
        // Null markers pass straight through; the project encoder alone decides how they are
        // written.
        encoder.encodeNotNullMark();
    }

    @Override
    public void encodeNull() {
        encoder.encodeNull();
    }

    @Override
    public void encodeBoolean(boolean value) {
        encoder.encodeBoolean(value);
    }

    @Override
    public void encodeByte(byte value) {
        encoder.encodeByte(value);
    }

    @Override
    public void encodeShort(short value) {
        encoder.encodeShort(value);
    }

    @Override
    public void encodeChar(char value) {
        encoder.encodeChar(value);
    }

    @Override
    public void encodeInt(int value) {
        encoder.encodeInt(value);
    }

    @Override
    public void encodeLong(long value) {
        encoder.encodeLong(value);
    }

    @Override
    public void encodeFloat(float value) {
        encoder.encodeFloat(value);
    }

    @Override
    public void encodeDouble(double value) {
        encoder.encodeDouble(value);
    }

    @Override
    public void encodeString(String value) {
        encoder.encodeString(value);
    }

    @Override
    public void encodeEnum(SerialDescriptor enumDescriptor, int index) {
        encoder.encodeEnum(node(enumDescriptor), index);
    }

    @Override
    public Encoder encodeInline(SerialDescriptor descriptor) {
        // The returned inline encoder is wrapped, so nested calls reach the encoder the project
        // returned rather than this one.
        return SerialBridge.toRealEncoder(encoder.encodeInline(node(descriptor)));
    }

    @Override
    public CompositeEncoder beginStructure(SerialDescriptor descriptor) {
        return SerialBridge.toRealCompositeEncoder(encoder.beginStructure(node(descriptor)));
    }

    @Override
    public CompositeEncoder beginCollection(SerialDescriptor descriptor, int collectionSize) {
        // collectionSize passes through unchanged, and the returned composite encoder is wrapped
        // the same way as for beginStructure.
        return SerialBridge.toRealCompositeEncoder(encoder.beginCollection(node(descriptor), collectionSize));
    }

    @Override
    public <T> void encodeSerializableValue(SerializationStrategy<? super T> serializer, T value) {
        // The value is forwarded with no type check; the serializer chosen by ser() is what writes
        // it.
        encoder.encodeSerializableValue(ser(serializer), value);
    }

    @Override
    public <T> void encodeNullableSerializableValue(SerializationStrategy<? super T> serializer, T value) {
        encoder.encodeNullableSerializableValue(ser(serializer), value);
    }

    @Override
    public void endStructure(SerialDescriptor descriptor) {
        encoder.endStructure(node(descriptor));
    }

    @Override
    public boolean shouldEncodeElementDefault(SerialDescriptor descriptor, int index) {
        // The project encoder's answer decides whether a property equal to its default is written
        // at all.
        return encoder.shouldEncodeElementDefault(node(descriptor), index);
    }

    @Override
    public void encodeBooleanElement(SerialDescriptor descriptor, int index, boolean value) {
        encoder.encodeBooleanElement(node(descriptor), index, value);
    }

    @Override
    public void encodeByteElement(SerialDescriptor descriptor, int index, byte value) {
        encoder.encodeByteElement(node(descriptor), index, value);
    }

    @Override
    public void encodeShortElement(SerialDescriptor descriptor, int index, short value) {
        encoder.encodeShortElement(node(descriptor), index, value);
    }

    @Override
    public void encodeCharElement(SerialDescriptor descriptor, int index, char value) {
        encoder.encodeCharElement(node(descriptor), index, value);
    }

    @Override
    public void encodeIntElement(SerialDescriptor descriptor, int index, int value) {
        encoder.encodeIntElement(node(descriptor), index, value);
    }

    @Override
    public void encodeLongElement(SerialDescriptor descriptor, int index, long value) {
        encoder.encodeLongElement(node(descriptor), index, value);
    }

    @Override
    public void encodeFloatElement(SerialDescriptor descriptor, int index, float value) {
        encoder.encodeFloatElement(node(descriptor), index, value);
    }

    @Override
    public void encodeDoubleElement(SerialDescriptor descriptor, int index, double value) {
        encoder.encodeDoubleElement(node(descriptor), index, value);
    }

    @Override
    public void encodeStringElement(SerialDescriptor descriptor, int index, String value) {
        encoder.encodeStringElement(node(descriptor), index, value);
    }

    @Override
    public Encoder encodeInlineElement(SerialDescriptor descriptor, int index) {
        // Wrapped back the same way as encodeInline, so element-level inline writes stay on the
        // kotlinx side.
        return SerialBridge.toRealEncoder(encoder.encodeInlineElement(node(descriptor), index));
    }

    @Override
    public <T> void encodeSerializableElement(SerialDescriptor descriptor, int index, SerializationStrategy<? super T> serializer, T value) {
        // Element writes carry the converted descriptor and index, so the project encoder can
        // place the value inside the current structure.
        encoder.encodeSerializableElement(node(descriptor), index, ser(serializer), value);
    }

    @Override
    public <T> void encodeNullableSerializableElement(SerialDescriptor descriptor, int index, SerializationStrategy<? super T> serializer, T value) {
        encoder.encodeNullableSerializableElement(node(descriptor), index, ser(serializer), value);
    }
}
