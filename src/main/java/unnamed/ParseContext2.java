/*
 * Gives the project's JSON codec a shared default instance built on kotlinx Json.Default, and a
 * parse method that forwards to decodeFromString.
 */
package unnamed;

/**
 * Another name for the project's JSON format (JsonCodec); DEFAULT has the default settings and
 * parse reads a value from JSON text.
 */
public abstract class ParseContext2 extends i72 {
    public static final ParseContext2 DEFAULT = new JsonCodec(kotlinx.serialization.json.Json.Default);

    public Object parse(Serializer serializer, String text) {
        return decodeFromString(serializer, text);
    }
}
