/*
 * One-line helpers that mostly delegate. They cover string joining and slicing, data-class
 * hashCode and toString steps, map lookups through MapUtils, coordinate arithmetic over Bounds,
 * and Compose key-hash updates passed to ComposeHelpers, ComposeUtilsKt and NodeHelpers. Many
 * methods are exact aliases with identical bodies. The class holds no state, so the order of calls
 * never matters here.
 */
package unnamed;

import java.util.Map;
/**
 * Static helpers of many areas. Members are added by whoever needs one.
 */
public final class FormatTemplates {

    private FormatTemplates() {
    }

    /** Appends {@code value} and {@code end} to a data-class toString builder and returns the text. */
    public static String closeWithInt(StringBuilder builder, int value, char end) {
        // end is a char, so append(char) adds the character itself, not its numeric code.
        return builder.append(value).append(end).toString();
    }

    /** Writes hash to the slot just read and to the current node through setter (compose). */
    public static void update(Object hash, Object composer, Object value, Object setter) {
        // Same call as applyKeyHash; both pass the arguments on unchanged.
        ComposeHelpers.applyCompositeKeyHash(hash, composer, value, setter);
    }

    /** Writes hash to the slot just read and to the current node through setter (compose). */
    public static void applyKeyHash(Object hash, Object composer, Object value, Object setter) {
        ComposeHelpers.applyCompositeKeyHash(hash, composer, value, setter);
    }

    /** Sets the key hash on the current node when it changed, then runs block on the node (compose). */
    public static void v(Object hash, Object composer, Object setter, Object sameComposer, Object block) {
        // Writes the key hash through setter first, and only then runs block through applyUpdate
        // on sameComposer.
        ComposeUtilsKt.set(setter, composer, hash);
        ComposeUtilsKt.applyUpdate(block, sameComposer);
    }

    public static float centerX(Bounds bounds, float x, float divisor) {
        // Computes (x + right) / divisor: x 10, right 30 and divisor 2 give 20. This is float
        // division, so a divisor of 0 yields Infinity or NaN instead of throwing.
        return (x + bounds.right()) / divisor;
    }

    public static float centerY(Bounds bounds, float y, float divisor) {
        // The same formula with bottom: y 4, bottom 16 and divisor 2 give 10.
        return (y + bounds.bottom()) / divisor;
    }

    public static float clampX(Bounds bounds, float x, float divisor) {
        // clampX, alignX, xCoordinate and midX all return exactly centerX's value; none of them
        // bounds the result.
        return centerX(bounds, x, divisor);
    }

    public static float clampY(Bounds bounds, float y, float divisor) {
        // clampY, alignY, yCoordinate, midY, verticalCenter and computeAlignedY all return
        // centerY's value unchanged.
        return centerY(bounds, y, divisor);
    }

    public static float alignX(Bounds bounds, float x, float divisor) {
        return centerX(bounds, x, divisor);
    }

    public static float alignY(Bounds bounds, float y, float divisor) {
        return centerY(bounds, y, divisor);
    }

    public static float xCoordinate(Bounds bounds, float x, float divisor) {
        return centerX(bounds, x, divisor);
    }

    public static float yCoordinate(Bounds bounds, float y, float divisor) {
        return centerY(bounds, y, divisor);
    }

    public static float midX(Bounds bounds, float x, float divisor) {
        return centerX(bounds, x, divisor);
    }

    public static float midY(Bounds bounds, float y, float divisor) {
        return centerY(bounds, y, divisor);
    }

    public static float verticalCenter(Bounds bounds, float y, float divisor) {
        return centerY(bounds, y, divisor);
    }

    public static float computeAlignedY(Bounds bounds, float y, float divisor) {
        return centerY(bounds, y, divisor);
    }

    public static float lerp(float to, float from, float t, float base) {
        // Offsets base by the scaled difference: to 10, from 4, t 0.5 and base 1 give 1 + 6 * 0.5
        // = 4. When t is 0, base comes back unchanged.
        return base + (to - from) * t;
    }

    public static float addScaledDifference(float a, float b, float weight, float base) {
        // The same formula as lerp under other parameter names.
        return base + (a - b) * weight;
    }

    public static float placeAt(float outer, float inner, float divisor, float base) {
        // Divides where lerp multiplies: outer 100, inner 60, divisor 4 and base 0 give 10.
        return base + (outer - inner) / divisor;
    }

    public static String concat(String a, String b) {
        // Uses Java string concatenation, so a null part becomes the text "null".
        return a + b;
    }

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }

    public static String format(String a, String b, String c) {
        // Identical to the three-part concat.
        return a + b + c;
    }

    public static String format(int value, String prefix) {
        // The prefix goes first: format(3, "Item ") gives "Item 3".
        return prefix + value;
    }

    public static String indexed(int value, String prefix) {
        return prefix + value;
    }

    public static String formatPair(String key, String separator, String value) {
        return key + separator + value;
    }

    public static String wrap(String before, String text, String after) {
        return before + text + after;
    }

    public static String join(String a, String separator, String b) {
        return a + separator + b;
    }

    public static String closeWith(StringBuilder sb, String value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }

    public static String slice(int start, int end, String text) {
        // The arguments come in the order start, end, text. An index out of range, or start
        // greater than end, throws StringIndexOutOfBoundsException; substring and substringRange
        // make the same call.
        return text.substring(start, end);
    }

    public static String substring(int start, int end, String text) {
        return text.substring(start, end);
    }

    public static String substringRange(int start, int end, String text) {
        return text.substring(start, end);
    }

    public static boolean safeEquals(String a, String b) {
        // Null-safe: two nulls count as equal, and a single null never equals a string.
        return a == null ? b == null : a.equals(b);
    }

    public static Object lookup(Map map, String id) {
        // The two lookup overloads differ only in argument order; both pass id first to
        // MapUtils.lookup.
        return MapUtils.lookup(id, map);
    }

    public static Object lookup(String id, Map map) {
        return MapUtils.lookup(id, map);
    }

    /** The value stored under the node id (NodeId or plain key), or null. (diag2) */
    public static Object get(Map map, String id) {
        return MapUtils.lookup(id, map);
    }

    public static Object getOrNull(Map map, String id) {
        return MapUtils.lookup(id, map);
    }

    public static Object getRequired(String id, Map map) {
        Object v = MapUtils.lookup(id, map);
        // A null from lookup is an error only when the key is also absent. A key stored with a
        // null value therefore returns null instead of throwing.
        if (v == null && !MapUtils.containsKey(map, id)) {
            throw new java.util.NoSuchElementException("Key " + id + " is missing in the map.");
        }
        return v;
    }

    public static Object valueFor(String id, Map map) {
        // valueFor and getValue both throw getRequired's missing-key exception.
        return getRequired(id, map);
    }

    /** A LaTeX command's first argument ({...} or one token after spaces), or null when it is missing. */
    public static Node parseArgument(TreeBuilder parser, TokenStream tokens, String command) {
        // tokens and command are never read; the result comes entirely from parser.readArgument.
        return parser.readArgument();
    }

    /** One step of a data-class hash with a float: (hash + the float's hash) * multiplier. */
    public static int mixFloatHash(float value, int hash, int multiplier) {
        // Float.hashCode works from the float's bit pattern, so 0.0f and -0.0f hash differently.
        // Value 0.0f, hash 7 and multiplier 31 give 217, and the int multiply wraps on overflow.
        return (hash + Float.hashCode(value)) * multiplier;
    }


    /** One step of a data-class hash with a float: (hash + the float's hash) * multiplier (compose-ui). */
    public static int mixFloat(float value, int hash, int multiplier) {
        // mixFloat, hashStep, hash, combine and hashWithFloat all compute the same value as
        // mixFloatHash.
        return mixFloatHash(value, hash, multiplier);
    }

    /** Appends value then suffix and returns the builder's text (data-class toString tail). (md) */
    public static String q(StringBuilder builder, String value, String suffix) {
        // Appends into the caller's own builder, so the builder still holds the added text after
        // the call.
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
    /** One data-class hash step for a float (added by diagram2): (hash + the float's hash) * multiplier. */
    public static int hashStep(float value, int hash, int multiplier) {
        return mixFloatHash(value, hash, multiplier);
    }

    /** {@code (hash + Float.hashCode(value)) * multiplier} (data-class hashCode step). (lib) */
    public static int hash(float value, int hash, int multiplier) {
        return (hash + Float.hashCode(value)) * multiplier;
    }

    /** Appends value then end and returns the builder's text (data-class toString tail). (diag) */
    public static String closeWithString(StringBuilder builder, String value, String end) {
        return builder.append(value).append(end).toString();
    }

    /** Appends value then end and returns the builder's text (data-class toString tail). (diag) */
    public static String finish(StringBuilder builder, String value, String end) {
        return builder.append(value).append(end).toString();
    }

    /** (hash + value's hash) * multiplier: one step of a data class's hashCode. */
    public static int combine(float value, int hash, int multiplier) {
        return (hash + Float.hashCode(value)) * multiplier;
    }

    /** Appends value and then end, and returns the text (a data class's toString tail). */
    public static String appendField(StringBuilder builder, int value, char end) {
        // end is a char and is appended as the character itself.
        return builder.append(value).append(end).toString();
    }

    /** (hash + value's hash) * multiplier: one step of a data class's hashCode (float field). */
    public static int hashWithFloat(float value, int hash, int multiplier) {
        return (hash + Float.hashCode(value)) * multiplier;
    }

    /** Sets the current node's composite key hash (when it changed) and runs its init block (scr); see {@link NodeHelpers}. */
    public static void setKeyAndApply(int keyHash, Object composer, Object setKeyHash, Object initComposer, Object init) {
        // Passes all five arguments on unchanged and in the same order.
        NodeHelpers.setKeyHashAndInit(keyHash, composer, setKeyHash, initComposer, init);
    }

    /** Kotlin getValue by plain id (NodeId or String key): NoSuchElementException when absent. (diag3) */
    public static Object getValue(String id, Map map) {
        return getRequired(id, map);
    }

    /** prefix + text + suffix (a template with one slot). (diag4) */
    public static String surround(String prefix, String text, String suffix) {
        return prefix + text + suffix;
    }

    /** Calls a box drawer (DrawScope, left, top) with top moved down by inset (ShapeDrawer's path part). (s4h) */
    public static void s(float top, float inset, qm1 draw, k31 scope, float left) {
        draw.c(scope, left, top + inset);
    }

    /**
     * The offset that centres a length inside a larger extent, from start: (extent - length) /
     * divisor + start (divisor 2 centres). E.g. extent 40, length 20, divisor 2, start 5 gives 15.
     * (s4c: StaggeredPositioner centres the shorter item beside the other)
     */
    public static float interpolate(float extent, float length, float divisor, float start) {
        return (extent - length) / divisor + start;
    }
}
