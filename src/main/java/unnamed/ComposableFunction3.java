package unnamed;

import kotlin.jvm.functions.Function3;

/** A three-argument Kotlin function object (kotlin Function3), e.g. a composable lambda (scope, composer, changed). */
public interface ComposableFunction3 extends Function3 {
}
