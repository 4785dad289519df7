/*
 * Groups unrelated static helpers: JSON stream adapters, a row layout and serializer lookups. The
 * lookups convert between this code's m82 serializers and kotlinx KSerializers through
 * SerialBridge, calling kotlinx's lookup functions in between. Each returns the bridged form or
 * null.
 */
package unnamed;

import kotlinx.serialization.json.JsonEncoder;

/**
 * Short names of JsonStreams: o is asJsonDecoder, m asJsonEncoder. Other areas keep unrelated
 * static helpers here as well.
 */
public final class t02 {

    private t02() {
    }

    public static JsonElementSource o(Object decoder) {
        return JsonStreams.asJsonDecoder(decoder);
    }

    public static JsonEncoder m(Object encoder) {
        return JsonStreams.asJsonEncoder(encoder);
    }

    /** The app's Row (screens): see {@link AppWidgets#row}. */
    public static void a(UiModifier modifier, Object arrangement, Object alignment, boolean scrollable, float spacing, Object content,
            Object composer, int changed, int mask) {
        // changed is not forwarded; only mask reaches AppWidgets.row.
        AppWidgets.row(modifier, arrangement, alignment, scrollable, spacing, content, composer, mask);
    }

    // ---- serializer lookup (uh2): UtilityHelpers.serializerFor ----

    /** The class's own or builtin serializer (kotlinx KClass.serializerOrNull), or null. (uh2) */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static m82 F(kotlin.reflect.KClass kClass) {
        kotlinx.serialization.KSerializer found = kotlinx.serialization.SerializersKt.serializerOrNull(kClass);
        // A class with no serializer gives null without calling the bridge.
        return found == null ? null : SerialBridge.fromK(found);
    }

    /**
     * The serializers of type arguments (kotlinx serializersForParameters), or null when one is
     * missing; with failOnMissing a missing one throws. (uh2)
     */
    public static java.util.List<m82> G(ao4 module, java.util.List<n82> types, boolean failOnMissing) {
        java.util.List<kotlin.reflect.KType> kTypes = new java.util.ArrayList<>();
        for (n82 type : types) {
            // Types are converted in order, so the result lines up index by index with types.
            kTypes.add(type.toKType());
        }
        java.util.List<kotlinx.serialization.KSerializer<Object>> found =
                kotlinx.serialization.SerializersKt.serializersForParameters(module.module, kTypes, failOnMissing);
        // A null from kotlinx is passed on as null rather than as a partial or empty list.
        if (found == null) {
            return null;
        }
        java.util.List<m82> out = new java.util.ArrayList<>();
        for (kotlinx.serialization.KSerializer<Object> s : found) {
            out.add(SerialBridge.fromK(s));
        }
        return out;
    }

    /**
     * The serializer of a generic class for its arguments' serializers (collections, maps, pairs,
     * arrays: kotlinx parametrizedSerializerOrNull); elementClassifier gives an array's element
     * class. Null when the class has none. (uh2)
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static m82 C(kotlin.reflect.KClass kClass, java.util.List<m82> serializers, Provider elementClassifier) {
        java.util.List real = new java.util.ArrayList();
        for (m82 s : serializers) {
            // Each argument serializer is converted back to a KSerializer in order, so the list
            // still matches the class's type parameters.
            real.add(SerialBridge.toK(s));
        }
        kotlinx.serialization.KSerializer found = kotlinx.serialization.SerializersKt.parametrizedSerializerOrNull(kClass, real,
                (kotlin.jvm.functions.Function0) elementClassifier);
        // A class kotlinx has no parametrized serializer for gives null.
        return found == null ? null : SerialBridge.fromK(found);
    }
}
