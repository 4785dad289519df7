/*
 * Thin subclass that only forwards kind and block to SuspendFlow's constructor and adds no
 * behaviour.
 */
package unnamed;

/** A flow made from a block under another of the files' names (kind 2: the block's one value); {@link SuspendFlow} does the work. */
public class LambdaFlow extends SuspendFlow {
    public LambdaFlow(int kind, Object block) {
        super(kind, block);
    }
}
