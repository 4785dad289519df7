/*
 * Returns a fixed font held by its owner, whatever node is passed; the node argument is never
 * read.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A Mermaid surface's node-font function (node -> FontSpec), by kind: 12 the flowchart surface
 * ({@link MermaidDiagramBuilder}, its title-size font), 10 the C4 surface
 * ({@link MermaidDiagramController}, its label font).
 */
public final class BoundFunction implements Function1 {
    public final int kind;
    public final Object owner;

    public BoundFunction(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke(Object node) {
        switch (this.kind) {
            case 10:
                return ((MermaidDiagramController) this.owner).labelStyle;
            // Any kind other than 10 lands here, so owner must then be a MermaidDiagramBuilder or
            // the cast fails.
            default:
                return ((MermaidDiagramBuilder) this.owner).titleStyle;
        }
    }
}
