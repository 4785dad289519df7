/*
 * Lets Function1 implementations be called through apply, which forwards straight to invoke.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/** A one-argument function object (kotlin Function1) under this name; apply = invoke. */
public interface Mapper extends Function1 {
    default Object apply(Object value) {
        return invoke(value);
    }
}
