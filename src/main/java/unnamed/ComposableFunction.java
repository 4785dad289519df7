/*
 * Declares a two-argument function interface whose default methods form a cycle: m calls invoke,
 * invoke calls render, render calls run, run calls apply, and apply calls invoke again. Overriding
 * any one of them ends the cycle at that point. An implementation that overrides none recurses
 * until the stack overflows.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * A two-argument Kotlin function object (kotlin Function2): composable lambdas (composer, changed)
 * and suspend lambdas (receiver, continuation) alike. The files implement its method as invoke,
 * render, run or apply: each name calls the next one, round to invoke, so a class overrides
 * exactly one. It is also a {@link pm1} (the short name), whose m is invoke.
 */
public interface ComposableFunction extends Function2, pm1 {

    @Override
    default Object m(Object first, Object second) {
        return invoke(first, second);
    }

    @Override
    default Object invoke(Object first, Object second) {
        return render(first, second);
    }

    default Object render(Object first, Object second) {
        return run(first, second);
    }

    default Object run(Object first, Object second) {
        return apply(first, second);
    }

    default Object apply(Object first, Object second) {
        return invoke(first, second);
    }
}
