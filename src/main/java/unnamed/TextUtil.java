/*
 * Holds text helpers, mostly thin wrappers over Kotlin's StringsKt. indexOf applies Kotlin-style
 * default masks before delegating. text forwards every Material Text argument, including the
 * change and default masks, to TextKit.TextLabel.
 */
package unnamed;

import java.util.List;

/** Text helpers (Kotlin's StringsKt). Grab-bag: add members by insertion. */
public final class TextUtil {
    private TextUtil() {
    }

    /** True when null, empty or only whitespace. */
    public static boolean isBlank(CharSequence text) {
        if (text == null) {
            return true;
        }
        for (int i = 0; i < text.length(); i++) {
            // Uses Character.isWhitespace, which can differ from TextSupport.isBlank's CharSupport
            // check; an empty text is blank.
            if (!Character.isWhitespace(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /** The lines of the text, split at \r\n, \n and \r (Kotlin's lines()). */
    public static List lines(CharSequence text) {
        return kotlin.text.StringsKt.lines(text);
    }

    /** The text without leading and trailing whitespace (Kotlin's trim()). */
    public static CharSequence trim(CharSequence text) {
        return kotlin.text.StringsKt.trim(text);
    }

    /** The first character, or null when empty. */
    public static Character firstOrNull(CharSequence text) {
        // text must not be null; only empty text gives null.
        return text.length() == 0 ? null : text.charAt(0);
    }

    /**
     * Index of {@code needle} in {@code text} at or after {@code start} (Kotlin's indexOf with its
     * defaults mask: bit 2 = start absent, bit 4 = ignoreCase absent), or -1.
     */
    public static int indexOf(CharSequence text, String needle, int start, boolean ignoreCase, int defaults) {
        // A set default bit overrides whatever was passed. Example: defaults 6 searches from 0
        // without ignoring case, whatever start and ignoreCase hold.
        if ((defaults & 2) != 0) {
            start = 0;
        }
        if ((defaults & 4) != 0) {
            ignoreCase = false;
        }
        return kotlin.text.StringsKt.indexOf(text, needle, start, ignoreCase);
    }

    /** Material's Text (screens): see {@link UiText#materialText} (TextKit.TextLabel). */
    public static void text(Object text, UiModifier modifier, long color, long fontSize, Object fontStyle, Object fontWeight,
            long letterSpacing, Object textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines,
            Object onTextLayout, TextStyleSpec style, Object composer, int changed, int changed1, int mask) {
        // All three change/default ints are passed through unchanged, so their bit layout must
        // match TextLabel's.
        TextKit.TextLabel(text, modifier, color, fontSize, fontStyle, fontWeight, letterSpacing, textAlign, lineHeight, overflow, softWrap,
                maxLines, minLines, onTextLayout, style, composer, changed, changed1, mask);
    }
}
