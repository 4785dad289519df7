/*
 * Checks that an object is a MeasurePolicy and returns it cast, failing with an exception
 * otherwise.
 */
package unnamed;

/**
 * Turns a measure policy of any of the code's names into a {@link MeasurePolicy}. Every policy
 * name is an interface extending MeasurePolicy, so this only checks the value.
 */
public final class MeasurePolicies {
    private MeasurePolicies() {
    }

    public static MeasurePolicy of(Object policy) {
        if (policy instanceof MeasurePolicy) {
            return (MeasurePolicy) policy;
        }
        // Null fails here as well, because instanceof is false for null.
        throw new IllegalArgumentException("Not a measure policy: " + policy);
    }
}
