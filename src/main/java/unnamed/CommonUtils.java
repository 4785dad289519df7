/*
 * Small static helpers for the diagram code: a lookup that accepts both key styles, the substring
 * after the first delimiter, an entry's key and an index-suffixed name.
 */
package unnamed;

import java.util.Map;

/** Small helpers of the diagram files. Members are added by whoever needs one. */
public final class CommonUtils {
    private CommonUtils() {
    }

    /** A node's box by its plain id (keys are NodeIds or strings), or null. */
    public static Object mapGet(String id, Map map) {
        Object v = map.get(new NodeId(id));
        // A NodeId hit wins; a null there, whether missing or stored, falls back to the plain
        // string key.
        return v != null ? v : map.get(id);
    }

    public static String substringAfter(String text, char delimiter, String missing) {
        int i = text.indexOf(delimiter);
        // Splits at the first occurrence, so ("a:b:c", ':') gives "b:c"; with no delimiter,
        // missing is returned as passed.
        return i < 0 ? missing : text.substring(i + 1);
    }

    /** A map entry's key. */
    public static Object key(Map.Entry entry) {
        return entry.getKey();
    }

    /** prefix followed by the index ("series", 2 gives "series2"). */
    public static String indexedName(int index, String prefix) {
        return prefix + index;
    }
}
