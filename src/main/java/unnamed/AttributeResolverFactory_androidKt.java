/*
 * A single helper that joins a text prefix and an int.
 */
package unnamed;

/** String building helpers. */
public final class AttributeResolverFactory_androidKt {
    private AttributeResolverFactory_androidKt() {
    }

    /** prefix followed by the decimal value. */
    public static String concatInt(int value, String prefix) {
        // concatInt(5, "id") yields "id5": the prefix comes first even though it is the second
        // parameter.
        return prefix + value;
    }
}
