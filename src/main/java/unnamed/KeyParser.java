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
}
