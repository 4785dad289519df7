/*
 * A SerializationException subclass that carries only a message, so existing catches of
 * SerializationException also catch it.
 */
package unnamed;

import kotlinx.serialization.SerializationException;

/** No serializer is known for a type (kotlinx's SerializationException of a failed lookup). */
public class SerializerNotFoundException extends SerializationException {
    public SerializerNotFoundException(String message) {
        super(message);
    }
}
