/*
 * Stateless singleton. convert casts its input to ResponsePayload, closes it and returns
 * UnitValue.INSTANCE rather than kotlin.Unit.
 */
package unnamed;

/** For API methods that return Unit: closes the body, the result is the Unit value. */
public final class UnitConverter implements BodyConverter {
    public static final UnitConverter INSTANCE = new UnitConverter();

    @Override
    public Object convert(Object value) {
        ((ResponsePayload) value).close();
        return UnitValue.INSTANCE;
    }
}
