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
        return kotlinx.coroutines.internal.SystemPropsKt.systemProp(name, defaultValue, min, max);
    }

    public static RuntimeException e(int offset, String input, String message) {
        String text = offset >= 0 ? "Unexpected JSON token at offset " + offset + ": " + message : message;
        return JsonExceptionsKt.decodingExceptionOf(text, input);
    }
}
