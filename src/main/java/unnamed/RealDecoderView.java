/*
 * Lets a kotlinx serializer read from a project decoder by forwarding each Decoder and
 * CompositeDecoder call to it. Primitive, inline, structure-begin and whole-value reads go through
 * input(), which treats project as a DecoderInput. End-structure and per-element reads go through
 * structure(), which treats it as a Describable. Each SerialDescriptor argument becomes a project
 * descriptor through node(), and each deserialization strategy becomes a project Serializer
 * through ser(). Every decoder the project side returns is wrapped back through SerialBridge, so
 * nested reads stay on the kotlinx side. The view keeps no state beyond the wrapped object.
 */
package unnamed;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.modules.SerializersModule;
import kotlinx.serialization.modules.SerializersModuleKt;

/**
 * A project decoder seen as a served kotlinx Decoder and CompositeDecoder, so a kotlinx
 * serializer can read from it. The project decoder is a DecoderInput, a Describable or both.
 */
public final class RealDecoderView implements Decoder, CompositeDecoder {
    /**
     * Held untyped because it may implement either project interface or both; which calls succeed
     * depends on which it implements.
     */
    public final Object project;

    public RealDecoderView(Object project) {
        // Fails fast with a NullPointerException on a null decoder rather than at the first
        // forwarded call.
        project.getClass();
        this.project = project;
    }

    private DecoderInput input() {
        // Unchecked cast: if project is not a DecoderInput, the first primitive, inline,
        // structure-begin or value read throws ClassCastException.
        return (DecoderInput) project;
    }

    private Describable structure() {
        // Likewise for Describable: element reads, sizes, indices and endStructure throw
        // ClassCastException when project does not implement it.
        return (Describable) project;
    }

    private static TreeNode2 node(SerialDescriptor descriptor) {
        return SerialBridge.fromReal(descriptor);
    }

    /**
     * A KSerializerView already wraps a project serializer, so that serializer is returned as is
     * rather than wrapped a second time. Other KSerializers are converted by SerialBridge.fromK,
     * and any remaining DeserializationStrategy is wrapped in a ReadingSerializer.
     */
    @SuppressWarnings("unchecked")
    private static Serializer ser(DeserializationStrategy<?> strategy) {
        if (strategy instanceof KSerializerView) {
            return ((KSerializerView) strategy).serializer;
        }
        if (strategy instanceof KSerializer) {
            return SerialBridge.fromK((KSerializer<?>) strategy);
        }
        return new ReadingSerializer((DeserializationStrategy<Object>) strategy);
    }

    @Override
    public SerializersModule getSerializersModule() {
        // The empty module has no contextual or polymorphic registrations, so a serializer that
        // looks one up through this decoder finds nothing.
        return SerializersModuleKt.getEmptySerializersModule();
    }

    @Override
    public boolean decodeNotNullMark() {
        return input().decodeNotNullMark();
    }

    @Override
    public Void decodeNull() {
        // The null marker is consumed on the project side; the kotlinx signature returns Void, so
        // null is the only value there is to give back.
        input().decodeNull();
        return null;
    }

    @Override
    public boolean decodeBoolean() {
        return input().decodeBoolean();
    }

    @Override
    public byte decodeByte() {
        return input().decodeByte();
    }

    @Override
    public short decodeShort() {
        return input().decodeShort();
    }

    @Override
    public char decodeChar() {
        return input().decodeChar();
    }

    @Override
    public int decodeInt() {
        return input().decodeInt();
    }

    @Override
    public long decodeLong() {
        return input().decodeLong();
    }

    @Override
    public float decodeFloat() {
        return input().decodeFloat();
    }

    @Override
    public double decodeDouble() {
        return input().decodeDouble();
    }

    @Override
    public String decodeString() {
        return input().decodeString();
    }

    @Override
    public int decodeEnum(SerialDescriptor enumDescriptor) {
        return input().decodeEnum(node(enumDescriptor));
    }

    @Override
    public Decoder decodeInline(SerialDescriptor descriptor) {
        // The inline decoder returned by the project is wrapped again, so the serializer keeps
        // making kotlinx calls on it.
        return SerialBridge.toRealDecoder(input().decodeInline(node(descriptor)));
    }

    @Override
    public CompositeDecoder beginStructure(SerialDescriptor descriptor) {
        // Returns a view over the composite decoder the project returned, not this object, so
        // element reads go to whatever the project side began.
        return SerialBridge.toRealCompositeDecoder(input().beginStructure(node(descriptor)));
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T decodeSerializableValue(DeserializationStrategy<? extends T> deserializer) {
        // Unchecked cast: the returned Object is not checked against T here, so a wrong type only
        // surfaces where the caller uses the value.
        return (T) input().decodeSerializableValue(ser(deserializer));
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T decodeNullableSerializableValue(DeserializationStrategy<? extends T> deserializer) {
        return (T) input().decodeNullableSerializableValue(ser(deserializer));
    }

    @Override
    public void endStructure(SerialDescriptor descriptor) {
        structure().endStructure(node(descriptor));
    }

    @Override
    public boolean decodeSequentially() {
        return structure().decodeSequentially();
    }

    @Override
    public int decodeElementIndex(SerialDescriptor descriptor) {
        // Index and size results pass through unchanged, including kotlinx's special index values,
        // so the project decoder must produce them in kotlinx's terms.
        return structure().decodeElementIndex(node(descriptor));
    }

    @Override
    public int decodeCollectionSize(SerialDescriptor descriptor) {
        return structure().decodeCollectionSize(node(descriptor));
    }

    @Override
    public boolean decodeBooleanElement(SerialDescriptor descriptor, int index) {
        return structure().decodeBooleanElement(node(descriptor), index);
    }

    @Override
    public byte decodeByteElement(SerialDescriptor descriptor, int index) {
        return structure().decodeByteElement(node(descriptor), index);
    }

    @Override
    public char decodeCharElement(SerialDescriptor descriptor, int index) {
        return structure().decodeCharElement(node(descriptor), index);
    }

    @Override
    public short decodeShortElement(SerialDescriptor descriptor, int index) {
        return structure().decodeShortElement(node(descriptor), index);
    }

    @Override
    public int decodeIntElement(SerialDescriptor descriptor, int index) {
        return structure().decodeIntElement(node(descriptor), index);
    }

    @Override
    public long decodeLongElement(SerialDescriptor descriptor, int index) {
        return structure().decodeLongElement(node(descriptor), index);
    }

    @Override
    public float decodeFloatElement(SerialDescriptor descriptor, int index) {
        return structure().decodeFloatElement(node(descriptor), index);
    }

    @Override
    public double decodeDoubleElement(SerialDescriptor descriptor, int index) {
        return structure().decodeDoubleElement(node(descriptor), index);
    }

    @Override
    public String decodeStringElement(SerialDescriptor descriptor, int index) {
        return structure().decodeStringElement(node(descriptor), index);
    }

    @Override
    public Decoder decodeInlineElement(SerialDescriptor descriptor, int index) {
        // As with decodeInline, the element's inline decoder is wrapped back for the kotlinx
        // serializer.
        return SerialBridge.toRealDecoder(structure().decodeInlineElement(node(descriptor), index));
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T decodeSerializableElement(SerialDescriptor descriptor, int index, DeserializationStrategy<? extends T> deserializer, T previousValue) {
        // previousValue is handed over unchanged together with the converted serializer, and the
        // result is cast to T without a check.
        return (T) structure().decodeSerializableElement(node(descriptor), index, ser(deserializer), previousValue);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T decodeNullableSerializableElement(SerialDescriptor descriptor, int index, DeserializationStrategy<? extends T> deserializer, T previousValue) {
        return (T) structure().decodeNullableSerializableElement(node(descriptor), index, ser(deserializer), previousValue);
    }
}
