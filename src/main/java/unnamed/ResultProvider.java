/*
 * Supplies a lazily built failure text through three interchangeable methods that forward in a
 * ring: invoke to getMessage, getMessage to describe, and describe back to invoke.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * A lazily built message (a Kotlin `() -> String`) of the date-time format parser: the text of a
 * parse failure. One method under several names: invoke, getMessage, describe; each default calls
 * the next, round to invoke, so an implementer overrides exactly one.
 */
public interface ResultProvider extends Function0 {
    @Override
    default Object invoke() {
        return getMessage();
    }

    default String getMessage() {
        return describe();
    }

    default String describe() {
        // The cast throws ClassCastException if an overriding invoke returns something that is not
        // a String.
        return (String) invoke();
    }
}
