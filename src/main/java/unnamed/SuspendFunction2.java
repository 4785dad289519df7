package unnamed;

import kotlin.jvm.functions.Function3;

/**
 * A three-argument Kotlin function object (kotlin Function3), e.g. a suspend lambda with two
 * arguments and the continuation.
 */
public interface SuspendFunction2 extends Function3 {
}
