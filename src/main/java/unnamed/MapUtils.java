/*
 * Gathers small static helpers: hashCode chain steps, string and StringBuilder concatenation,
 * insertion-ordered map builders, regex matchers, and lookups in maps whose keys may be NodeId
 * wrappers or plain id strings. Many methods are aliases that forward to one core (lookup,
 * startFormat, mixHash, StringUtils.substringAfter), so changing the core changes every alias. All
 * hash steps compute (hash + field hash) * multiplier in int arithmetic, which wraps silently on
 * overflow. They differ in argument order and in whether a null field counts as 0 or throws.
 */
package unnamed;

import java.util.Map;
import java.util.LinkedHashMap;
/**
 * Static helpers of many areas (maps, small string builders, ...). Members are added by whoever
 * needs one.
 */
public final class MapUtils {

    private MapUtils() {
    }

    /** prefix followed by value, e.g. prefixed(3, "Unexpected index ") is "Unexpected index 3". */
    public static String prefixed(int value, String prefix) {
        // This is string concatenation, so a negative value keeps its sign: prefixed(-1, "i=")
        // gives "i=-1".
        return prefix + value;
    }

    /** {@code (hash + hash of value) * multiplier} (data-class hashCode step). */
    public static int mixLong(int hash, int multiplier, long value) {
        // Long.hashCode XORs the high and low 32 bits together. For example, hash 1, multiplier 31
        // and value 5 give (1 + 5) * 31 = 186.
        return (hash + Long.hashCode(value)) * multiplier;
    }

    /** {@code (hash + hash of value) * multiplier} (data-class hashCode step). */
    public static int hashBoolean(int hash, int multiplier, boolean value) {
        // Boolean.hashCode is 1231 for true and 1237 for false. So hash 0 and multiplier 31 give
        // 38161 for true and 38347 for false.
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    /** One step of a 31-chain hash: (hash + text's hash) * multiplier; text is not null. */
    /** One step of a data class's hashCode for an object field (added by chat): (hash + value.hashCode()) * multiplier. */
    public static int combineHash(int hash, Object value, int multiplier) {
        // A null value adds 0 instead of throwing. Here value comes before multiplier, unlike in
        // the String overload below.
        return (hash + (value != null ? value.hashCode() : 0)) * multiplier;
    }

    public static int combineHash(int hash, int multiplier, String text) {
        // text.hashCode() is called directly, so a null text throws NullPointerException; mixHash
        // is the form that accepts null.
        return (hash + text.hashCode()) * multiplier;
    }

    /** Appends first, firstValue, second, secondValue to builder (a toString helper). */
    public static void appendPairs(StringBuilder builder, String first, Object firstValue, String second, Object secondValue) {
        // StringBuilder.append(Object) writes "null" for a null value, so a missing field appears
        // as the word null.
        builder.append(first);
        builder.append(firstValue);
        builder.append(second);
        builder.append(secondValue);
    }

    /** prefix followed by value (added by chat). */
    public static String withPrefix(int value, String prefix) {
        // Gives the same text as prefixed and prefixedInt.
        return prefix + value;
    }

    /** A scalar's label: prefix then the value text (added by diagram2). */
    public static String formatScalar(String prefix, String value) {
        // Through string concatenation, a null value becomes the text "null".
        return prefix + value;
    }

    public static Object lookup(String id, Map map) {
        // A null id returns null before the map is touched, so no NodeId is ever built from null.
        if (id == null) {
            return null;
        }
        // The NodeId-wrapped key is tried first, and the raw id string is tried only when that
        // gives null. So a NodeId key mapped to null also falls through to the string key.
        Object v = map.get(new NodeId(id));
        return v != null ? v : map.get(id);
    }

    public static Object lookupOrNull(String id, Map map) {
        return lookup(id, map);
    }

    public static Object get(String id, Map map) {
        return lookup(id, map);
    }

    public static Object get(Object key, Map map) {
        // Only String keys get the NodeId-then-String lookup. Any other key, including null, goes
        // straight to map.get.
        return key instanceof String ? lookup((String) key, map) : map.get(key);
    }

    public static Object getOrNull(String id, Map map) {
        return lookup(id, map);
    }

    public static Object find(String id, Map map) {
        return lookup(id, map);
    }

    public static boolean containsKey(Map map, String id) {
        // Both key forms are checked, so an id stored either as a NodeId or as a plain String
        // counts as present.
        return map.containsKey(new NodeId(id)) || map.containsKey(id);
    }

    public static boolean containsId(Map map, String id) {
        return containsKey(map, id);
    }

    public static void put(String id, Map map, Object value) {
        // Always writes the NodeId form. A plain-String entry for the same id stays in the map,
        // but lookup reaches the NodeId entry first.
        map.put(new NodeId(id), value);
    }

    public static void store(String id, Map map, Object value) {
        // Makes the same write as put: the value is stored under NodeId(id).
        map.put(new NodeId(id), value);
    }

    public static void storeBounds(String id, Map map, Object value) {
        // Makes the same write as put: the value is stored under NodeId(id).
        map.put(new NodeId(id), value);
    }

    public static Map plus(Map a, Map b) {
        // b is applied over a copy of a, so b wins on shared keys, and neither input is changed.
        LinkedHashMap out = new LinkedHashMap(a);
        out.putAll(b);
        return out;
    }

    public static Map mapOf(Pair a, Pair b, Pair c) {
        LinkedHashMap out = new LinkedHashMap();
        // Pairs are put in the order a, b, c. A repeated key keeps its first position but takes
        // the later value.
        out.put(a.first, a.second);
        out.put(b.first, b.second);
        out.put(c.first, c.second);
        return out;
    }

    public static Map mapOf(Pair[] pairs) {
        LinkedHashMap out = new LinkedHashMap();
        // Each pair goes into a fresh insertion-ordered map, and a later pair with the same key
        // overwrites the earlier value.
        for (Pair p : pairs) {
            out.put(p.first, p.second);
        }
        return out;
    }

    public static java.util.regex.Matcher matcher(int flags, String pattern, String text) {
        // The pattern is compiled on every call, and a malformed pattern throws
        // PatternSyntaxException. flags are java.util.regex.Pattern flag bits.
        return java.util.regex.Pattern.compile(pattern, flags).matcher(text);
    }

    public static java.util.regex.Matcher matcherOf(int flags, String pattern, String text) {
        return matcher(flags, pattern, text);
    }

    public static int mixHash(int hash, int multiplier, String text) {
        // Objects.hashCode maps null to 0, so a null text is allowed here; hashCombine and
        // mixString forward to this method.
        return (hash + java.util.Objects.hashCode(text)) * multiplier;
    }

    public static int hashCombine(int hash, int multiplier, String text) {
        return mixHash(hash, multiplier, text);
    }

    public static int mixString(int hash, int multiplier, String text) {
        return mixHash(hash, multiplier, text);
    }

    public static int mixList(int hash, java.util.List list, int multiplier) {
        // list.hashCode follows List's contract and combines the element hashes in order; a null
        // list throws.
        return (hash + list.hashCode()) * multiplier;
    }

    public static String prefixedInt(int value, String prefix) {
        return prefix + value;
    }

    public static StringBuilder startFormat(String a, String b, String c, String d, String e) {
        // The first part seeds the builder and must not be null, because StringBuilder(String)
        // rejects null. Later null parts are appended as "null". builderOf, concatParts,
        // concatStrings, builder and joinParts all go through this method.
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }

    public static StringBuilder builderOf(String a, String b, String c, String d, String e) {
        return startFormat(a, b, c, d, e);
    }

    public static StringBuilder concatParts(String a, String b, String c, String d, String e) {
        return startFormat(a, b, c, d, e);
    }

    public static StringBuilder concatStrings(String a, String b, String c, String d, String e) {
        return startFormat(a, b, c, d, e);
    }

    public static String joinParts(String a, String b, String c, String d, String e) {
        // The only five-part variant that returns a String rather than the builder.
        return startFormat(a, b, c, d, e).toString();
    }

    public static String substringAfter(String text, char delimiter, String missing) {
        // All three substringAfter variants pass their arguments unchanged to
        // StringUtils.substringAfter.
        return StringUtils.substringAfter(text, delimiter, missing);
    }

    public static String substringAfterChar(String text, char delimiter, String missing) {
        return StringUtils.substringAfter(text, delimiter, missing);
    }

    public static String substringAfterOrDefault(String text, char delimiter, String missing) {
        return StringUtils.substringAfter(text, delimiter, missing);
    }

    /** One step of a data class's hashCode for a boolean field (added by chat): (hash + hashCode(value)) * multiplier. */
    public static int combineBoolean(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    /** One step of a data class's hashCode for a long field (added by chat): (hash + hashCode(value)) * multiplier. */
    public static int combineLong(int hash, int multiplier, long value) {
        return (hash + Long.hashCode(value)) * multiplier;
    }

    /** Appends key, separator, value and suffix to sb. */
    public static StringBuilder appendAttribute(StringBuilder sb, String key, String separator, String value, String suffix) {
        // Returns sb itself so that calls can chain, and null strings are appended as "null".
        return sb.append(key).append(separator).append(value).append(suffix);
    }

    /** One step of a data-class hash: (hash + the boolean's hash) * multiplier. */
    public static int hashWithBoolean(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    /** One step of a data-class hash: (hash + the value's hash, 0 for null) * multiplier. */
    public static int hashObject(int hash, Object value, int multiplier) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    /** text followed by suffix. */
    public static String withTrailingNewline(String text, String suffix) {
        // Adds exactly suffix; this method supplies no newline of its own. A null text or suffix
        // throws NullPointerException.
        return text.concat(suffix);
    }

    /** Appends value and end to builder and returns the text (a data class's toString tail). */
    public static String finish(StringBuilder builder, Object value, String end) {
        // Changes builder in place before reading its text, so the builder afterwards also holds
        // value and end.
        return builder.append(value).append(end).toString();
    }

    /** a + b + c + d + e. */
    public static String p(String a, String b, String c, String d, String e) {
        // Plain concatenation: null parts become "null" and nothing throws.
        return a + b + c + d + e;
    }


    /** {@code (hash + hash of value) * multiplier} (data-class hashCode step; compose-ui). */
    public static int hashLong(int hash, int multiplier, long value) {
        return mixLong(hash, multiplier, value);
    }


    /** prefix + value + close (a data class's toString tail; compose-ui). */
    public static String coerceInFloat(String prefix, String value, char close) {
        // close is appended as a character, not as its numeric code, because the left-hand side is
        // already a String.
        return prefix + value + close;
    }

    /** Data-class hash step: (hash + value's hash, 0 for null) * multiplier. (md) */
    public static int f(Object value, int hash, int multiplier) {
        // Here value comes first and hash second, unlike in hashObject and hashStep, which compute
        // the same result.
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    /** Data-class hash step for a text: (hash + text's hash, 0 for null) * multiplier. (md) */
    public static int a(int hash, int multiplier, String text) {
        // The overload of a is chosen by the third argument's type: a String comes here and a long
        // goes to the other a.
        return (hash + (text == null ? 0 : text.hashCode())) * multiplier;
    }

    /** Data-class hash step for a boolean: (hash + Boolean.hashCode(value)) * multiplier. (md) */
    public static int mixBooleanHash(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    /** Data-class hash step for a text: (hash + text's hash, 0 for null) * multiplier. (md) */
    public static int mixStringHash(int hash, int multiplier, String text) {
        return (hash + (text == null ? 0 : text.hashCode())) * multiplier;
    }

    /** Appends value then suffix and returns the builder's text (data-class toString tail). (md) */
    public static String appendClosing(StringBuilder builder, Object value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** Data-class hash step for a long: (hash + Long.hashCode(value)) * multiplier. (md) */
    public static int a(int hash, int multiplier, long value) {
        return (hash + Long.hashCode(value)) * multiplier;
    }
    /** One data-class hash step for an object (added by diagram2): (hash + its hash, 0 for null) * multiplier. */
    public static int hashStep(int hash, Object value, int multiplier) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    /** A builder holding the five parts in order (a data-class toString head). (diag) */
    public static StringBuilder builder(String a, String b, String c, String d, String e) {
        return startFormat(a, b, c, d, e);
    }

    /** One step of a data-class hash: (hash + the boolean's hash) * multiplier (hash given first). */
    public static int hashWithFlag(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    /**
     * The value whose key names the node id: a key equal to id, or a NodeId with that id (a
     * laid-out diagram's bounds by node). Null when none matches. (app)
     */
    public static Object findMatchingRoute(String id, java.util.Map nodes) {
        // A null id or a null map returns null without throwing.
        if (id == null || nodes == null) {
            return null;
        }
        // A direct String-key hit wins. A key mapped to null falls through to the scan below.
        Object direct = nodes.get(id);
        if (direct != null) {
            return direct;
        }
        // Scans every entry, matching NodeId keys by their id field, and returns the first match
        // in the map's iteration order. Unlike lookup, this builds no NodeId.
        for (Object o : nodes.entrySet()) {
            java.util.Map.Entry e = (java.util.Map.Entry) o;
            Object key = e.getKey();
            if (key instanceof NodeId && id.equals(((NodeId) key).id)) {
                return e.getValue();
            }
        }
        return null;
    }

    /** A node's box by plain id (NodeId or String keys) as a Rect2, or null. (diag3) */
    public static Rect2 getBoundsOrNull(String id, Map map) {
        // Only a Bounds value is converted; a value of any other type gives null, just as a
        // missing id does.
        Object v = lookup(id, map);
        return v instanceof Bounds ? Rect2.of((Bounds) v) : null;
    }

    /** A node's measured size by plain id (NodeId or String keys) as a Size2, or null. (diag3) */
    public static Size2 getSizeOrNull(String id, Map map) {
        Object v = lookup(id, map);
        // Only a Size3 value is converted to a Size2; a value of any other type gives null.
        return v instanceof Size3 ? Size2.of((Size3) v) : null;
    }

    /** Whether the map holds the id as a NodeId or plain String key. (diag3) */
    public static boolean containsNodeId(Map map, String id) {
        return map.containsKey(new NodeId(id)) || map.containsKey(id);
    }

    /** prefix + text + suffix. (ui2) */
    public static String concat(String prefix, String text, char suffix) {
        // suffix is a char and is appended as a character.
        return prefix + text + suffix;
    }

    /** A StringBuilder starting with text. (diag5) */
    public static StringBuilder stringBuilderOf(String text) {
        // A null text throws, because StringBuilder(String) rejects null.
        return new StringBuilder(text);
    }
}
