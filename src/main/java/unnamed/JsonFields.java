/*
 * Static lookups that pull typed values out of a kotlinx JsonObject by key, plus object and
 * element, which build kotlinx JSON back from plain Java values. Every reader gives its fallback,
 * null or an empty list when the field is absent, JSON null or of the wrong shape, and never
 * throws for bad content. The methods share no state and can be called in any order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

/**
 * Reading and writing fields of kotlinx JSON objects for the chat's hand-written models: a missing
 * or null field gives the default; numbers given as strings (and strings given as numbers) are
 * accepted.
 */
public final class JsonFields {
    private JsonFields() {
    }

    /**
     * Any non-null primitive is accepted, so a number or boolean comes back as its text: 42 gives
     * "42" and true gives "true".
     */
    public static String str(JsonObject object, String key, String fallback) {
        JsonElement e = object.get(key);
        if (e instanceof JsonPrimitive && !(e instanceof JsonNull)) {
            return ((JsonPrimitive) e).getContent();
        }
        return fallback;
    }

    /**
     * The content is trimmed and tried as a long first, then as a double cast to long, which
     * truncates toward zero: "3.9" gives 3, "-2.5" gives -2 and "1e3" gives 1000. Text that parses
     * as neither, such as "abc", gives the fallback.
     */
    public static long num(JsonObject object, String key, long fallback) {
        JsonElement e = object.get(key);
        if (e instanceof JsonPrimitive && !(e instanceof JsonNull)) {
            String text = ((JsonPrimitive) e).getContent().trim();
            try {
                return Long.parseLong(text);
            } catch (NumberFormatException ex) {
                try {
                    return (long) Double.parseDouble(text);
                } catch (NumberFormatException ex2) {
                    return fallback;
                }
            }
        }
        return fallback;
    }

    /**
     * The long is narrowed by a plain cast, which keeps only its low 32 bits, so values outside
     * the int range wrap.
     */
    public static int integer(JsonObject object, String key, int fallback) {
        return (int) num(object, key, fallback);
    }

    /**
     * After trimming, "true" and "false" match in any letter case and "1" and "0" are also
     * accepted, whether quoted or not; any other text, such as "yes", gives the fallback.
     */
    public static boolean bool(JsonObject object, String key, boolean fallback) {
        JsonElement e = object.get(key);
        if (e instanceof JsonPrimitive && !(e instanceof JsonNull)) {
            String text = ((JsonPrimitive) e).getContent().trim();
            if (text.equalsIgnoreCase("true") || text.equals("1")) return true;
            if (text.equalsIgnoreCase("false") || text.equals("0")) return false;
        }
        return fallback;
    }

    /**
     * There is no fallback parameter: an absent field, JSON null, a primitive or an array all give
     * null.
     */
    public static JsonObject obj(JsonObject object, String key) {
        JsonElement e = object.get(key);
        return e instanceof JsonObject ? (JsonObject) e : null;
    }

    /** The objects of the array under key (other elements skipped), or an empty list. */
    public static List<JsonObject> objects(JsonObject object, String key) {
        return objects(object.get(key));
    }

    /**
     * A non-array element, including null, gives an empty list; inside an array, nulls, primitives
     * and nested arrays are skipped. The list is always a new ArrayList the caller may change.
     */
    public static List<JsonObject> objects(JsonElement element) {
        List<JsonObject> result = new ArrayList<>();
        if (element instanceof JsonArray) {
            for (JsonElement item : (JsonArray) element) {
                if (item instanceof JsonObject) result.add((JsonObject) item);
            }
        }
        return result;
    }

    /** The strings of the array under key, or an empty list. */
    public static List<String> strings(JsonObject object, String key) {
        List<String> result = new ArrayList<>();
        JsonElement e = object.get(key);
        if (e instanceof JsonArray) {
            for (JsonElement item : (JsonArray) e) {
                // JSON nulls are dropped, while numbers and booleans are kept as their text.
                if (item instanceof JsonPrimitive && !(item instanceof JsonNull)) {
                    result.add(((JsonPrimitive) item).getContent());
                }
            }
        }
        return result;
    }

    /** A JSON object of the given pairs (key, value, key, value, ...); values: String, Number, Boolean, JsonElement, List, null. */
    public static JsonObject object(Object... pairs) {
        Map<String, JsonElement> map = new LinkedHashMap<>();
        // The test i + 1 < length stops before a key that has no value, so an odd count drops the
        // last key. Insertion order is kept, and a repeated key keeps its first position but takes
        // the later value.
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            map.put(String.valueOf(pairs[i]), element(pairs[i + 1]));
        }
        return new JsonObject(map);
    }

    /**
     * The order of the checks matters: a ready JsonElement is returned unchanged, lists are
     * converted item by item through this method, and anything else (String, Character, enum)
     * becomes a string primitive through String.valueOf.
     */
    public static JsonElement element(Object value) {
        if (value == null) return JsonNull.INSTANCE;
        if (value instanceof JsonElement) return (JsonElement) value;
        if (value instanceof Number) return JsonElementKt.JsonPrimitive((Number) value);
        if (value instanceof Boolean) return JsonElementKt.JsonPrimitive((Boolean) value);
        if (value instanceof List) {
            List<JsonElement> items = new ArrayList<>();
            for (Object item : (List<?>) value) items.add(element(item));
            return new JsonArray(items);
        }
        return JsonElementKt.JsonPrimitive(String.valueOf(value));
    }
}
