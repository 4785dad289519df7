/*
 * Static helpers for screens. text and settingRow pass their arguments straight on to AppText.text
 * and AppWidgets.settingsRow. The two coerceIn overloads clamp a value into a closed range after
 * rejecting an empty one. Nothing is kept between calls.
 */
package unnamed;

/** Screen helpers under this name (grab-bag: add members by insertion). */
public final class UiSupport {
    /**
     * The constructor is private, so the class only holds static members.
     */
    private UiSupport() {
    }

    /** The app's body text: see {@link AppText#text}. */
    public static void text(Object text, UiModifier modifier, Object tone, Object role, long color, Object fontWeight, long letterSpacing,
            Object textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Object onTextLayout,
            Object onClick, Object composer, int changed, int changed1, int defaults) {
        AppText.text(text, modifier, tone, role, color, fontWeight, letterSpacing, textAlign, lineHeight, overflow, softWrap,
                maxLines, minLines, onTextLayout, onClick, composer, changed, changed1, defaults);
    }

    /** Kotlin's coerceIn for ints: value clamped to [min, max] (min > max is an error). (dr3b) */
    public static int coerceIn(int value, int min, int max) {
        // An inverted range is rejected before any clamping, so coerceIn(5, 10, 0) throws instead
        // of returning a bound. min == max is allowed and always yields that value.
        if (min > max) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max
                    + " is less than minimum " + min + ".");
        }
        // Example: coerceIn(12, 0, 10) gives 10, coerceIn(-3, 0, 10) gives 0 and coerceIn(7, 0,
        // 10) gives 7.
        return value < min ? min : (value > max ? max : value);
    }

    /** Kotlin's coerceIn for floats: value clamped to [min, max]. */
    public static float coerceIn(float value, float min, float max) {
        // NaN bounds are not caught here, because min > max is false when either side is NaN. A
        // NaN max or a NaN value then comes out of Math.min as NaN.
        if (min > max) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + ".");
        }
        // Math.min handles the upper side. Example: coerceIn(1.5f, 0f, 1f) gives 1f and
        // coerceIn(-0.2f, 0f, 1f) gives 0f.
        return value < min ? min : Math.min(value, max);
    }

    /** The app's settings row: see {@link AppWidgets#settingsRow}. */
    public static void settingRow(String title, long titleColor, UiModifier modifier, long accentColor, String subtitle, String trailingText,
            Object trailingContent, boolean showArrow, boolean showDivider, float verticalPadding, float horizontalPadding, Object onClick,
            Object composer, int changed, int changed1, int defaults) {
        // Of the three Compose masks, only defaults is handed on with the composer.
        AppWidgets.settingsRow(title, titleColor, modifier, accentColor, subtitle, trailingText, trailingContent, showArrow, showDivider,
                verticalPadding, horizontalPadding, onClick, composer, defaults);
    }
}
