/*
 * Adds nothing to LazyValue; it only passes the initializer to LazyValue's constructor.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/** A value made on first use (kotlin's Lazy) under its short name; see {@link LazyValue}. */
public class di2 extends LazyValue {
    public di2(Function0 initializer) {
        super(initializer);
    }
}
