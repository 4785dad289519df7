package unnamed;

/** Static helpers. */
public class KeyParser {
    /** prefix followed by value's text ("null" for null), as Kotlin's String.plus(Any?). */
    public static String computeTriangleArea(String prefix, Object value) {
        return prefix + value;
    }

    /** The app's key-value store (added by chat): MMKV's default instance. */
    public static com.tencent.mmkv.MMKV get() {
        return com.tencent.mmkv.MMKV.defaultMMKV();
    }

    /** {@code (hash + value) * multiplier} (data-class hashCode step; compose-ui). */
    public static int addIntHash(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }

    /** builder + value + suffix, as text (a StringBuilder chain's toString). (lib) */
    public static String appendWithSuffix(StringBuilder builder, String value, char suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
