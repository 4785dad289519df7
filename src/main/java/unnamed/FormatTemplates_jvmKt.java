/*
 * Two data-class helpers: one hash step for a float field, and the start of a toString builder.
 */
package unnamed;

/** toString and hashCode helpers of data classes. */
public final class FormatTemplates_jvmKt {
    private FormatTemplates_jvmKt() {
    }

    /** {@code (hash + hash of value) * multiplier}. */
    public static int combineFloat(float value, int hash, int multiplier) {
        return (hash + Float.hashCode(value)) * multiplier;
    }

    /** A builder holding the three parts. */
    public static StringBuilder startBuilder(String a, String b, String c) {
        // Returns the builder rather than a String so the caller can append more fields.
        return new StringBuilder().append(a).append(b).append(c);
    }
}
