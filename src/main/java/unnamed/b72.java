/*
 * Hands out the shared JSON element serializer instance on every call.
 */
package unnamed;

/**
 * The companion of the JSON element type (SerializableHolder): its serializer.
 */
public final class b72 {

    public final Serializer serializer() {
        return JsonElementSerializer.INSTANCE;
    }
}
