/*
 * Drains a response body into an okio Buffer and returns a StreamResponseBody holding the content
 * type's text (or null), the byte count and that buffer.
 */
package unnamed;

import java.io.IOException;

/** Reads a response body fully into memory and closes it; the copy can be read after the call. */
public final class BufferingConverter implements BodyConverter {
    public static final BufferingConverter INSTANCE = new BufferingConverter();

    @Override
    public Object convert(Object value) throws IOException {
        ResponsePayload body = (ResponsePayload) value;
        try {
            okio.Buffer buffer = new okio.Buffer();
            body.source().readAll(buffer);
            iw2 type = body.c();
            return new StreamResponseBody(type != null ? type.toString() : null, buffer.size(), new y44(buffer));
        } finally {
            // Runs even when reading fails, so the original body is always closed; the returned
            // copy no longer needs it.
            body.close();
        }
    }
}
