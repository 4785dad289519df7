/*
 * A property reference for a synthetic Java property that is bound to no receiver. Calling get,
 * call or set first runs a support check. ensureGetterSupported and ensureSetterSupported either
 * report through ExceptionThrowers.throwUnsupported that synthetic Java properties are
 * unsupported, or, when the syntheticJavaProperty flag is clear, look up the reflection object and
 * repeat the check on it. getReflection returns this object itself.
 */
package unnamed;

public class SyntheticJavaProperty extends SyntheticPropertyBase implements KeyedGetter, Setter {
    public SyntheticJavaProperty(Class boundClass, String name, String javaFieldDescriptor, int flags) {
        super(NoReceiver.INSTANCE, boundClass, name, javaFieldDescriptor, flags);
    }

    @Override
    public final Reflection getReflection() {
        // Calling getClass() on the factory holder field throws NullPointerException if that field
        // is null, and does so before this object is returned.
        ReflectionFactoryHolder.REFLECTION_FACTORY.getClass();
        return this;
    }

    @Override
    public final Object call(Object obj) {
        // call is the one-argument invocation form and simply forwards to get.
        return get(obj);
    }

    @Override
    public Object get(Object obj) {
        ensureGetterSupported();
        throw null;
    }

    public final void ensureGetterSupported() {
        if (!syntheticJavaProperty) {
            Reflection reflection = findReflection();
            // If findReflection returns this same object, KotlinReflectionNotFoundError is thrown.
            // Otherwise the check is repeated on the returned object, which must be a
            // SyntheticJavaProperty or the cast fails.
            if (reflection == this) {
                throw new KotlinReflectionNotFoundError("Kotlin reflection implementation is not found at runtime. Make sure you have kotlin-reflect.jar in the classpath");
            }
            ((SyntheticJavaProperty) (Setter) reflection).ensureGetterSupported();
        } else {
            ExceptionThrowers.throwUnsupported("Kotlin reflection is not yet supported for synthetic Java properties. Please follow/upvote https://youtrack.jetbrains.com/issue/KT-55980");
        }
    }

    public final void ensureSetterSupported() {
        // This follows the same lookup as ensureGetterSupported, applied to the setter check.
        if (!syntheticJavaProperty) {
            Reflection reflection = findReflection();
            if (reflection == this) {
                throw new KotlinReflectionNotFoundError("Kotlin reflection implementation is not found at runtime. Make sure you have kotlin-reflect.jar in the classpath");
            }
            ((SyntheticJavaProperty) (Setter) reflection).ensureSetterSupported();
        } else {
            ExceptionThrowers.throwUnsupported("Kotlin reflection is not yet supported for synthetic Java properties. Please follow/upvote https://youtrack.jetbrains.com/issue/KT-55980");
        }
    }

    public void set(Object obj, Object obj2) {
        ensureSetterSupported();
        throw null;
    }
}
