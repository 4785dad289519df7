package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Pipeline steps by kind. 17: the graph pipeline's default layout-IR step (the IR laid out is the
 * IR itself). 23 (with its DiagramRenderer5): the Mermaid mindmap's render step, (tree IR,
 * layout) -> draw commands: connectors, then the nodes with the shapes and icons the builder
 * parsed. (s6: kind 23)
 */
public class IndexedAction implements Function1, Function2 {
    public final int kind;
    public final Object receiver;

    public IndexedAction(int kind) {
        this(kind, null);
    }

    public IndexedAction(int kind, Object receiver) {
        this.kind = kind;
        this.receiver = receiver;
    }

    @Override
    public Object invoke(Object ir) {
        return ir;
    }

    @Override
    public Object invoke(Object ir, Object laid) {
        switch (this.kind) {
            case 23: {
                DiagramRenderer5 surface = (DiagramRenderer5) this.receiver;
                DrawingBuilder builder = new DrawingBuilder();
                Object root = ((PanelSource) ir).root;
                if (root instanceof TreeNode) {
                    LaidOutDiagram result = (LaidOutDiagram) laid;
                    DiagramRenderer5.drawEdges(result, builder, surface, (TreeNode) root);
                    DiagramRenderer5.drawNode(result, surface.irBuilder.shapes(), surface, surface.irBuilder.icons(), builder, (TreeNode) root,
                            true);
                }
                return builder.build();
            }
            default:
                throw new IllegalStateException("IndexedAction kind " + this.kind + " takes one argument");
        }
    }
}
