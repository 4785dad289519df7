/*
 * Adds no behaviour to ReflectiveRef; the constructor forwards all eight arguments, so instances
 * differ from a plain ReflectiveRef only in their class.
 */
package unnamed;

/** A function reference (receiver::name) under the name the Mermaid pie and gitGraph surfaces construct (see {@link ReflectiveRef}). */
public class AnchorAdjuster extends ReflectiveRef {
    public AnchorAdjuster(int arity, Object receiver, Class owner, String name, String signature, int flags, int extraFlags, int kind) {
        super(arity, receiver, owner, name, signature, flags, extraFlags, kind);
    }
}
