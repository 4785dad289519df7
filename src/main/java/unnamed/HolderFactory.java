/*
 * Null-safe factories: each overload maps a null argument to the shared NullLiteral instead of a
 * primitive.
 */
package unnamed;

/**
 * Makes JSON primitives of the element tree (kotlinx.serialization.json JsonPrimitive(...)):
 * a string gives a string literal, a number or boolean an unquoted one, null gives JsonNull.
 */
public final class HolderFactory {

    private HolderFactory() {
    }

    public static PrimitiveNode of(String value) {
        // The second argument to j72 is true only here, in the string overload; the number and
        // boolean overloads pass false.
        return value == null ? NullLiteral.INSTANCE : new j72(value, true);
    }

    public static PrimitiveNode of(Number value) {
        return value == null ? NullLiteral.INSTANCE : new j72(value, false);
    }

    public static PrimitiveNode of(Boolean value) {
        return value == null ? NullLiteral.INSTANCE : new j72(value, false);
    }
}
