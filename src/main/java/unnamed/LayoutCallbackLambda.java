/*
 * A text layout callback that supports only kind 10, which ignores the layout and returns Unit;
 * invoking any other kind throws.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A text layout callback, by kind: 10 the default, which ignores the layout. */
@SuppressWarnings("rawtypes")
public final class LayoutCallbackLambda implements Function1 {
    public final int kind;

    public LayoutCallbackLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object layout) {
        if (kind != 10) {
            throw new IllegalStateException("LayoutCallbackLambda kind " + kind);
        }
        return Unit.INSTANCE;
    }
}
