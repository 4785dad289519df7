/*
 * Carries the DiagramRenderer4 it is built with, its only state, for the drawing step to paint
 * through.
 */
package unnamed;

/** A PlantUML renderer whose drawing step (ErdRenderer's render kinds) paints through the core graph renderer. */
public class ShapeDiagramRenderer {
    public final DiagramRenderer4 painter;

    public ShapeDiagramRenderer(DiagramRenderer4 painter) {
        this.painter = painter;
    }
}
