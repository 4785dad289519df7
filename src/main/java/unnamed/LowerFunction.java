/*
 * Adds no behaviour: every argument is passed unchanged to ReflectiveRef, so only the class
 * identity differs.
 */
package unnamed;

/**
 * A function reference (receiver::name) under the name the activity builder constructs for its
 * lowering step, ActivityDiagramBuilder::lower (ActivityIR -> lowered graph); see
 * {@link ReflectiveRef}.
 */
public class LowerFunction extends ReflectiveRef {
    public LowerFunction(int arity, Object receiver, Class owner, String name, String signature, int flags, int extraFlags, int kind) {
        super(arity, receiver, owner, name, signature, flags, extraFlags, kind);
    }
}
