/*
 * Maps Kotlin's variance enum onto a short-named enum with the same three constants.
 */
package unnamed;

import kotlin.reflect.KVariance;

/** A type argument's variance (kotlin KVariance) under its short name: INVARIANT, IN, OUT. */
public enum r82 {
    INVARIANT,
    IN,
    OUT;

    /** The variance of a kotlin projection (null for a star projection). */
    public static r82 of(KVariance variance) {
        // Lookup by ordinal relies on these constants being declared in KVariance's order.
        // Reordering them would map IN and OUT wrongly.
        return variance == null ? null : values()[variance.ordinal()];
    }
}
