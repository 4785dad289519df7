package unnamed;

/**
 * The project's JSON format (kotlinx.serialization.json Json) under its short name; JsonCodec is
 * the class doing the work.
 */
public abstract class i72 {

    /** Writes value as JSON text with serializer. */
    public abstract String encodeToString(Serializer serializer, Object value);

    /** Reads a value from JSON text with serializer. */
    public abstract Object decodeFromString(Serializer serializer, String text);

    /** Whether unquoted strings and other relaxed input are accepted. */
    public abstract boolean isLenient();
}
