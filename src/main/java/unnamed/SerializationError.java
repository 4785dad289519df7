/*
 * Gives project code its own subclass of kotlinx's SerializationException, built from a message
 * only.
 */
package unnamed;

import kotlinx.serialization.SerializationException;

/**
 * A failure while serializing or deserializing (kotlinx SerializationException).
 */
public class SerializationError extends SerializationException {

    public SerializationError(String message) {
        super(message);
    }
}
