/*
 * Kept at run time, so reflection can read it on classes, fields and methods; an unset with
 * answers Serializer.class, the base type.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a class as serializable (kotlinx.serialization @Serializable); with names the serializer
 * class to use instead of the generated one.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.FIELD, ElementType.METHOD})
public @interface bo4 {
    Class<?> with() default Serializer.class;
}
