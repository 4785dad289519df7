/*
 * Static helpers of unrelated areas: reading a bounded system property, building a JSON decoding
 * exception, and scrolling a ScrollStateImpl by an amount.
 */
package unnamed;

import kotlinx.serialization.json.internal.JsonExceptionsKt;

/**
 * Static helpers of several areas; e makes a JSON decoding failure (kotlinx
 * JsonDecodingException) for the given message and input.
 */
public final class u02 {

    private u02() {
    }

    /**
     * The system property name as a number, defaultValue when it is not set; a value outside
     * [min, max] or not a number is an error (kotlinx systemProp).
     */
    public static long b0(long defaultValue, long min, long max, String name) {
        // The name comes last here but first in the systemProp call, after which come the default
        // and bounds.
        return kotlinx.coroutines.internal.SystemPropsKt.systemProp(name, defaultValue, min, max);
    }

    public static RuntimeException e(int offset, String input, String message) {
        // A non-negative offset adds the position prefix, e.g. offset 5 and message "x" give
        // "Unexpected JSON token at offset 5: x"; a negative offset leaves the message alone.
        String text = offset >= 0 ? "Unexpected JSON token at offset " + offset + ": " + message : message;
        return JsonExceptionsKt.decodingExceptionOf(text, input);
    }

    /**
     * Compose's suspend ScrollableState.scrollBy(value): the scroll here is done at once, so this
     * never suspends; returns the pixels used.
     */
    public static float W(ScrollStateImpl state, float value) {
        return state.scrollBy(value);
    }

    /**
     * Compose's suspend animateScrollBy(value, animationSpec): the scroll here ends at the
     * animation's end value at once; returns the pixels used.
     */
    public static float A(ScrollStateImpl state, float value, SpringSpec2 animationSpec) {
        return state.scrollBy(value);
    }
}
