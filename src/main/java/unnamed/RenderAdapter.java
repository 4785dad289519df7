/*
 * Adds no behaviour; the constructor forwards arity, receiver, owner, name, signature, both flag
 * ints and kind to ReflectiveRef unchanged.
 */
package unnamed;

/** A function reference (receiver::name) at a surface's render step ((IR, layout) -> draw commands), e.g. KanbanDiagram::render. */
public class RenderAdapter extends ReflectiveRef {
    public RenderAdapter(int arity, Object receiver, Class owner, String name, String signature, int flags, int extraFlags, int kind) {
        super(arity, receiver, owner, name, signature, flags, extraFlags, kind);
    }
}
