/*
 * Bridges run to Function0: the default invoke calls run and returns Unit, so an Action can go
 * wherever a Kotlin no-argument function is expected.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * A no-argument callback (Kotlin () -> Unit) whose callers run it as {@code run()}; as a
 * Function0, invoke() runs it and gives Unit. Implementers override run.
 */
public interface Action extends Function0 {
    void run();

    @Override
    default Object invoke() {
        run();
        return kotlin.Unit.INSTANCE;
    }
}
