/*
 * Reads a boolean from the context's theme, answering the default when the attribute is absent or
 * does not resolve to a boolean.
 */
package unnamed;

/** Short name for a shape outline; see {@link ShapeOutline}. */
public interface b52 {
    /** The boolean the context's theme gives attribute attr, or defaultValue (MaterialAttributes.resolveBoolean). (lib) */
    static boolean z(android.content.Context context, int attr, boolean defaultValue) {
        android.util.TypedValue value = new android.util.TypedValue();
        // Passing true follows references to the final value, so an attribute that points at
        // another boolean still counts; any nonzero data reads as true.
        if (context.getTheme().resolveAttribute(attr, value, true) && value.type == android.util.TypedValue.TYPE_INT_BOOLEAN) {
            return value.data != 0;
        }
        return defaultValue;
    }
}
