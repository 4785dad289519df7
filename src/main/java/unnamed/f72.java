/*
 * Exposes the kotlinx JsonElement serializer singleton through a short-named static field that is
 * set when the class loads.
 */
package unnamed;

/**
 * The JsonElement serializer under its short name, named by the serializable mark of
 * SerializableHolder; INSTANCE is JsonElementSerializer.INSTANCE.
 */
public final class f72 {
    public static final JsonElementSerializer INSTANCE = JsonElementSerializer.INSTANCE;

    private f72() {
    }
}
