/*
 * Holds static one-liners that delegate: layout forwards to UiModifiers.layout and equal forwards
 * to Objects.equals.
 */
package unnamed;

import java.util.Objects;

/** Static helpers of many areas. Members are added by whoever needs one. */
public class Common {
    public Common() {
    }

    /** Kotlin ==: both null, or a.equals(b). */
    /** Modifier.layout { }: m then a layout modifier running measureBlock (scope, measurable, boxed constraints). (dr3b) */
    public static Modifier layout(UiModifier m, Object measureBlock) {
        return UiModifiers.layout(m, measureBlock);
    }

    public static boolean equal(Object a, Object b) {
        // Objects.equals never calls equals on a null first argument, so equal(null, x) is true
        // only when x is null.
        return Objects.equals(a, b);
    }
}
