package unnamed;

/**
 * Static helpers of many areas. Members are added by whoever needs one.
 */
public final class CharUtils {

    private CharUtils() {
    }

    /** A channel with a buffer of capacity elements; overflow says what a full buffer does. */
    public static EventChannel create(int capacity, OverflowPolicy overflow) {
        return new EventChannel(capacity, overflow.toBufferOverflow());
    }

    /** The display metrics of a context's resources. */
    public static android.util.DisplayMetrics metrics(android.content.Context context) {
        return context.getResources().getDisplayMetrics();
    }

    /** flow run on dispatcher (kotlinx flowOn). */
    public static kotlinx.coroutines.flow.Flow flowOn(kotlinx.coroutines.flow.Flow flow, kotlin.coroutines.CoroutineContext dispatcher) {
        return RequestFlows.flowOn(flow, dispatcher);
    }

    public static boolean isWhitespace(char c) {
        return DgText.isWhitespace(c);
    }

    public static char toUpperCase(char c) {
        return Character.toUpperCase(c);
    }

    public static int checkRadix(int radix) {
        if (radix < Character.MIN_RADIX || radix > Character.MAX_RADIX) {
            throw new IllegalArgumentException("radix " + radix + " was not in valid range 2..36");
        }
        return radix;
    }
}
