package unnamed;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * Static helpers of several areas; lazy is MapUtil.lazy (kotlin lazy(mode, initializer)).
 */
public final class CopyMap {

    private CopyMap() {
    }

    public static Lazy lazy(Enum mode, Function0 initializer) {
        return MapUtil.lazy(mode, initializer);
    }

    /** A map of the pairs in order (kotlin mapOf(vararg pairs); see MapUtil.mapOf). */
    public static java.util.Map mapOf(ValuePair[] pairs) {
        return MapUtil.mapOf(pairs);
    }

    public static java.util.Map fromPairs(java.util.List pairs) {
        java.util.LinkedHashMap out = new java.util.LinkedHashMap();
        for (Object o : pairs) {
            Pair p = (Pair) o;
            out.put(p.first, p.second);
        }
        return out;
    }
}
