/*
 * Stateless string, hashing and map helpers. They trim and slice text, offer several variants of
 * the (hash + value) * multiplier hash step, build NodeIds and insert them into maps, and join
 * simple text templates. Several methods are exact aliases; trim, split and colour formatting are
 * passed on to DgText, StringUtils and ColorFormat.
 */
package unnamed;

import java.util.List;
import java.util.LinkedHashMap;
import java.util.ArrayList;
/**
 * Static helpers of many areas (formatting, ...). Members are added by whoever needs one.
 */
public final class FormatUtils {

    private FormatUtils() {
    }

    /** Appends text and then the closing character to builder and returns the whole text. */
    public static String closeWith(StringBuilder builder, String text, char close) {
        builder.append(text);
        builder.append(close);
        // Returns the builder's whole accumulated text, not just the appended part.
        return builder.toString();
    }

    /** One step of a 31-chain hash: (hash + value) * multiplier. */
    public static int combineInt(int value, int hash, int multiplier) {
        // Int arithmetic wraps on overflow. Value 5, hash 1 and multiplier 31 give 186.
        return (hash + value) * multiplier;
    }

    /** Ends a data class's toString (added by chat): value then suffix appended, the builder's text. */
    public static String appendField(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** first followed by second ("null" for null), as Kotlin's String.plus (added by chat). */
    public static String concat(String first, String second) {
        // Java's + operator turns a null argument into the text "null".
        return first + second;
    }

    public static String trim(String text) {
        return DgText.trim(text);
    }

    public static String trimStart(String text) {
        return DgText.trimStart(text);
    }

    public static String removePrefix(String text, String prefix) {
        // Removes one leading copy only: removePrefix("--x", "-") gives "-x". Text that lacks the
        // prefix comes back unchanged.
        return text.startsWith(prefix) ? text.substring(prefix.length()) : text;
    }

    public static String stripSuffix(String text, String suffix) {
        // Mirrors removePrefix at the end of the text: stripSuffix("a.txt", ".txt") gives "a".
        return text.endsWith(suffix) ? text.substring(0, text.length() - suffix.length()) : text;
    }

    public static String removeTag(String text, String tag) {
        // String.replace matches literally, not as a regex, and removes every occurrence of tag.
        return text.replace(tag, "");
    }

    public static String substringBefore(String text, char delimiter) {
        int i = text.indexOf(delimiter);
        // Cuts at the first occurrence, so "a:b:c" with ':' gives "a". With no delimiter present,
        // the whole text is returned.
        return i < 0 ? text : text.substring(0, i);
    }

    public static String substringBefore(String text, String delimiter) {
        int i = text.indexOf(delimiter);
        return i < 0 ? text : text.substring(0, i);
    }

    /** The text from index start + offset on (every caller passes 1 to skip the delimiter at start; = substringFrom). (s4h) */
    public static String substringAt(int start, int offset, String text) {
        return substringFrom(start, offset, text);
    }

    /** The text from index start + offset on (diagram2: the callers pass 1 to skip the delimiter at start). */
    public static String substringFrom(int start, int offset, String text) {
        // Math.min clamps a start past the end to an empty result instead of throwing, and
        // "key:value" with start 3 and offset 1 gives "value". A negative sum still throws.
        return text.substring(Math.min(start + offset, text.length()));
    }

    public static List split(String text, char[] delimiters, int mask) {
        return StringUtils.split(text, delimiters, mask);
    }

    public static void addColor(int argb, String prefix, ArrayList lines) {
        // Adds one line, the prefix followed by the formatted colour, to the caller's list.
        lines.add(prefix + ColorFormat.format(argb));
    }

    public static void addEntry(String text, ArrayList list) {
        list.add(text);
    }

    /** Adds one line of a ditaa box's text, trimmed (DiagramFactory kind 17 maps its label lines through this). */
    public static void addLines(String text, ArrayList list) {
        list.add(DgText.trim(text));
    }

    public static void addTrimmed(String text, ArrayList list) {
        // Same as addLines.
        list.add(DgText.trim(text));
    }

    public static void failCast(Object value) {
        // Always throws. String.valueOf makes a null value appear as "null" in the message.
        throw new ClassCastException(String.valueOf(value));
    }

    public static NodeId toNodeId(String id, String fallback) {
        // fallback is used only when id is null.
        return new NodeId(id != null ? id : fallback);
    }

    public static NodeId nodeIdOf(String id, String fallback) {
        return toNodeId(id, fallback);
    }

    public static String key(String a, String b) {
        return a + b;
    }

    /** The layout key of an id (TimelineLayout's track box: keyOf(id, id)): the boxed NodeId, as the layout's other keys (s9). */
    public static NodeId keyOf(String id, String same) {
        // same is never read; the key is built from id alone.
        return new NodeId(id);
    }

    public static String prefixed(String prefix, String text) {
        return prefix + text;
    }

    public static String valueOr(String value, String fallback) {
        return value != null ? value : fallback;
    }

    public static void putValue(String id, LinkedHashMap map, String value) {
        // Wraps id in a NodeId, so the map's keys are NodeId objects rather than Strings; putLink
        // is identical.
        map.put(new NodeId(id), value);
    }

    public static void putLink(String id, LinkedHashMap map, String value) {
        map.put(new NodeId(id), value);
    }

    public static int accumulateHash(int value, int hash, int multiplier) {
        return (hash + value) * multiplier;
    }

    public static int combine(int value, int hash, int multiplier) {
        return (hash + value) * multiplier;
    }

    public static int hashStep(int value, int hash, int multiplier) {
        return (hash + value) * multiplier;
    }

    public static java.util.regex.Matcher compileMatcher(String pattern, String text) {
        // Compiles the pattern on every call, and an invalid pattern throws
        // PatternSyntaxException.
        return java.util.regex.Pattern.compile(pattern).matcher(text);
    }

    public static StringBuilder keyBuilder(int a, int b, String x, String y, String z) {
        // The order is x, a, y, b, z, so keyBuilder(3, 4, "(", ",", ")") holds "(3,4)".
        return new StringBuilder(x).append(a).append(y).append(b).append(z);
    }

    /** prefix + a + middle + b + suffix. */
    public static String concatPair(int a, int b, String prefix, String middle, String suffix) {
        // Same output as formatPair: concatPair(1, 2, "p(", ",", ")") gives "p(1,2)".
        return prefix + a + middle + b + suffix;
    }

    /** prefix + a + middle + b + suffix (the start of a data class's toString). */
    public static String formatPair(int a, int b, String prefix, String middle, String suffix) {
        return prefix + a + middle + b + suffix;
    }

    /** text + value + end. */
    public static String finishWithInt(String text, int value, String end) {
        return text + value + end;
    }

    /** One step of a data-class hash: (hash + value) * multiplier. */
    public static int hashInt(int value, int hash, int multiplier) {
        // Integer.hashCode returns the value itself, so this matches combineInt and the other int
        // step helpers.
        return (hash + Integer.hashCode(value)) * multiplier;
    }

    /** One step of a data-class hash: (hash + value) * multiplier. */
    public static int hashCombine(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }

    /** The text after position + skip, trimmed (the value after a "key:" separator). */
    public static String sliceAfter(int position, int skip, String text) {
        // Like substringFrom but trimmed: "name: Bob" with position 4 and skip 1 gives "Bob".
        return text.substring(Math.min(text.length(), position + skip)).trim();
    }

    /** prefix + value + suffix. */
    public static String wrapInt(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }


    /** One step of a 31-chain hash with an int field: (hash + value) * multiplier (compose-ui). */
    public static int mixInt(int value, int hash, int multiplier) {
        return combineInt(value, hash, multiplier);
    }

    public static int indexOf(String text, String part, int startIndex, boolean ignoreCase) {
        if (!ignoreCase) {
            // The case-sensitive path is a plain String.indexOf call.
            return text.indexOf(part, Math.max(0, startIndex));
        }
        // The case-insensitive scan tries every start until part no longer fits. A negative
        // startIndex begins at 0, and a start past the end returns -1.
        for (int i = Math.max(0, startIndex); i + part.length() <= text.length(); i++) {
            if (text.regionMatches(true, i, part, 0, part.length())) {
                return i;
            }
        }
        return -1;
    }

    /** Data-class hash step: (hash + value's hash, 0 for null) * multiplier. (md) */
    public static int hashField(Object value, int hash, int multiplier) {
        // A null value adds 0, so null, hash 2 and multiplier 31 give 62.
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    /** Data-class hash step: (hash + value's hash, 0 for null) * multiplier. (md) */
    public static int mixHash(Object value, int hash, int multiplier) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    /** Data-class hash step: (hash + value's hash, 0 for null) * multiplier. (md) */
    public static int b(Object value, int hash, int multiplier) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    /** A builder holding prefix, first, middle, second, suffix (data-class toString head). (md) */
    public static StringBuilder startBuilder(String prefix, Object first, String middle, Object second, String suffix) {
        StringBuilder builder = new StringBuilder(prefix);
        // StringBuilder.append(Object) writes a null first or second as the text "null".
        builder.append(first).append(middle).append(second).append(suffix);
        return builder;
    }

    /** A builder holding prefix, first, middle, second, suffix (data-class toString head). (md) */
    public static StringBuilder builderOf(String prefix, Object first, String middle, Object second, String suffix) {
        return startBuilder(prefix, first, middle, second, suffix);
    }

    /** The number between a prefix and a suffix, e.g. "(3)" (screens). */
    public static String wrap(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
