/*
 * A thin delegating wrapper.
 */
package unnamed;

/**
 * The project's JSON format (a JsonCodec) for callers that want the decoded value typed: Kotlin
 * code assigns decodeFromString's result to a typed variable.
 */
public final class TypedJson {
    public final JsonCodec codec;

    public TypedJson(JsonCodec codec) {
        this.codec = codec;
    }

    /**
     * Forwarded unchanged to the codec.
     */
    public String encodeToString(Serializer serializer, Object value) {
        return codec.encodeToString(serializer, value);
    }

    @SuppressWarnings("unchecked")
    public <T> T decodeFromString(Serializer serializer, String text) {
        // The cast is unchecked, so a wrong T fails with ClassCastException where the caller
        // assigns the result, not here.
        return (T) codec.decodeFromString(serializer, text);
    }
}
