/*
 * Adds nothing to ComposableLambdaHolder; its constructor forwards key, tracked and block
 * unchanged.
 */
package unnamed;

/** A composable lambda under this name; see {@link ComposableLambdaHolder}. */
public class ComposableBlock extends ComposableLambdaHolder {
    public ComposableBlock(int key, boolean tracked, Object block) {
        super(key, tracked, block);
    }
}
