/*
 * Adds nothing to ReflectiveRef. The constructor forwards all eight arguments, so each call
 * resolves the named method by reflection exactly as the base class does.
 */
package unnamed;

/** A bound method reference (receiver::name) under the name the ArchiMate diagram uses; see {@link ReflectiveRef}. */
public final class ReflectiveProperty extends ReflectiveRef {
    public ReflectiveProperty(int arity, Object receiver, Class owner, String name, String signature, int flags, int extraFlags, int kind) {
        super(arity, receiver, owner, name, signature, flags, extraFlags, kind);
    }
}
