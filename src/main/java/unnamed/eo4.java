/*
 * Caches serializer lookups, by class or by class plus argument types, each in a non-null and a
 * nullable variant. The maps are ConcurrentHashMaps, which reject null values, so a missing
 * serializer is stored as the private NONE marker. The parametrized cache also stores a failed
 * lookup as a jc4, so each key's failure is computed once and handed to every later caller.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import kotlin.reflect.KClass;

/**
 * The serializer caches of the lookup (kotlinx SERIALIZERS_CACHE...): a / b hold the serializers
 * of classes without type arguments (b the nullable forms), c / d those of generic classes for
 * given argument types (d the nullable forms); a failed computation is cached as a {@link jc4}.
 */
public final class eo4 {
    public static final ClassCache a = new ClassCache(false);
    public static final ClassCache b = new ClassCache(true);
    public static final ParametrizedCache c = new ParametrizedCache(false);
    public static final ParametrizedCache d = new ParametrizedCache(true);

    /**
     * Stands in for no serializer inside the maps. Both caches turn it back into null before
     * returning.
     */
    private static final Object NONE = new Object();

    private eo4() {
    }

    /** Serializers by class: the class's own or builtin one (kotlinx KClass.serializerOrNull). */
    public static final class ClassCache {
        public final boolean nullable;
        private final Map<KClass, Object> cache = new ConcurrentHashMap<>();

        public ClassCache(boolean nullable) {
            this.nullable = nullable;
        }

        /** The cached serializer of {@code kClass}, or null when it has none. */
        public m82 l(KClass kClass) {
            // computeIfAbsent computes each class at most once per map. The nullable variant wraps
            // the serializer it finds with iv2.l0 before storing it.
            Object found = cache.computeIfAbsent(kClass, k -> {
                m82 s = t02.F(k);
                if (s != null && nullable) {
                    s = iv2.l0(s);
                }
                return s == null ? NONE : s;
            });
            return found == NONE ? null : (m82) found;
        }
    }

    /** Serializers of generic classes by class and argument types: an m82, null, or a jc4 failure. */
    public static final class ParametrizedCache {
        public final boolean nullable;
        private final Map<List<Object>, Object> cache = new ConcurrentHashMap<>();

        public ParametrizedCache(boolean nullable) {
            this.nullable = nullable;
        }

        /**
         * The result is typed Object because it may be an m82, null or a jc4 failure, and the
         * caller must tell them apart.
         */
        public Object a(KClass kClass, List<n82> types) {
            // The key is a list of the class and the type list, so calls with equal argument lists
            // share one entry by element-wise List equality.
            Object found = cache.computeIfAbsent(Arrays.asList(kClass, types), key -> {
                try {
                    // A null list from t02.G skips t02.C, and the key caches as NONE.
                    List<m82> serializers = t02.G(go4.a, types, true);
                    m82 s = serializers == null ? null : t02.C(kClass, serializers, new pt2(28, types));
                    if (s != null && nullable) {
                        s = iv2.l0(s);
                    }
                    return s == null ? NONE : s;
                } catch (RuntimeException e) {
                    return new jc4(e);
                }
            });
            return found == NONE ? null : found;
        }
    }
}
