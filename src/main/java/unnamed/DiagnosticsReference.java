package unnamed;

/** A bound reference to a parser state's diagnosticsSnapshot (state::diagnosticsSnapshot); see {@link ReflectiveRef}. */
public class DiagnosticsReference extends ReflectiveRef {
    public DiagnosticsReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int extraFlags,
            int kind) {
        super(arity, receiver, owner, name, signature, flags, extraFlags, kind);
    }
}
