/*
 * The wrapped object is checked once in the constructor: it may be a value decoder, a structure
 * decoder or both, and each call goes to whichever role it needs. Any nested decoder the real one
 * hands back, from an inline or a structure call, is wrapped in a new adapter, so callers only
 * ever see project types. Reading follows the kotlinx protocol: beginStructure, then
 * decodeElementIndex and element reads until the done marker, then endStructure with the same
 * descriptor. Calling a method whose role the wrapped object lacks fails with
 * IllegalStateException.
 */
package unnamed;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.json.JsonDecoder;

/**
 * A project decoder that reads through a decoder of the served kotlinx.serialization (the Json
 * engine's decoder is both Decoder and CompositeDecoder). Descriptors and serializers are handed
 * on through SerialBridge; getRootNode reads the current JSON value as a project element tree.
 */
public final class DecoderAdapter implements TreeSource {
    /**
     * Null when the wrapped object is not a value decoder; decoder() then throws.
     */
    public final Decoder decoder;
    /**
     * Null when the wrapped object is not a structure decoder; composite() then throws.
     */
    public final CompositeDecoder composite;

    public DecoderAdapter(Object real) {
        // Fails at once with NullPointerException on null; an object of neither decoder type
        // leaves both fields null, and every forwarding call then throws.
        real.getClass();
        this.decoder = real instanceof Decoder ? (Decoder) real : null;
        this.composite = real instanceof CompositeDecoder ? (CompositeDecoder) real : null;
    }

    /**
     * Every value read goes through here, so an adapter around a bare structure decoder fails with
     * a message naming that decoder instead of a NullPointerException.
     */
    private Decoder decoder() {
        if (decoder == null) {
            throw new IllegalStateException("No value decoder behind " + composite);
        }
        return decoder;
    }

    /**
     * The structure-side guard; the message names the value decoder this adapter holds, or null.
     */
    private CompositeDecoder composite() {
        if (composite == null) {
            throw new IllegalStateException("No structure decoder behind " + decoder);
        }
        return composite;
    }

    /** True when the served decoder reads JSON. */
    public boolean isJson() {
        return decoder instanceof JsonDecoder;
    }

    @Override
    public SerializableHolder getRootNode() {
        // Checked before anything is read, so a non-JSON format fails without consuming input; the
        // message names the actual decoder class.
        if (!(decoder instanceof JsonDecoder)) {
            throw new IllegalStateException("This serializer can be used only with Json format.Expected Decoder to be JsonDecoder, got " + (decoder == null ? "null" : decoder.getClass().getName()));
        }
        // JsonStreams.fromReal converts the kotlinx JsonElement into the tree returned.
        return JsonStreams.fromReal(((JsonDecoder) decoder).decodeJsonElement());
    }

    // ---- Decoder ----

    @Override
    public boolean decodeNotNullMark() {
        // Paired with decodeNull: DecoderInput's decodeNullableSerializableValue uses the two to
        // choose between null and a value.
        return decoder().decodeNotNullMark();
    }

    @Override
    public Object decodeNull() {
        return decoder().decodeNull();
    }

    @Override
    public boolean decodeBoolean() {
        return decoder().decodeBoolean();
    }

    @Override
    public byte decodeByte() {
        return decoder().decodeByte();
    }

    @Override
    public short decodeShort() {
        return decoder().decodeShort();
    }

    @Override
    public char decodeChar() {
        return decoder().decodeChar();
    }

    @Override
    public int decodeInt() {
        return decoder().decodeInt();
    }

    @Override
    public long decodeLong() {
        return decoder().decodeLong();
    }

    @Override
    public float decodeFloat() {
        return decoder().decodeFloat();
    }

    @Override
    public double decodeDouble() {
        return decoder().decodeDouble();
    }

    @Override
    public String decodeString() {
        return decoder().decodeString();
    }

    @Override
    public int decodeEnum(TreeNode2 enumDescriptor) {
        // Returns the index of the constant read within the converted descriptor.
        return decoder().decodeEnum(SerialBridge.toReal(enumDescriptor));
    }

    @Override
    public DecoderInput decodeInline(TreeNode2 descriptor) {
        // The inline decoder kotlinx returns is wrapped again, so its reads also take project
        // descriptors.
        return new DecoderAdapter(decoder().decodeInline(SerialBridge.toReal(descriptor)));
    }

    @Override
    public Describable beginStructure(TreeNode2 descriptor) {
        // The returned adapter must be driven with decodeElementIndex and closed with
        // endStructure, using this same descriptor.
        return new DecoderAdapter(decoder().beginStructure(SerialBridge.toReal(descriptor)));
    }

    @Override
    public Object decodeSerializableValue(Serializer deserializer) {
        // SerialBridge.toK hands the project serializer to kotlinx, which then drives it with its
        // own decoder state.
        return decoder().decodeSerializableValue(SerialBridge.toK(deserializer));
    }

    @Override
    public Object decodeNullableSerializableValue(Serializer deserializer) {
        // The real decoder does the null check itself, so DecoderInput's default is bypassed.
        return decoder().decodeNullableSerializableValue(SerialBridge.toK(deserializer));
    }

    // ---- CompositeDecoder ----

    @Override
    public int decodeElementIndex(TreeNode2 descriptor) {
        // Returns the next element index, or CompositeDecoder.DECODE_DONE once the structure is
        // exhausted; loop on it between beginStructure and endStructure.
        return composite().decodeElementIndex(SerialBridge.toReal(descriptor));
    }

    @Override
    public void endStructure(TreeNode2 descriptor) {
        // Ends the structure begun with the same descriptor, so the real decoder can go on after
        // it.
        composite().endStructure(SerialBridge.toReal(descriptor));
    }

    @Override
    public boolean decodeSequentially() {
        // When true, kotlinx lets the caller read elements in index order without
        // decodeElementIndex, taking the count from decodeCollectionSize.
        return composite().decodeSequentially();
    }

    @Override
    public int decodeCollectionSize(TreeNode2 descriptor) {
        // May return -1 when the format does not know the size in advance.
        return composite().decodeCollectionSize(SerialBridge.toReal(descriptor));
    }

    @Override
    public boolean decodeBooleanElement(TreeNode2 descriptor, int index) {
        // Each element reader takes the structure's descriptor and the index from
        // decodeElementIndex; the descriptor is converted on every call, not cached.
        return composite().decodeBooleanElement(SerialBridge.toReal(descriptor), index);
    }

    @Override
    public byte decodeByteElement(TreeNode2 descriptor, int index) {
        return composite().decodeByteElement(SerialBridge.toReal(descriptor), index);
    }

    @Override
    public short decodeShortElement(TreeNode2 descriptor, int index) {
        return composite().decodeShortElement(SerialBridge.toReal(descriptor), index);
    }

    @Override
    public char decodeCharElement(TreeNode2 descriptor, int index) {
        return composite().decodeCharElement(SerialBridge.toReal(descriptor), index);
    }

    @Override
    public int decodeIntElement(TreeNode2 descriptor, int index) {
        return composite().decodeIntElement(SerialBridge.toReal(descriptor), index);
    }

    @Override
    public long decodeLongElement(TreeNode2 descriptor, int index) {
        return composite().decodeLongElement(SerialBridge.toReal(descriptor), index);
    }

    @Override
    public float decodeFloatElement(TreeNode2 descriptor, int index) {
        return composite().decodeFloatElement(SerialBridge.toReal(descriptor), index);
    }

    @Override
    public double decodeDoubleElement(TreeNode2 descriptor, int index) {
        return composite().decodeDoubleElement(SerialBridge.toReal(descriptor), index);
    }

    @Override
    public String decodeStringElement(TreeNode2 descriptor, int index) {
        return composite().decodeStringElement(SerialBridge.toReal(descriptor), index);
    }

    @Override
    public DecoderInput decodeInlineElement(TreeNode2 descriptor, int index) {
        // Wrapped like decodeInline, so inline element values are read through project types too.
        return new DecoderAdapter(composite().decodeInlineElement(SerialBridge.toReal(descriptor), index));
    }

    @Override
    public Object decodeSerializableElement(TreeNode2 descriptor, int index, Serializer deserializer, Object previousValue) {
        // previousValue is passed through unchanged, for formats that merge a repeated element
        // into the value read earlier.
        return composite().decodeSerializableElement(SerialBridge.toReal(descriptor), index, SerialBridge.toK(deserializer), previousValue);
    }

    @Override
    public Object decodeNullableSerializableElement(TreeNode2 descriptor, int index, Serializer deserializer, Object previousValue) {
        return composite().decodeNullableSerializableElement(SerialBridge.toReal(descriptor), index, SerialBridge.toK(deserializer), previousValue);
    }
}
