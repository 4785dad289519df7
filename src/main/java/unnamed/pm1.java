/*
 * Lets a Java class supply a two-argument Kotlin function by implementing m alone; the default
 * invoke hands both arguments to m unchanged.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * A function of two arguments (kotlin Function2) under its short name: m is invoke. Composable
 * lambdas taking (composer, changed) are typed by it.
 */
public interface pm1 extends Function2 {

    Object m(Object first, Object second);

    @Override
    default Object invoke(Object first, Object second) {
        return m(first, second);
    }
}
