/*
 * One class stands for several lambda kinds; both invoke forms end in m, which always throws an
 * IllegalStateException naming the kind.
 */
package unnamed;

/**
 * Composable lambdas by kind: kinds 6-9 are AppUtils.LAMBDA_1..4 (static composable lambdas of that
 * file). Their content is not in the first commit (nothing calls them), so running one fails with
 * an IllegalStateException naming it.
 */
public final class o3 implements pm1, qm1 {
    public final int kind;

    public o3(int kind) {
        this.kind = kind;
    }

    @Override
    public Object m(Object composer, Object changed) {
        throw new IllegalStateException("o3 kind " + kind + ": this composable lambda's content is not part of the first commit");
    }

    @Override
    public Object c(Object scope, Object composer, Object changed) {
        // The scoped three-argument form drops the scope and calls m, so it throws the same way.
        return m(composer, changed);
    }
}
