/*
 * The defaults cover the nullable path: decodeNotNullMark reports a value present and decodeNull
 * returns null, so a decoder that never meets nulls needs only the primitive, enum and structure
 * readers. decodeNullableSerializableValue chooses between them, and x and m let callers of the
 * tr0 names reach beginStructure and decodeInt.
 */
package unnamed;

/**
 * The project's decoder (kotlinx.serialization Decoder): single values, and beginStructure for a
 * structure decoder (Describable). DecoderAdapter runs it on a decoder of the served kotlinx Json;
 * NodeScope reads a JSON element tree.
 */
public interface DecoderInput extends tr0 {

    /** False when the next value is null. */
    default boolean decodeNotNullMark() {
        return true;
    }

    /** Consumes a null and returns it. */
    default Object decodeNull() {
        return null;
    }

    boolean decodeBoolean();

    byte decodeByte();

    short decodeShort();

    char decodeChar();

    int decodeInt();

    long decodeLong();

    float decodeFloat();

    double decodeDouble();

    String decodeString();

    int decodeEnum(TreeNode2 enumDescriptor);

    /**
     * By default an inline value is read by this same decoder, since an inline class is read as
     * its single underlying value.
     */
    default DecoderInput decodeInline(TreeNode2 descriptor) {
        return this;
    }

    Describable beginStructure(TreeNode2 descriptor);

    default Object decodeSerializableValue(Serializer deserializer) {
        // Hands this decoder to the serializer, which calls back into the readers above.
        return deserializer.deserialize(this);
    }

    default Object decodeNullableSerializableValue(Serializer deserializer) {
        return decodeNotNullMark() ? decodeSerializableValue(deserializer) : decodeNull();
    }

    // ---- short names (tr0) ----

    @Override
    default oh0 x(vn4 descriptor) {
        return beginStructure(descriptor);
    }

    @Override
    default int m() {
        return decodeInt();
    }
}
