/*
 * Acts as a Kotlin class reference whose equality also accepts a ClassRefs for the same Java
 * class. Before comparing, primitive Java types are boxed, so a primitive and its wrapper match.
 */
package unnamed;

import kotlin.jvm.JvmClassMappingKt;

/**
 * A Kotlin class reference as the serializer lookup names it (a u90, so a KClass). It also equals
 * the ClassRefs of the same Java class (ComposeUtilKt compares it with ClassRefs.of(...)).
 */
public class ClassReference extends u90 {
    public ClassReference(Class jClass) {
        super(jClass);
    }

    @Override
    public boolean equals(Object other) {
        // For example, ClassRefs.of(int.class) is boxed to Integer, so it equals a ClassReference
        // whose Java object type is Integer.
        if (other instanceof ClassRefs) {
            return JvmClassMappingKt.getJavaObjectType(this) == boxed(((ClassRefs) other).type);
        }
        return super.equals(other);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    /**
     * Primitive classes go through their Kotlin class to get the wrapper type. Any other class is
     * returned unchanged.
     */
    static Class boxed(Class type) {
        return type.isPrimitive() ? JvmClassMappingKt.getJavaObjectType(JvmClassMappingKt.getKotlinClass(type)) : type;
    }
}
