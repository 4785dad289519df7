/*
 * Lets a Java class supply a three-argument Kotlin function by implementing c; the default invoke
 * passes all three arguments to c in order.
 */
package unnamed;

import kotlin.jvm.functions.Function3;

/**
 * A function of three arguments (kotlin Function3) under its short name: c is invoke. Composable
 * lambdas taking (scope, composer, changed) are typed by it.
 */
public interface qm1 extends Function3 {

    Object c(Object first, Object second, Object third);

    @Override
    default Object invoke(Object first, Object second, Object third) {
        return c(first, second, third);
    }
}
