/*
 * Runtime-visible marker for types, fields and methods; readers take the serializer class from
 * with().
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Another name for the serializable mark (bo4): with names the serializer class of the type.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.FIELD, ElementType.METHOD})
public @interface SerializedWith {
    // Without an argument, with() returns the Serializer interface itself.
    Class<?> with() default Serializer.class;
}
