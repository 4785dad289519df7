/*
 * Collects small shared static helpers. They cover string builders for toString tails, compose
 * key-hash writers, midpoint and centring arithmetic, ARGB alpha replacement, one-step float hash
 * mixing, an RGB distance and map lookups by id. Several names share one body: centerOffsetX
 * delegates to centerX; centerOffsetY, bodyText and offsetY delegate to centerY; the two-argument
 * mix and withAlpha delegate to blend. Changing a base method therefore changes every name that
 * delegates to it. The id lookups all go through MapUtils.lookup.
 */
package unnamed;

import java.util.Map;
/**
 * Static helpers of many areas (numbers, small string builders, ...). Members are added by
 * whoever needs one.
 */
public final class MathUtils {

    private MathUtils() {
    }

    /** Appends middle and end to builder and returns the whole text. */
    public static String finish(StringBuilder builder, String middle, String end) {
        // middle is appended before end, and the returned text also includes whatever the builder
        // already held.
        builder.append(middle);
        builder.append(end);
        return builder.toString();
    }

    /** Appends {@code value} and {@code end} to a data-class toString builder and returns the text. */
    public static String appendWithSuffix(StringBuilder builder, float value, char end) {
        return builder.append(value).append(end).toString();
    }

    /** Writes hash to the slot just read and to the current node through setter (compose). */
    public static void applyKeyHash(Object hash, Object composer, Object value, Object setter) {
        // updateKeyHash does exactly the same; both hand their four arguments unchanged to
        // applyCompositeKeyHash.
        ComposeHelpers.applyCompositeKeyHash(hash, composer, value, setter);
    }

    /** Writes hash to the slot just read and to the current node through setter (compose). */
    public static void updateKeyHash(Object hash, Object composer, Object value, Object setter) {
        ComposeHelpers.applyCompositeKeyHash(hash, composer, value, setter);
    }

    /** Sets the key hash on the current node when it changed, then runs block on the node (compose). */
    public static void setKeyHashAndInit(Object hash, Object composer, Object setter, Object sameComposer, Object block) {
        // The hash is written first, and only then is block applied with sameComposer.
        ComposeUtilsKt.set(setter, composer, hash);
        ComposeUtilsKt.applyUpdate(block, sameComposer);
    }

    public static float centerX(Bounds bounds, float x, float divisor) {
        // With x = 10, right = 30 and divisor 2 this gives 20, the midpoint; a divisor of 0 yields
        // an infinite or NaN float rather than an exception.
        return (x + bounds.right()) / divisor;
    }

    public static float centerY(Bounds bounds, float y, float divisor) {
        return (y + bounds.bottom()) / divisor;
    }

    public static float centerOffsetX(Bounds bounds, float x, float divisor) {
        return centerX(bounds, x, divisor);
    }

    public static float centerOffsetY(Bounds bounds, float y, float divisor) {
        return centerY(bounds, y, divisor);
    }

    public static float bodyText(Bounds bounds, float y, float divisor) {
        return centerY(bounds, y, divisor);
    }

    public static float offsetY(Bounds bounds, float y, float divisor) {
        return centerY(bounds, y, divisor);
    }

    /** The value of a String-keyed map at key, or null (DiagramRenderer5 reads its shape/icon maps so). (s6) */
    public static Object updateOffsetState(java.util.Map map, String key) {
        // Returns null both for a missing key and for a key mapped to null.
        return map.get(key);
    }

    public static int blend(float fraction, int color) {
        // The fraction is clamped to 0..1 before scaling. For example, 0.5 gives round(127.5) =
        // 128, so 0xFF112233 becomes 0x80112233. A NaN fraction passes through the clamp and
        // rounds to alpha 0.
        int a = Math.round(Math.max(0f, Math.min(1f, fraction)) * 255f);
        // The mask drops the old alpha byte, and the new alpha is shifted into bits 24 to 31.
        return (color & 0x00FFFFFF) | (a << 24);
    }

    public static int mix(float fraction, int color) {
        return blend(fraction, color);
    }

    public static int mix(float value, int hash, int multiplier) {
        // Performs one step of a rolling hash. The int arithmetic wraps on overflow, and
        // Float.hashCode tells 0.0f apart from -0.0f.
        return (hash + Float.hashCode(value)) * multiplier;
    }

    public static int combine(float value, int hash, int multiplier) {
        return (hash + Float.hashCode(value)) * multiplier;
    }

    public static int hashCombine(float value, int hash, int multiplier) {
        return (hash + Float.hashCode(value)) * multiplier;
    }

    public static int clamp(int value, int min, int max) {
        // min is tested first, so with min <= max, clamp(0, 1, 3) gives 1 and clamp(5, 1, 3) gives
        // 3.
        return value < min ? min : Math.min(value, max);
    }

    public static double distance(int a, int b) {
        // Only the low 24 bits count, so alpha is ignored. The result is the squared distance with
        // no root taken, e.g. 0xFF0000 against 0x000000 gives 65025.
        int dr = ((a >> 16) & 0xFF) - ((b >> 16) & 0xFF);
        int dg = ((a >> 8) & 0xFF) - ((b >> 8) & 0xFF);
        int db = (a & 0xFF) - (b & 0xFF);
        return (double) dr * dr + (double) dg * dg + (double) db * db;
    }

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }

    public static String joinParts(String a, String b, String c) {
        return a + b + c;
    }

    public static String sliceOf(int start, int end, String text) {
        // The text comes last in the arguments; indices outside the text, or start > end, throw as
        // String.substring does.
        return text.substring(start, end);
    }

    public static Object get(Map map, String id) {
        // MapUtils.lookup takes the id before the map, the reverse of this method's argument
        // order.
        return MapUtils.lookup(id, map);
    }

    /** The value at NodeId(id), or null (its callers, ClassDiagramParser, test for null; s6: was the throwing getRequired). */
    public static Object getValue(Map map, String id) {
        return MapUtils.lookup(id, map);
    }

    /** A string template of three pieces: first, the value ("null" for null), last (added by chat). */
    public static String format(String first, Object value, String last) {
        return first + value + last;
    }

    /**
     * Emits a layout node's content: runs {@code content} (composer, changed) with {@code changed},
     * then, when {@code endNode}, closes the node the caller started (screens).
     */
    public static void emitContent(int changed, Object content, Object composer, boolean endNode) {
        // content runs before the node is closed; with endNode false, the caller must close the
        // node itself.
        FnCalls.call(content, composer, changed);
        if (endNode) {
            ((Composer) composer).endNode();
        }
    }

    /** One step of a data-class hash with a float: (hash + Float.hashCode(value)) * multiplier. */
    public static int combineFloat(float value, int hash, int multiplier) {
        return (hash + Float.hashCode(value)) * multiplier;
    }

    /** An IllegalStateException with message (for `throw`). (grab2) */
    public static IllegalStateException illegalState(String message) {
        return new IllegalStateException(message);
    }

    /** Appends value and then end, and returns the text (a data class's toString tail). */
    public static String appendSuffix(StringBuilder builder, int value, char end) {
        return builder.append(value).append(end).toString();
    }

    /** The value stored under a plain id (NodeId or String key), or null. (diag3) */
    public static Object getByNodeId(Map map, String id) {
        return MapUtils.lookup(id, map);
    }

    /** The start of an item of the given size centred in a slot of slotSize beginning at start. (diag3) */
    public static float alignCenter(float slotSize, float size, float divisor, float start) {
        // For example, slotSize 100, size 40, divisor 2 and start 10 give 10 + 30 = 40.
        return start + (slotSize - size) / divisor;
    }

    /** An ARGB colour with its alpha set to alpha (0..1) (= blend). (diag4) */
    public static int withAlpha(float alpha, int color) {
        return blend(alpha, color);
    }

    /** The start of a span of length inner centred in outer, which starts at origin: origin + (outer - inner) / divisor. (diag5) */
    public static float centeredStart(float outer, float inner, float divisor, float origin) {
        return origin + (outer - inner) / divisor;
    }
}
