/*
 * Represents a non-nullable Kotlin type reference and renders it as text: c picks a name for the
 * classifier, then appends any type arguments in angle brackets and a nullability mark.
 */
package unnamed;

import java.util.List;

/** A Kotlin type under its short name (ReflectionFactoryHolder.createKotlinType): class and arguments, not nullable. */
public class vj5 extends TypeReference {
    public vj5(u90 kClass, List arguments) {
        super(kClass, arguments, false);
    }

    /**
     * Kotlin's TypeReference.asString: the class name (the wrapper's for a primitive when
     * convertPrimitiveToWrapper), the arguments in angle brackets, "?" when nullable.
     */
    public String c(boolean convertPrimitiveToWrapper) {
        String name;
        if (classifier instanceof kotlin.reflect.KClass) {
            Class<?> java = kotlin.jvm.JvmClassMappingKt.getJavaClass((kotlin.reflect.KClass) classifier);
            // Arrays of primitives keep their own class name, while object arrays of any element
            // type all print as kotlin.Array.
            if (java.isArray()) {
                name = java.getComponentType().isPrimitive() ? ((kotlin.reflect.KClass) classifier).getQualifiedName() : "kotlin.Array";
            } else if (convertPrimitiveToWrapper && java.isPrimitive()) {
                // The name is taken from the boxed Java class of the primitive, turned back into a
                // Kotlin class.
                name = kotlin.jvm.JvmClassMappingKt.getKotlinClass(kotlin.jvm.JvmClassMappingKt.getJavaObjectType((kotlin.reflect.KClass) classifier)).getQualifiedName();
            } else {
                name = ((kotlin.reflect.KClass) classifier).getQualifiedName();
            }
        } else {
            // A classifier that is not a KClass, such as a type parameter, is printed by its
            // toString.
            name = String.valueOf(classifier);
        }
        StringBuilder out = new StringBuilder(name);
        // An empty argument list adds no brackets; example: a single argument printing
        // kotlin.String gives Name<kotlin.String>.
        if (!arguments.isEmpty()) {
            out.append('<');
            for (int i = 0; i < arguments.size(); i++) {
                if (i > 0) {
                    out.append(", ");
                }
                out.append(arguments.get(i));
            }
            out.append('>');
        }
        if (nullable) {
            out.append('?');
        }
        return out.toString();
    }
}
