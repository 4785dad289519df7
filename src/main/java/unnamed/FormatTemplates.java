package unnamed;

/**
 * Static helpers of many areas. Members are added by whoever needs one.
 */
public final class FormatTemplates {

    private FormatTemplates() {
    }

    /** Appends {@code value} and {@code end} to a data-class toString builder and returns the text. */
    public static String closeWithInt(StringBuilder builder, int value, char end) {
        return builder.append(value).append(end).toString();
    }

    /** Writes hash to the slot just read and to the current node through setter (compose). */
    public static void update(Object hash, Object composer, Object value, Object setter) {
        ComposeHelpers.applyCompositeKeyHash(hash, composer, value, setter);
    }

    /** Writes hash to the slot just read and to the current node through setter (compose). */
    public static void applyKeyHash(Object hash, Object composer, Object value, Object setter) {
        ComposeHelpers.applyCompositeKeyHash(hash, composer, value, setter);
    }

    /** Sets the key hash on the current node when it changed, then runs block on the node (compose). */
    public static void v(Object hash, Object composer, Object setter, Object sameComposer, Object block) {
        ComposeUtilsKt.set(setter, composer, hash);
        ComposeUtilsKt.applyUpdate(block, sameComposer);
    }
}
