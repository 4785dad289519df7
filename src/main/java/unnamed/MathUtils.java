package unnamed;

/**
 * Static helpers of many areas (numbers, small string builders, ...). Members are added by
 * whoever needs one.
 */
public final class MathUtils {

    private MathUtils() {
    }

    /** Appends middle and end to builder and returns the whole text. */
    public static String finish(StringBuilder builder, String middle, String end) {
        builder.append(middle);
        builder.append(end);
        return builder.toString();
    }

    /** Appends {@code value} and {@code end} to a data-class toString builder and returns the text. */
    public static String appendWithSuffix(StringBuilder builder, float value, char end) {
        return builder.append(value).append(end).toString();
    }

    /** Writes hash to the slot just read and to the current node through setter (compose). */
    public static void applyKeyHash(Object hash, Object composer, Object value, Object setter) {
        ComposeHelpers.applyCompositeKeyHash(hash, composer, value, setter);
    }

    /** Writes hash to the slot just read and to the current node through setter (compose). */
    public static void updateKeyHash(Object hash, Object composer, Object value, Object setter) {
        ComposeHelpers.applyCompositeKeyHash(hash, composer, value, setter);
    }

    /** Sets the key hash on the current node when it changed, then runs block on the node (compose). */
    public static void setKeyHashAndInit(Object hash, Object composer, Object setter, Object sameComposer, Object block) {
        ComposeUtilsKt.set(setter, composer, hash);
        ComposeUtilsKt.applyUpdate(block, sameComposer);
    }
}
