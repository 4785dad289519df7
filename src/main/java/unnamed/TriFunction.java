/*
 * Adapts any function-like object to Function3: a TriFunction is returned as it is, and anything
 * else is wrapped in an anonymous adapter that forwards each call.
 */
package unnamed;

import kotlin.jvm.functions.Function3;

/** A three-argument function (kotlin Function3) under this name, e.g. a composed modifier's factory. */
@SuppressWarnings("rawtypes")
public interface TriFunction extends Function3 {

    /** fn as a TriFunction: itself when it is one, otherwise one that calls it through {@link FnCalls}. */
    static TriFunction of(Object fn) {
        if (fn instanceof TriFunction) {
            return (TriFunction) fn;
        }
        return new TriFunction() {
            @Override
            public Object invoke(Object first, Object second, Object third) {
                // The wrapped fn is captured, and each invoke passes it with all three arguments
                // to FnCalls.call and returns that result.
                return FnCalls.call(fn, first, second, third);
            }
        };
    }
}
