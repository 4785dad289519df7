/*
 * Declares how a structure is read element by element. A caller loops on decodeElementIndex until
 * it returns DECODE_DONE, reads each index with the matching typed decode…Element method, and then
 * calls endStructure. By default elements come in input order rather than sequentially, no
 * collection size is known up front, and ending a structure does nothing. The oh0 short names at
 * the end forward to the long-named methods.
 */
package unnamed;

/**
 * The project's structure decoder (kotlinx.serialization CompositeDecoder): element indexes in
 * the order the input gives them, -1 at the end, -3 for an unknown name.
 */
public interface Describable extends oh0 {

    int DECODE_DONE = -1;
    /**
     * Returned for an input name the descriptor does not have; DescriptorImpl.indexOfName returns
     * it for names it lacks.
     */
    int UNKNOWN_NAME = -3;

    int decodeElementIndex(TreeNode2 descriptor);

    default void endStructure(TreeNode2 descriptor) {
    }

    default boolean decodeSequentially() {
        return false;
    }

    default int decodeCollectionSize(TreeNode2 descriptor) {
        // -1 means the size is not known in advance, so the caller keeps asking
        // decodeElementIndex.
        return -1;
    }

    boolean decodeBooleanElement(TreeNode2 descriptor, int index);

    byte decodeByteElement(TreeNode2 descriptor, int index);

    short decodeShortElement(TreeNode2 descriptor, int index);

    char decodeCharElement(TreeNode2 descriptor, int index);

    int decodeIntElement(TreeNode2 descriptor, int index);

    long decodeLongElement(TreeNode2 descriptor, int index);

    float decodeFloatElement(TreeNode2 descriptor, int index);

    double decodeDoubleElement(TreeNode2 descriptor, int index);

    String decodeStringElement(TreeNode2 descriptor, int index);

    DecoderInput decodeInlineElement(TreeNode2 descriptor, int index);

    Object decodeSerializableElement(TreeNode2 descriptor, int index, Serializer deserializer, Object previousValue);

    Object decodeNullableSerializableElement(TreeNode2 descriptor, int index, Serializer deserializer, Object previousValue);

    // ---- short names (oh0) ----

    @Override
    default int g(vn4 descriptor) {
        // Each short name only forwards: g to decodeElementIndex, l to decodeStringElement, a to
        // decodeInlineElement, p to endStructure.
        return decodeElementIndex(descriptor);
    }

    @Override
    default String l(vn4 descriptor, int index) {
        return decodeStringElement(descriptor, index);
    }

    @Override
    default tr0 a(vn4 descriptor, int index) {
        return decodeInlineElement(descriptor, index);
    }

    @Override
    default void p(vn4 descriptor) {
        endStructure(descriptor);
    }
}
