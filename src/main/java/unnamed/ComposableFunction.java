package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * A two-argument Kotlin function object (kotlin Function2) under the files' name: composable
 * lambdas (composer, changed) and suspend lambdas (receiver, continuation) alike.
 */
public interface ComposableFunction extends Function2 {
}
