/*
 * One conversion step for HTTP bodies, which may fail with IOException.
 */
package unnamed;

import java.io.IOException;

/** Converts an HTTP body to or from the value an API method takes or returns. */
public interface BodyConverter {
    Object convert(Object value) throws IOException;
}
