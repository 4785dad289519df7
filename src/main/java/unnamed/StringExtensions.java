package unnamed;

import java.util.List;

/** Kotlin text functions under the name the layout uses. */
public final class StringExtensions {
    private StringExtensions() {
    }

    public static List split(String text, char[] delimiters, int mask) {
        return StringUtils.split(text, delimiters, mask);
    }

    public static String trim(String text) {
        return DgText.trim(text);
    }
}
