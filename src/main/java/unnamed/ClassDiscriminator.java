/*
 * Marks a class with the name of its JSON type property; runtime retention lets this be read
 * reflectively.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** The JSON property that names a polymorphic class's type, set on the class (kotlinx's JsonClassDiscriminator). */
@Retention(RetentionPolicy.RUNTIME)
public @interface ClassDiscriminator {
    String discriminator();
}
