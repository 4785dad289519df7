package unnamed;

import java.util.Objects;

/** Static helpers of many areas. Members are added by whoever needs one. */
public class Common {
    public Common() {
    }

    /** Kotlin ==: both null, or a.equals(b). */
    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
