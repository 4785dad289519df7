/*
 * Computes a value from target on each invoke. Only kind 5 exists; other kinds throw
 * IllegalArgumentException at call time, not at construction.
 */
package unnamed;

/**
 * A value made on demand from target, by kind:
 * 5: the text context menu of a text toolbar node (AttachableNode's status): {@link NodeValue#collect}.
 */
public final class SwitchedProvider implements Provider {
    public final int kind;
    public final Object target;

    public SwitchedProvider(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 5:
                // target must be an InputNodeBase, or the cast fails.
                return NodeValue.collect((InputNodeBase) target);
            default:
                throw new IllegalArgumentException("No value of kind " + kind);
        }
    }
}
