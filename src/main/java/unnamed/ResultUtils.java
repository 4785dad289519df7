package unnamed;

/**
 * Making kotlin Result values: a success is the value itself.
 */
public final class ResultUtils {

    private ResultUtils() {
    }

    /** Result.success(value). */
    public static Object success(Object value) {
        return value;
    }
}
