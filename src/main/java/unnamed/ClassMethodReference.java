/*
 * Names a bound method reference for the C4 diagram code. All eight arguments go straight to
 * SizeOfRef.
 */
package unnamed;

/** A bound method reference (receiver::name) under the name the PlantUML C4 diagram uses; see {@link SizeOfRef}. */
public final class ClassMethodReference extends SizeOfRef {
    public ClassMethodReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int extraFlags, int kind) {
        super(arity, receiver, owner, name, signature, flags, extraFlags, kind);
    }
}
