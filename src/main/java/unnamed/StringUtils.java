/*
 * Kotlin-style text helpers over String, CharSequence and StringBuilder. Many methods forward to
 * DgText for trimming, searching, splitting and line breaking, while the rest are written directly
 * with java.lang.String calls. Several overloads and differently named methods return the same
 * result, so callers can use whichever name they expect. Where an int mask is read, bit 2 resets a
 * start index and bit 4 overrides ignoreCase or limit, following the default-argument mask
 * convention. The class keeps no state.
 */
package unnamed;

import java.util.List;
import java.util.ArrayList;
/**
 * Static helpers of many areas. Members are added by whoever needs one.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /**
     * True when text is null, empty or only whitespace (kotlin isNullOrBlank: the callers hand it
     * optional regex groups, such as the ArchiMate group's name and id).
     */
    public static boolean isBlank(CharSequence text) {
        // The null check comes first, so Kotlin's isBlank only ever sees a real sequence.
        return text == null || kotlin.text.StringsKt.isBlank(text);
    }

    public static String trim(CharSequence text) {
        // The CharSequence is turned into a String before DgText trims it, so a StringBuilder
        // passed in is left unchanged.
        return DgText.trim(text.toString());
    }

    public static String trim(String text) {
        return DgText.trim(text);
    }

    public static String trimStart(String text) {
        return DgText.trimStart(text);
    }

    public static String trimEnd(String text) {
        return DgText.trimEnd(text);
    }

    public static String trimChar(String text, char c) {
        // The single character is wrapped in a one-element array because DgText.trimChars takes a
        // set of characters.
        return DgText.trimChars(text, new char[]{c});
    }

    public static String trimChars(String text, char a, char b) {
        return DgText.trimChars(text, new char[]{a, b});
    }

    public static String trimSpaces(CharSequence text) {
        return DgText.trim(text.toString());
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return DgText.startsWith(text, prefix, ignoreCase);
    }

    public static boolean endsWith(String text, String suffix, boolean ignoreCase) {
        return DgText.endsWith(text, suffix, ignoreCase);
    }

    public static boolean contains(String text, String other, boolean ignoreCase) {
        // Any non-negative index from DgText.indexOf counts as found.
        return DgText.indexOf(text, other, 0, ignoreCase) >= 0;
    }

    public static boolean contains(String text, char c) {
        return text.indexOf(c) >= 0;
    }

    public static boolean containsChar(CharSequence text, char c) {
        return text.toString().indexOf(c) >= 0;
    }

    public static boolean containsChar(String text, char c) {
        return text.indexOf(c) >= 0;
    }

    public static boolean containsText(String text, String other, boolean ignoreCase) {
        return DgText.indexOf(text, other, 0, ignoreCase) >= 0;
    }

    public static int indexOf(String text, String other, int startIndex, boolean ignoreCase, int mask) {
        // Bit 2 of mask replaces startIndex with 0, and bit 4 forces a case-sensitive search; for
        // example, mask 6 searches from the start with ignoreCase false, whatever was passed.
        return DgText.indexOf(text, other, (mask & 2) != 0 ? 0 : startIndex, (mask & 4) != 0 ? false : ignoreCase);
    }

    public static int indexOf(String text, char c, int startIndex, int mask) {
        // Negative start indexes are clamped to 0; String.indexOf itself returns -1 when the start
        // lies past the end.
        return text.indexOf(c, (mask & 2) != 0 ? 0 : Math.max(0, startIndex));
    }

    public static int indexOfChar(String text, char c, int startIndex, int mask) {
        return indexOf(text, c, startIndex, mask);
    }

    public static int lastIndexOf(String text, char c, int startIndex, int mask) {
        // Bit 2 starts the backward search at the last character; otherwise startIndex is used as
        // given, and String.lastIndexOf returns -1 when it is negative.
        return text.lastIndexOf(c, (mask & 2) != 0 ? text.length() - 1 : startIndex);
    }

    public static int indexOfAny(int start, String text, String chars) {
        // Scans forward from start, clamped at 0, and returns the first index whose character
        // appears anywhere in chars; "a=b;c" with chars ";=" from 0 gives 1.
        for (int i = Math.max(0, start); i < text.length(); i++) {
            if (chars.indexOf(text.charAt(i)) >= 0) {
                return i;
            }
        }
        return -1;
    }

    public static Character charAtOrNull(String text, int index) {
        // Out-of-range indexes, negative or past the end, give null instead of throwing; a found
        // character is boxed.
        return index >= 0 && index < text.length() ? Character.valueOf(text.charAt(index)) : null;
    }

    public static Character charAtOrNull(StringBuilder text, int index) {
        return index >= 0 && index < text.length() ? Character.valueOf(text.charAt(index)) : null;
    }

    public static char firstChar(String text) {
        if (text.isEmpty()) {
            // Empty text throws NoSuchElementException rather than returning a placeholder
            // character.
            throw new java.util.NoSuchElementException("Char sequence is empty.");
        }
        return text.charAt(0);
    }

    public static char lastChar(String text) {
        if (text.isEmpty()) {
            throw new java.util.NoSuchElementException("Char sequence is empty.");
        }
        return text.charAt(text.length() - 1);
    }

    public static boolean isBlankText(String text) {
        // Null counts as blank; otherwise the text is blank when nothing is left after
        // DgText.trim.
        return text == null || DgText.trim(text).isEmpty();
    }

    public static List lines(String text) {
        return DgText.lines(text);
    }

    public static List splitLines(String text) {
        return DgText.lines(text);
    }

    public static String remove(String text, String part) {
        // Every occurrence of part is removed, matched literally rather than as a regex.
        return text.replace(part, "");
    }

    public static String removeChars(String text, String chars) {
        // Builds a new string that keeps each character not listed in chars; "a-b_c" with "-_"
        // gives "abc".
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            if (chars.indexOf(text.charAt(i)) < 0) {
                sb.append(text.charAt(i));
            }
        }
        return sb.toString();
    }

    public static String removePrefix(String text, String prefix) {
        return text.startsWith(prefix) ? text.substring(prefix.length()) : text;
    }

    public static String removeSuffix(String text, String suffix) {
        return text.endsWith(suffix) ? text.substring(0, text.length() - suffix.length()) : text;
    }

    public static String removeSurrounding(String text, String delimiter) {
        // The length check stops one short text from matching both ends with the same characters:
        // "'" with delimiter "'" has length 1, below 2, and is returned unchanged instead of
        // reaching substring with an end before its start.
        if (text.length() >= 2 * delimiter.length() && text.startsWith(delimiter) && text.endsWith(delimiter)) {
            return text.substring(delimiter.length(), text.length() - delimiter.length());
        }
        return text;
    }

    public static String removeSurrounding(String text, char delimiter) {
        return removeSurrounding(text, String.valueOf(delimiter));
    }

    public static String replace(String text, String old, String replacement) {
        return text.replace(old, replacement);
    }

    public static String strip(String text) {
        return DgText.trim(text);
    }

    public static List split(String text, String[] delimiters, int limit, int mask) {
        // Bit 4 of mask forces limit to 0 before DgText.split.
        return DgText.split(text, delimiters, (mask & 4) != 0 ? 0 : limit);
    }

    public static List splitBy(String text, String[] delimiters, int limit, int mask) {
        return split(text, delimiters, limit, mask);
    }

    public static List splitByStrings(String text, String[] delimiters, int limit, int mask) {
        return split(text, delimiters, limit, mask);
    }

    public static List split(String text, char[] delimiters, int mask) {
        // Each delimiter character becomes a one-character string, so the string-based
        // DgText.split can be reused with limit 0.
        String[] ds = new String[delimiters.length];
        for (int i = 0; i < delimiters.length; i++) {
            ds[i] = String.valueOf(delimiters[i]);
        }
        return DgText.split(text, ds, 0);
    }

    public static List splitByChars(String text, char[] delimiters, int mask) {
        return split(text, delimiters, mask);
    }

    public static String substringAfter(String text, String delimiter) {
        int i = text.indexOf(delimiter);
        // With no delimiter found, the whole text comes back, unlike the overloads that take a
        // missing value.
        return i < 0 ? text : text.substring(i + delimiter.length());
    }

    public static String substringAfter(String text, char delimiter, String missing) {
        int i = text.indexOf(delimiter);
        return i < 0 ? missing : text.substring(i + 1);
    }

    public static String substringAfterChar(String text, char delimiter, String missing) {
        return substringAfter(text, delimiter, missing);
    }

    public static String substringAfterLast(String text, char delimiter, String missing) {
        // Searches from the end, so "a.b.c" with '.' gives "c".
        int i = text.lastIndexOf(delimiter);
        return i < 0 ? missing : text.substring(i + 1);
    }

    public static String substringBefore(String text, String delimiter) {
        int i = text.indexOf(delimiter);
        // Keeps the text before the first delimiter, or all of it when there is none: "k=v" with
        // "=" gives "k".
        return i < 0 ? text : text.substring(0, i);
    }

    public static String substringBeforeChar(String text, char delimiter, String missing) {
        int i = text.indexOf(delimiter);
        return i < 0 ? missing : text.substring(0, i);
    }

    public static String substringUntil(CharSequence text, String delimiter) {
        return substringBefore(text.toString(), delimiter);
    }

    public static String substringUntil(String text, String delimiter) {
        return substringBefore(text, delimiter);
    }

    public static String take(int n, String text) {
        // n is clamped to 0..length, so a negative n gives "" and an n past the end gives the
        // whole text.
        return text.substring(0, Math.min(Math.max(0, n), text.length()));
    }

    /** s without its first n characters (Kotlin's drop). */
    public static String drop(int n, String s) {
        // A negative n counts as 0, and an n beyond the length gives "".
        return s.substring(Math.min(Math.max(0, n), s.length()));
    }

    /** s without its last n characters (Kotlin's dropLast). */
    public static String dropLast(int n, String s) {
        // Example: "abc" with n 5 gives end max(0, 3 - 5) = 0, so ""; a negative n drops nothing.
        return s.substring(0, Math.max(0, s.length() - Math.max(0, n)));
    }

    public static boolean endsWithChar(CharSequence s, char c) {
        return s.length() > 0 && s.charAt(s.length() - 1) == c;
    }

    public static boolean startsWithChar(CharSequence s, char c) {
        return s.length() > 0 && s.charAt(0) == c;
    }

    public static boolean startsWith(CharSequence s, char c) {
        return s.length() > 0 && s.charAt(0) == c;
    }

    /** Kotlin's indexOf(string, startIndex, ignoreCase); mask is the default-argument mask. */
    public static int indexOfString(String text, String part, int from, boolean ignoreCase, int mask) {
        if (!ignoreCase) {
            // Without ignoreCase, the plain String search is used, with a negative from clamped to
            // 0.
            return text.indexOf(part, Math.max(0, from));
        }
        // The case-insensitive path tries every start where part still fits and checks it with
        // regionMatches; for example, "xABc" with "bC" from 0 gives 2.
        for (int i = Math.max(0, from); i + part.length() <= text.length(); i++) {
            if (text.regionMatches(true, i, part, 0, part.length())) {
                return i;
            }
        }
        return -1;
    }

    /** Kotlin's split(vararg delimiters): the pieces between any of the characters. */
    public static List splitChars(String s, char[] delimiters, int mask) {
        ArrayList out = new ArrayList();
        int start = 0;
        for (int i = 0; i < s.length(); i++) {
            // Each character is tested against every delimiter; on the first hit, the piece since
            // start is added and the next piece begins just after it.
            for (char d : delimiters) {
                if (s.charAt(i) == d) {
                    out.add(s.substring(start, i));
                    start = i + 1;
                    break;
                }
            }
        }
        // The remainder is always added, so text with no delimiter gives a one-item list and a
        // trailing delimiter gives a trailing ""; "a,b;" with ',' and ';' gives ["a", "b", ""].
        out.add(s.substring(start));
        return out;
    }

    /** s without the run of c at its end (Kotlin's trimEnd(c)). */
    public static String trimTrailingChar(String s, char c) {
        int end = s.length();
        // Only the run touching the end is removed: "x--a--" with '-' gives "x--a".
        while (end > 0 && s.charAt(end - 1) == c) {
            end--;
        }
        return s.substring(0, end);
    }

    /** s without the run of c at its start (Kotlin's trimStart(c)). */
    public static String trimLeadingChar(String s, char c) {
        int start = 0;
        // A string made only of c shrinks to "".
        while (start < s.length() && s.charAt(start) == c) {
            start++;
        }
        return s.substring(start);
    }

    /** The text after the first c, or s itself when there is none (Kotlin's substringAfter). */
    public static String substringAfter(String s, char c) {
        int i = s.indexOf(c);
        return i < 0 ? s : s.substring(i + 1);
    }

    /** Removes trailing whitespace from sb in place and returns it (Kotlin's trimEnd on a builder). */
    public static StringBuilder trimEnd(StringBuilder sb) {
        int end = sb.length();
        // Works on the caller's builder: setLength cuts the whitespace off that same object, which
        // is also returned.
        while (end > 0 && Character.isWhitespace(sb.charAt(end - 1))) {
            end--;
        }
        sb.setLength(end);
        return sb;
    }

    /** s with every c replaced by replacement. */
    public static String replaceChar(String s, char c, char replacement) {
        return s.replace(c, replacement);
    }

    /** Kotlin's isNullOrEmpty (added by media). */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /** Kotlin's CharSequence.indexOfAny(chars, startIndex, ignoreCase): first index of any of chars, or -1. */
    public static int indexOfAny(CharSequence text, char[] chars, int startIndex, boolean ignoreCase) {
        // Delegates to Kotlin, passing startIndex and ignoreCase through unchanged.
        return kotlin.text.StringsKt.indexOfAny(text, chars, startIndex, ignoreCase);
    }

    /** text without leading and trailing whitespace (Kotlin's String.trim(): Character.isWhitespace and Kotlin's whitespace). */
    public static CharSequence trimText(String text) {
        return kotlin.text.StringsKt.trim((CharSequence) text);
    }

    /** text padded at the start with '0' to length characters (Kotlin's padStart(length, '0')); longer text is kept. (adb) */
    public static String padStart(int length, String text) {
        // Example: length 4 and "7" gives "0007".
        return kotlin.text.StringsKt.padStart(text, length, '0');
    }

    /** The text after the last delimiter, or missing when there is none (Kotlin's substringAfterLast). (s4g) */
    public static String afterLast(String text, char delimiter, String missing) {
        return substringAfterLast(text, delimiter, missing);
    }
}
