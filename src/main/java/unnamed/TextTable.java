/*
 * Forwards rememberComposableLambda unchanged to ComposableLambdas, so calls under either name
 * behave the same.
 */
package unnamed;

/** Composable-lambda helpers under this name; see {@link ComposableLambdas}. */
public final class TextTable {
    private TextTable() {
    }

    /** rememberComposableLambda(key, block): the remembered holder of a composable lambda. */
    public static ComposableLambdaHolder rememberComposableLambda(int key, Object block, Object composer) {
        return ComposableLambdas.rememberComposableLambda(key, block, composer);
    }
}
