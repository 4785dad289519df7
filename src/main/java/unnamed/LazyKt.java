/*
 * A second facade for Kotlin's lazy { }, identical to Lazies.lazy(Function0).
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/** Kotlin's lazy { } under its facade name: a {@link LazyValue} (synchronized, made on first use). */
public final class LazyKt {
    private LazyKt() {
    }

    public static LazyValue lazy(Function0 initializer) {
        return new LazyValue(initializer);
    }
}
