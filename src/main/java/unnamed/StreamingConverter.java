/*
 * A stateless identity converter: convert returns its argument unchanged, so one shared INSTANCE
 * serves every caller.
 */
package unnamed;

/** Hands a response body over as it is, unread (for {@link StreamingBody} methods). */
public final class StreamingConverter implements BodyConverter {
    public static final StreamingConverter INSTANCE = new StreamingConverter();

    @Override
    public Object convert(Object value) {
        return value;
    }
}
