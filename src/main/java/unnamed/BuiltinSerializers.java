/*
 * Resolves a serializer for a KType by looking up its type arguments first. For a class without
 * arguments it tries ComposeUtilKt.serializerOrCached, then the class's own serializer method, the
 * module's contextual serializer and finally kotlinx's lookup, stopping at the first hit.
 * KSerializers are bridged into the project's Serializer, and back, through SerialBridge. typeOf
 * and asReference turn Java reflection types and other KTypes into TypeReference values. Only
 * argument-free results are stored in byClass, and they are stored before any nullable wrapping.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;
import kotlin.reflect.KClassifier;
import kotlin.reflect.KType;
import kotlin.reflect.KTypeProjection;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.modules.SerializersModule;

/**
 * The serializer lookup (kotlinx's serializer(module, type) for the project's serializers): byClass
 * caches the serializers found for classes without type arguments. A type's serializer is, in
 * order: a container's (ComposeUtilKt.createSerializerForType over its arguments' serializers), a
 * builtin (String, numbers, ...), the class's own (static Companion.serializer(), project or
 * kotlinx), the module's contextual one, then kotlinx's lookup. A nullable type gets the nullable
 * form.
 */
public final class BuiltinSerializers {
    /**
     * Keyed by ClassReference; lookup adds entries after a fresh find and nothing here removes
     * them. As a ConcurrentHashMap it can be filled by lookups on several threads at once.
     */
    public static final Map byClass = new ConcurrentHashMap();

    private BuiltinSerializers() {
    }

    /** The serializer of type, or null; failOnMissing makes a missing argument serializer throw. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Serializer lookup(SerializersModule module, KType type, boolean failOnMissing) {
        KClassifier classifier = type.getClassifier();
        // Type parameters and other non-class classifiers have no serializer here, so the lookup
        // gives up at once.
        if (!(classifier instanceof KClass)) {
            return null;
        }
        Class jClass = JvmClassMappingKt.getJavaClass((KClass) classifier);
        ClassReference ref = new ClassReference(jClass);
        Serializer found;
        List<KTypeProjection> arguments = type.getArguments();
        // Generic types such as List<String> are built from their arguments' serializers. Each
        // argument is looked up recursively with the same module and flag, and the first one that
        // cannot be found ends the whole lookup with null.
        if (!arguments.isEmpty()) {
            ArrayList argumentSerializers = new ArrayList();
            for (KTypeProjection projection : arguments) {
                KType argument = projection.getType();
                Serializer s = argument == null ? null : lookup(module, argument, failOnMissing);
                if (s == null) {
                    // With failOnMissing the missing argument is handed to requireSerializer; a
                    // star projection, which has no type, is described as a nullable Object.
                    if (failOnMissing) {
                        ComposeUtilKt.requireSerializer(module, argument == null ? new TypeReference(new ClassReference(Object.class), Collections.emptyList(), true)
                                : asReference(argument));
                    }
                    return null;
                }
                argumentSerializers.add(s);
            }
            // The provider gives the element class for an array (String[] gives String) and Object
            // for any other class, and it is evaluated only when createSerializerForType asks for
            // it.
            found = ComposeUtilKt.createSerializerForType(ref, argumentSerializers, new Provider() {
                @Override
                public Object invoke() {
                    return new ClassReference(jClass.getComponentType() != null ? jClass.getComponentType() : Object.class);
                }
            });
        } else {
            // For argument-free classes the first source that answers wins, in the order
            // serializerOrCached, own serializer method, contextual serializer, kotlinx lookup.
            found = ComposeUtilKt.serializerOrCached(ref);
            if (found == null) {
                found = ownSerializer(jClass);
                if (found == null) {
                    // The contextual lookup is asked with no type argument serializers.
                    KSerializer contextual = module.getContextual((KClass) classifier, Collections.emptyList());
                    if (contextual != null) {
                        found = SerialBridge.fromK(contextual);
                    }
                }
                if (found == null) {
                    // Passes the full type, so kotlinx sees its nullability too; a null answer
                    // leaves found null and nothing is cached.
                    KSerializer real = SerializersKt.serializerOrNull(module, type);
                    if (real != null) {
                        found = SerialBridge.fromK(real);
                    }
                }
                // The non-null form is cached, since nullable wrapping happens below;
                // parameterized results never reach this map.
                if (found != null) {
                    byClass.put(ref, found);
                }
            }
        }
        // For example, String? first finds the String serializer, then wraps it in kotlinx's
        // nullable serializer and bridges it back.
        if (found != null && type.isMarkedNullable()) {
            found = SerialBridge.fromK(BuiltinSerializersKt.getNullable(SerialBridge.toK(found)));
        }
        return found;
    }

    /** The serializer a class declares: Companion.serializer() (or a static serializer()), project or kotlinx. */
    static Serializer ownSerializer(Class jClass) {
        try {
            Object holder = null;
            Method method;
            try {
                // A public static Companion field supplies the object whose serializer() method is
                // called; getField sees only public fields.
                Field companion = jClass.getField("Companion");
                holder = companion.get(null);
                method = companion.getType().getMethod("serializer");
            } catch (NoSuchFieldException e) {
                // Without a Companion field, only a public static serializer() on the class itself
                // counts. An instance method gives null because there is no object to call it on,
                // and a missing method ends in the catch below.
                method = jClass.getMethod("serializer");
                if (!Modifier.isStatic(method.getModifiers())) {
                    return null;
                }
            }
            // For the static case holder stays null, which invoke accepts for a static method.
            Object result = method.invoke(holder);
            if (result instanceof Serializer) {
                return (Serializer) result;
            }
            if (result instanceof KSerializer) {
                return SerialBridge.fromK((KSerializer) result);
            }
        } catch (ReflectiveOperationException | RuntimeException ignored) {
            // no serializer of its own
        }
        // Reached when the method returned something that is neither kind of serializer, or when a
        // reflective or runtime failure was swallowed.
        return null;
    }

    static TypeReference asReference(KType type) {
        // A TypeReference is used as is; any other KType is rebuilt with the same classifier,
        // arguments and nullability.
        return type instanceof TypeReference ? (TypeReference) type
                : new TypeReference(type.getClassifier(), type.getArguments(), type.isMarkedNullable());
    }

    /** The KType of a Java reflection type (a class or a parameterized type). */
    static KType typeOf(Type type) {
        // A plain class becomes a non-null type with no arguments, so String.class gives String.
        if (type instanceof Class) {
            return new TypeReference(new ClassReference((Class) type), Collections.emptyList(), false);
        }
        if (type instanceof ParameterizedType) {
            ParameterizedType parameterized = (ParameterizedType) type;
            ArrayList arguments = new ArrayList();
            // Each argument is converted recursively and made invariant, so Java-side variance is
            // dropped; Map<String, List<Integer>> keeps its shape with every projection invariant.
            for (Type argument : parameterized.getActualTypeArguments()) {
                arguments.add(KTypeProjection.Companion.invariant(typeOf(argument)));
            }
            return new TypeReference(new ClassReference((Class) parameterized.getRawType()), arguments, false);
        }
        if (type instanceof WildcardType) {
            // ? extends Number becomes Number; an unbounded ? reports Object as its upper bound,
            // so it becomes Object.
            Type[] upper = ((WildcardType) type).getUpperBounds();
            return typeOf(upper.length > 0 ? upper[0] : Object.class);
        }
        if (type instanceof GenericArrayType) {
            // A generic array such as T[] or List<String>[] becomes Object[], carrying its
            // component type as the single argument.
            return new TypeReference(new ClassReference(Object[].class), Collections.singletonList(
                    KTypeProjection.Companion.invariant(typeOf(((GenericArrayType) type).getGenericComponentType()))), false);
        }
        // Any remaining type, such as a type variable, falls back to nullable Object.
        return new TypeReference(new ClassReference(Object.class), Collections.emptyList(), true);
    }
}
