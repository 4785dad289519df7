package unnamed;

/**
 * A bound reference to a line state's snapshot functions (state::snapshot,
 * state::diagnosticsSnapshot); see {@link ReflectiveRef}.
 */
public class SnapshotReference extends ReflectiveRef {
    public SnapshotReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int extraFlags,
            int kind) {
        super(arity, receiver, owner, name, signature, flags, extraFlags, kind);
    }
}
