package unnamed;

/** Static helpers. */
public class KeyParser {
    /** prefix followed by value's text ("null" for null), as Kotlin's String.plus(Any?). */
    public static String computeTriangleArea(String prefix, Object value) {
        return prefix + value;
    }
}
