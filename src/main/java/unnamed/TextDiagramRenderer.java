/*
 * Holds the painter that does the drawing; the field is final and set once.
 */
package unnamed;

/** A PlantUML renderer whose drawing step (ErdRenderer's render kinds) paints through the core graph renderer. */
public class TextDiagramRenderer {
    public final DiagramRenderer4 painter;

    public TextDiagramRenderer(DiagramRenderer4 painter) {
        this.painter = painter;
    }
}
