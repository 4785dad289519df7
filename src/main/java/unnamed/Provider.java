package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * A Kotlin function object without arguments (kotlin Function0).
 */
public interface Provider extends Function0 {

    /** Calls this function. */
    default Object provide() {
        return invoke();
    }
}
