/*
 * Subclass of ReflectiveRef that forwards all its constructor arguments to the superclass
 * unchanged and adds nothing else.
 */
package unnamed;

/** A function reference (receiver::name) at a surface's prepare step (IR -> nothing), e.g. KanbanDiagram::prepareMetaMeasurements. */
public class PrepareAdapter extends ReflectiveRef {
    public PrepareAdapter(int arity, Object receiver, Class owner, String name, String signature, int flags, int extraFlags, int kind) {
        super(arity, receiver, owner, name, signature, flags, extraFlags, kind);
    }
}
