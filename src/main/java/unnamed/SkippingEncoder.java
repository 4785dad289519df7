/*
 * Every encode method is a no-op, so any value or serializer passed in is dropped without effect
 * or error.
 */
package unnamed;

/**
 * An encoder that discards what it is given (kotlinx.serialization NoOpEncoder): the target of an
 * inline element that the format chose to skip.
 */
public final class SkippingEncoder implements CanvasFactory {

    @Override
    public void encodeNull() {
    }

    @Override
    public void encodeBoolean(boolean value) {
    }

    @Override
    public void encodeByte(byte value) {
    }

    @Override
    public void encodeShort(short value) {
    }

    @Override
    public void encodeChar(char value) {
    }

    @Override
    public void encodeInt(int value) {
    }

    @Override
    public void encodeLong(long value) {
    }

    @Override
    public void encodeFloat(float value) {
    }

    @Override
    public void encodeDouble(double value) {
    }

    @Override
    public void encodeString(String value) {
    }

    /**
     * The index is not checked against the descriptor, so any value is accepted without complaint.
     */
    @Override
    public void encodeEnum(TreeNode2 enumDescriptor, int index) {
    }

    /**
     * The serializer is never called, so nested values of the skipped element are never visited.
     */
    @Override
    public void encodeSerializableValue(Serializer serializer, Object value) {
    }
}
