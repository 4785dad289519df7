/*
 * One static wrapper for the reflection helper.
 */
package unnamed;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KType;

/** Kotlin's typeOf<T>() for a class without type arguments. */
public final class TypeReflection {
    private TypeReflection() {
    }

    public static KType typeOf(Class<?> type) {
        // The result has no arguments and is not nullable.
        return Reflection.typeOf(type);
    }
}
