/*
 * Adds no behaviour; the constructor forwards all eight values, kind included, so calls resolve as
 * in ReflectiveRef.
 */
package unnamed;

/** A function reference (receiver::name) at a surface's render step, e.g. ClassDiagramRenderer::renderClass. (s6) */
public class RenderRef extends ReflectiveRef {
    public RenderRef(int arity, Object receiver, Class owner, String name, String signature, int flags, int extraFlags, int kind) {
        super(arity, receiver, owner, name, signature, flags, extraFlags, kind);
    }
}
