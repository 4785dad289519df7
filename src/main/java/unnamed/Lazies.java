package unnamed;

import kotlin.jvm.functions.Function0;

/** Kotlin's lazy { } entry: a synchronized LazyValue over the initializer. */
public final class Lazies {
    private Lazies() {
    }

    public static LazyValue lazy(Function0 initializer) {
        return new LazyValue(initializer);
    }
}
