/*
 * Adds nothing to SizeOfRef: the constructor forwards all eight arguments, so its behaviour is
 * entirely that of SizeOfRef.
 */
package unnamed;

/** A bound method reference (receiver::name, e.g. NodeSizing::sizeOf) under the name the ArchiMate diagram uses; see {@link SizeOfRef}. */
public final class ReflectiveStaticFunction extends SizeOfRef {
    public ReflectiveStaticFunction(int arity, Object receiver, Class owner, String name, String signature, int flags, int extraFlags, int kind) {
        super(arity, receiver, owner, name, signature, flags, extraFlags, kind);
    }
}
