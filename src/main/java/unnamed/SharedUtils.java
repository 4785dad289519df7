/*
 * Holds static helpers that forward to UiModifiers; withSpacing applies the same padding on every
 * side.
 */
package unnamed;

/** Grab-bag of small shared helpers; owners add the members their files call. */
public class SharedUtils {
    public SharedUtils() {
    }

    /** Modifier.padding(all dp): the space around ClawScreenLambda 3's page spinner. (claw) */
    public static Modifier withSpacing(UiModifier modifier, float all) {
        return UiModifiers.padding(modifier, all);
    }
}
