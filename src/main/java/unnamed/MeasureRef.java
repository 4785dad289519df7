/*
 * Passes all eight constructor arguments unchanged to ReflectiveRef and adds nothing of its own.
 */
package unnamed;

/** A function reference (receiver::name) at a surface's measuring step, e.g. ClassDiagramRenderer::prepareRenderMeasurements. (s6) */
public class MeasureRef extends ReflectiveRef {
    public MeasureRef(int arity, Object receiver, Class owner, String name, String signature, int flags, int extraFlags, int kind) {
        super(arity, receiver, owner, name, signature, flags, extraFlags, kind);
    }
}
