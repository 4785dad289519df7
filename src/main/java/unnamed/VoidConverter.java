/*
 * Releases the response body for calls whose result is discarded. The shared INSTANCE holds no
 * state.
 */
package unnamed;

/** For API methods that return Void: closes the body, the result is null. */
public final class VoidConverter implements BodyConverter {
    public static final VoidConverter INSTANCE = new VoidConverter();

    @Override
    public Object convert(Object value) {
        ((ResponsePayload) value).close();
        return null;
    }
}
