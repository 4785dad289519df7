/*
 * Lets the project's encoder interface drive a kotlinx.serialization encoder, converting
 * descriptors and serializers through SerialBridge on every call. The wrapped object may be an
 * Encoder, a CompositeEncoder or both; each call uses the side it needs and throws
 * IllegalStateException when that side is missing. encodeElement only records a descriptor and
 * index. The next plain value write consumes them and becomes the matching element write on the
 * composite side, so an announced element takes exactly one value. Structures, collections and
 * inline values come back wrapped in a fresh adapter with nothing pending.
 */
package unnamed;

import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * A project encoder that writes through an encoder of the served kotlinx.serialization (the Json
 * engine's encoder is both Encoder and CompositeEncoder). Descriptors and serializers are handed
 * on through SerialBridge. encodeElement announces an element; the next value write goes to the
 * matching kotlinx element write.
 */
public final class EncoderAdapter implements CanvasFactory {
    public final Encoder encoder;
    public final CompositeEncoder composite;
    /**
     * Set by encodeElement and cleared by the value write that consumes it; pendingIndex is read
     * only while this is non-null, so its starting -1 is never passed on.
     */
    private TreeNode2 pendingDescriptor;
    private int pendingIndex = -1;

    public EncoderAdapter(Object real) {
        // Throws NullPointerException for a null argument. An object that is neither kind leaves
        // both fields null, and every later call then fails in encoder() or composite().
        real.getClass();
        this.encoder = real instanceof Encoder ? (Encoder) real : null;
        this.composite = real instanceof CompositeEncoder ? (CompositeEncoder) real : null;
    }

    /** The served encoder: the Encoder side when there is one. */
    public Object real() {
        // Prefers the Encoder side when the object is both.
        return encoder != null ? encoder : composite;
    }

    private Encoder encoder() {
        if (encoder == null) {
            // The message names the other side, which is the only one present, to show what was
            // wrapped instead.
            throw new IllegalStateException("No value encoder behind " + composite);
        }
        return encoder;
    }

    private CompositeEncoder composite() {
        if (composite == null) {
            throw new IllegalStateException("No structure encoder behind " + encoder);
        }
        return composite;
    }

    private boolean pending() {
        return pendingDescriptor != null;
    }

    /**
     * Returns the recorded descriptor and clears it, so one encodeElement feeds exactly one write.
     */
    private TreeNode2 takeDescriptor() {
        TreeNode2 d = pendingDescriptor;
        pendingDescriptor = null;
        return d;
    }

    // ---- Encoder ----

    @Override
    public void encodeNotNullMark() {
        // While an element is pending, the mark is dropped; the element write that follows carries
        // the value itself.
        if (!pending()) {
            encoder().encodeNotNullMark();
        }
    }

    @Override
    public void encodeNull() {
        if (pending()) {
            TreeNode2 d = takeDescriptor();
            // Writes the element through the nullable path with a null value; StringSerializer
            // only fills the serializer slot.
            composite().encodeNullableSerializableElement(SerialBridge.toReal(d), pendingIndex,
                    SerialBridge.toK(StringSerializer.INSTANCE), null);
            return;
        }
        encoder().encodeNull();
    }

    @Override
    public void encodeBoolean(boolean value) {
        if (pending()) {
            // For example, encodeElement(d, 2) then encodeBoolean(true) calls
            // encodeBooleanElement(d, 2, true) on the composite side. A second encodeBoolean
            // without a new announcement goes to the plain Encoder instead.
            composite().encodeBooleanElement(SerialBridge.toReal(takeDescriptor()), pendingIndex, value);
        } else {
            encoder().encodeBoolean(value);
        }
    }

    @Override
    public void encodeByte(byte value) {
        if (pending()) {
            composite().encodeByteElement(SerialBridge.toReal(takeDescriptor()), pendingIndex, value);
        } else {
            encoder().encodeByte(value);
        }
    }

    @Override
    public void encodeShort(short value) {
        if (pending()) {
            composite().encodeShortElement(SerialBridge.toReal(takeDescriptor()), pendingIndex, value);
        } else {
            encoder().encodeShort(value);
        }
    }

    @Override
    public void encodeChar(char value) {
        if (pending()) {
            composite().encodeCharElement(SerialBridge.toReal(takeDescriptor()), pendingIndex, value);
        } else {
            encoder().encodeChar(value);
        }
    }

    @Override
    public void encodeInt(int value) {
        if (pending()) {
            composite().encodeIntElement(SerialBridge.toReal(takeDescriptor()), pendingIndex, value);
        } else {
            encoder().encodeInt(value);
        }
    }

    @Override
    public void encodeLong(long value) {
        if (pending()) {
            composite().encodeLongElement(SerialBridge.toReal(takeDescriptor()), pendingIndex, value);
        } else {
            encoder().encodeLong(value);
        }
    }

    @Override
    public void encodeFloat(float value) {
        if (pending()) {
            composite().encodeFloatElement(SerialBridge.toReal(takeDescriptor()), pendingIndex, value);
        } else {
            encoder().encodeFloat(value);
        }
    }

    @Override
    public void encodeDouble(double value) {
        if (pending()) {
            composite().encodeDoubleElement(SerialBridge.toReal(takeDescriptor()), pendingIndex, value);
        } else {
            encoder().encodeDouble(value);
        }
    }

    @Override
    public void encodeString(String value) {
        if (pending()) {
            composite().encodeStringElement(SerialBridge.toReal(takeDescriptor()), pendingIndex, value);
        } else {
            encoder().encodeString(value);
        }
    }

    @Override
    public void encodeEnum(TreeNode2 enumDescriptor, int index) {
        if (pending()) {
            // The element's inline encoder is fetched first, which consumes the pending
            // descriptor, and the enum is then written on it.
            encodeInlineElementValue().encodeEnum(SerialBridge.toReal(enumDescriptor), index);
        } else {
            encoder().encodeEnum(SerialBridge.toReal(enumDescriptor), index);
        }
    }

    private Encoder encodeInlineElementValue() {
        // Asks the composite side for an encoder bound to the pending element at pendingIndex.
        return composite().encodeInlineElement(SerialBridge.toReal(takeDescriptor()), pendingIndex);
    }

    @Override
    public CanvasFactory encodeInline(TreeNode2 descriptor) {
        if (pending()) {
            // When pending, the inline encoder belongs to the announced element; otherwise it
            // comes from the plain Encoder side.
            return new EncoderAdapter(encodeInlineElementValue());
        }
        return new EncoderAdapter(encoder().encodeInline(SerialBridge.toReal(descriptor)));
    }

    @Override
    public CanvasFactory beginStructure(TreeNode2 descriptor) {
        // Always opens on the Encoder side; the new adapter wraps the structure encoder kotlinx
        // returns and has nothing pending.
        return new EncoderAdapter(encoder().beginStructure(SerialBridge.toReal(descriptor)));
    }

    @Override
    public CanvasFactory beginCollection(TreeNode2 descriptor, int collectionSize) {
        return new EncoderAdapter(encoder().beginCollection(SerialBridge.toReal(descriptor), collectionSize));
    }

    @Override
    public void encodeSerializableValue(Serializer serializer, Object value) {
        if (pending()) {
            composite().encodeSerializableElement(SerialBridge.toReal(takeDescriptor()), pendingIndex, SerialBridge.toK(serializer), value);
        } else {
            encoder().encodeSerializableValue(SerialBridge.toK(serializer), value);
        }
    }

    @Override
    public void encodeNullableSerializableValue(Serializer serializer, Object value) {
        if (pending()) {
            composite().encodeNullableSerializableElement(SerialBridge.toReal(takeDescriptor()), pendingIndex, SerialBridge.toK(serializer), value);
        } else {
            encoder().encodeNullableSerializableValue(SerialBridge.toK(serializer), value);
        }
    }

    // ---- CompositeEncoder ----

    @Override
    public void endStructure(TreeNode2 descriptor) {
        // Forwarded straight to the composite side, as are the explicit element writes below; none
        // of them reads or clears the pending element.
        composite().endStructure(SerialBridge.toReal(descriptor));
    }

    @Override
    public boolean shouldEncodeElementDefault(TreeNode2 descriptor, int index) {
        return composite().shouldEncodeElementDefault(SerialBridge.toReal(descriptor), index);
    }

    @Override
    public boolean encodeElement(TreeNode2 descriptor, int index) {
        // Only records the element; nothing is written until the next value call, and a second
        // announcement before then overwrites the first.
        this.pendingDescriptor = descriptor;
        this.pendingIndex = index;
        // Always true, so no element is skipped on this side.
        return true;
    }

    @Override
    public void encodeBooleanElement(TreeNode2 descriptor, int index, boolean value) {
        composite().encodeBooleanElement(SerialBridge.toReal(descriptor), index, value);
    }

    @Override
    public void encodeByteElement(TreeNode2 descriptor, int index, byte value) {
        composite().encodeByteElement(SerialBridge.toReal(descriptor), index, value);
    }

    @Override
    public void encodeShortElement(TreeNode2 descriptor, int index, short value) {
        composite().encodeShortElement(SerialBridge.toReal(descriptor), index, value);
    }

    @Override
    public void encodeCharElement(TreeNode2 descriptor, int index, char value) {
        composite().encodeCharElement(SerialBridge.toReal(descriptor), index, value);
    }

    @Override
    public void encodeIntElement(TreeNode2 descriptor, int index, int value) {
        composite().encodeIntElement(SerialBridge.toReal(descriptor), index, value);
    }

    @Override
    public void encodeLongElement(TreeNode2 descriptor, int index, long value) {
        composite().encodeLongElement(SerialBridge.toReal(descriptor), index, value);
    }

    @Override
    public void encodeFloatElement(TreeNode2 descriptor, int index, float value) {
        composite().encodeFloatElement(SerialBridge.toReal(descriptor), index, value);
    }

    @Override
    public void encodeDoubleElement(TreeNode2 descriptor, int index, double value) {
        composite().encodeDoubleElement(SerialBridge.toReal(descriptor), index, value);
    }

    @Override
    public void encodeStringElement(TreeNode2 descriptor, int index, String value) {
        composite().encodeStringElement(SerialBridge.toReal(descriptor), index, value);
    }

    @Override
    public CanvasFactory encodeInlineElement(TreeNode2 descriptor, int index) {
        return new EncoderAdapter(composite().encodeInlineElement(SerialBridge.toReal(descriptor), index));
    }

    @Override
    public void encodeSerializableElement(TreeNode2 descriptor, int index, Serializer serializer, Object value) {
        composite().encodeSerializableElement(SerialBridge.toReal(descriptor), index, SerialBridge.toK(serializer), value);
    }

    @Override
    public void encodeNullableSerializableElement(TreeNode2 descriptor, int index, Serializer serializer, Object value) {
        composite().encodeNullableSerializableElement(SerialBridge.toReal(descriptor), index, SerialBridge.toK(serializer), value);
    }
}
