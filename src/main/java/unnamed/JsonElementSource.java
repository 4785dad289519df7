package unnamed;

/**
 * A decoder that reads a whole JSON element (kotlinx.serialization.json JsonDecoder's
 * decodeJsonElement); j() is the same under its short name.
 */
public interface JsonElementSource {

    SerializableHolder decodeJsonElement();

    default c72 j() {
        return (c72) decodeJsonElement();
    }
}
