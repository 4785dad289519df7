/*
 * Adds accept on top of Function1's invoke; accept throws away whatever invoke returns.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/** A Kotlin function object of one argument (kotlin Function1). */
public interface ValueCallback extends Function1<Object, Object> {
    /** Calls it with value (another name of invoke). */
    default void accept(Object value) {
        invoke(value);
    }
}
