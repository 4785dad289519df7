/*
 * Wraps one fixed function as movable content. movableContent returns the same function object
 * every time, and that function calls its content argument with the composer.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Movable content whose parameter is the content itself (movableContentOf { content -> content() }):
 * inserted with Composer.insertMovableContent, it composes its parameter (a (composer, changed)
 * composable function) in a group that moves with this object.
 */
public class MovableContent implements Composer.MovableContentHolder {
    /**
     * Each holder has a single body instance, so the movable group keeps the same identity across
     * calls.
     */
    private final Function3<Object, Object, Object, Object> body = new Function3<Object, Object, Object, Object>() {
        @Override
        public Object invoke(Object content, Object composer, Object changed) {
            // Passes 0 as the changed flags instead of the caller's changed value.
            FnCalls.call(content, composer, 0);
            return Unit.INSTANCE;
        }
    };

    public MovableContent() {
    }

    @Override
    public Object movableContent() {
        return body;
    }
}
