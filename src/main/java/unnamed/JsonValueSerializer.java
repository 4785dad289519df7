package unnamed;

/**
 * Another name for the JsonElement serializer; INSTANCE is JsonElementSerializer.INSTANCE.
 */
public final class JsonValueSerializer {
    public static final TypeSerializer INSTANCE = JsonElementSerializer.INSTANCE;

    private JsonValueSerializer() {
    }
}
