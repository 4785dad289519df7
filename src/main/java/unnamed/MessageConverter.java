/*
 * Identity converter shared through INSTANCE; convert returns its argument unchanged.
 */
package unnamed;

/** Passes a request body through unchanged. */
public final class MessageConverter implements BodyConverter {
    public static final MessageConverter INSTANCE = new MessageConverter();

    @Override
    public Object convert(Object value) {
        return value;
    }
}
