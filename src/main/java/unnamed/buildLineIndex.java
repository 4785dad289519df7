/*
 * A no-argument function whose behaviour is picked by kind on each invocation. Kind 28 calls a()
 * on target as an am1 and answers TRUE. Any other kind throws IllegalStateException when invoked,
 * not when built.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * A semantics action's function chosen by kind (the files' name for it). Kind 28: a sheet's
 * dismiss action: runs the dismiss request and reports the action handled.
 */
public final class buildLineIndex implements Function0 {
    public final int kind;
    public final Object target;

    public buildLineIndex(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 28:
                ((am1) target).a();
                return Boolean.TRUE;
            default:
                throw new IllegalStateException("buildLineIndex kind " + kind);
        }
    }
}
