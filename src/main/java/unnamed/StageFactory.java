/*
 * Builds a pipeline step from a kind number. Only kind 11 is handled, and it returns the laid-out
 * diagram unchanged, ignoring ir.
 */
package unnamed;

/**
 * Default pipeline steps by kind. 11: the extra step used when none is given (LayoutRenderer's
 * pipeline, flag bit 16): leaves the laid-out diagram as it is.
 */
public class StageFactory implements RenderStage {
    public final int kind;

    public StageFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object ir, Object laidOut) {
        switch (kind) {
            case 11:
                return laidOut;
            // Any other kind fails when the step is applied, not when it is constructed.
            default:
                throw new IllegalStateException("StageFactory kind " + kind);
        }
    }
}
