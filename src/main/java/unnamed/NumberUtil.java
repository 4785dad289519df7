package unnamed;

/**
 * Static helpers of many areas. Members are added by whoever needs one.
 */
public final class NumberUtil {

    private NumberUtil() {
    }
}
