package unnamed;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * Static helpers of several areas; a is the Kotlin class of a Java class (kotlin
 * Reflection.getOrCreateKotlinClass).
 */
public final class c84 {

    private c84() {
    }

    public static KClass a(Class type) {
        return Reflection.getOrCreateKotlinClass(type);
    }
}
