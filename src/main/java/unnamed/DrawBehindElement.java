/*
 * A function object that forwards a draw scope to a stored draw block.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Kind 7: a drawBehind block calling {@code draw} with the draw scope. */
public class DrawBehindElement implements Function1 {
    public final int kind;
    public final Object draw;

    public DrawBehindElement(int kind, Object draw) {
        this.kind = kind;
        this.draw = draw;
    }

    @Override
    public Object invoke(Object scope) {
        // The block's own result is dropped, and Unit is returned as Function1 callers from Kotlin
        // expect.
        FnCalls.call(draw, scope);
        return Unit.INSTANCE;
    }
}
