/*
 * Stands for a composable lambda chosen by kind, and can be called as both a two- and a
 * three-argument function.
 */
package unnamed;

/**
 * Composable lambdas by kind: kind 15 is AppUtils.LAMBDA_7 (a static composable lambda of that
 * file). Its content is not in the first commit (nothing calls it), so running it fails with an
 * IllegalStateException naming it.
 */
public final class gg0 implements pm1, qm1 {
    public final int kind;

    public gg0(int kind) {
        this.kind = kind;
    }

    @Override
    public Object m(Object composer, Object changed) {
        // Every kind throws here, and the message carries the kind number so the failing lambda
        // can be identified.
        throw new IllegalStateException("gg0 kind " + kind + ": this composable lambda's content is not part of the first commit");
    }

    @Override
    public Object c(Object scope, Object composer, Object changed) {
        // The three-argument form drops scope and delegates to m, so it throws in the same way.
        return m(composer, changed);
    }
}
