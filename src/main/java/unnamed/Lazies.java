/*
 * Entry points that build lazy wrappers: one overload wraps an initializer in a LazyValue, the
 * other wraps a pointer-input handler in a SuspendingPointerInputNode returned as a PendingJob.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/** Kotlin's lazy { } entry: a synchronized LazyValue over the initializer. */
public final class Lazies {
    private Lazies() {
    }

    public static LazyValue lazy(Function0 initializer) {
        // A new LazyValue on every call, so two calls with one initializer give two values that
        // each run it once.
        return new LazyValue(initializer);
    }

    /**
     * A gesture node's pointer-input job running block (Compose's SuspendingPointerInputModifierNode
     * (block), which ComposeStateHolder's first commit reaches under this name). (s4e)
     */
    public static PendingJob lazy(androidx.compose.ui.input.pointer.PointerInputEventHandler block) {
        return new SuspendingPointerInputNode(block);
    }
}
