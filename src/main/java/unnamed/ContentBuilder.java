/*
 * Lets a one-argument composable lambda be called by name: build forwards the argument, the
 * composer and the changed flags to the Function3's invoke and drops its result.
 */
package unnamed;

import kotlin.jvm.functions.Function3;

/**
 * Composable content taking one argument (Compose's {@code @Composable (T) -> Unit}): build(arg,
 * composer, changed) is invoke. A raw kotlin Function3, so any composable lambda of that arity
 * (ComposableLambdaHolder, ComposeLambda) can stand behind it.
 */
public interface ContentBuilder extends Function3 {
    default void build(Object arg, Object composer, int changed) {
        invoke(arg, composer, changed);
    }
}
