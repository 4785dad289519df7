/*
 * Adds no behaviour of its own: the constructor passes every argument straight to ReflectiveRef,
 * and the type also serves as a Disposable.
 */
package unnamed;

/**
 * A bound function reference (receiver::name) under the name some files construct; it calls the
 * named function on the receiver (see {@link ReflectiveRef}).
 */
public class InstanceMethodRef extends ReflectiveRef implements Disposable {
    public InstanceMethodRef(int arity, Object receiver, Class owner, String name, String signature, int flags, int extraFlags, int kind) {
        super(arity, receiver, owner, name, signature, flags, extraFlags, kind);
    }
}
