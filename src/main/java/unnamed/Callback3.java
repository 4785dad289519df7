/*
 * Abstract base for three-argument Kotlin functions; each subclass supplies Function3's invoke.
 */
package unnamed;

import kotlin.jvm.functions.Function3;

/**
 * A three-argument callback (kotlin's {@code (A, B, C) -> Unit}), e.g. a code view's token click
 * handler. Concrete callbacks extend it.
 */
public abstract class Callback3 implements Function3 {
    protected Callback3() {
    }
}
