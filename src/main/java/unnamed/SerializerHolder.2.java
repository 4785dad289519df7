package unnamed;

public final class SerializerHolder {
    /**
     * Always returns the shared ValueSerializer.INSTANCE.
     */
    public final TypeSerializer serializer() {
        return ValueSerializer.INSTANCE;
    }
}
