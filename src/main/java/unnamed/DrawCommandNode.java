/*
 * Draw command that reads a vertex from slot 0, a renderer from slot 1 and a node reference from
 * slot 2 of the cursor, computes the node's layout with NodeLayoutHelper and renders it into the
 * target.
 */
package unnamed;

public final class DrawCommandNode extends DrawCommandBase {
    public static final DrawCommandNode DEFAULT = new DrawCommandNode(0, 3, 1);

    @Override
    public final void execute(ParseCursor ctx, DrawTarget target, DrawContext drawContext, DiagramDrawer drawer, DrawState state) {
        VertexData vertex = (VertexData) ctx.valueAt(0);
        NodeRef nodeRef = (NodeRef) ctx.valueAt(2);
        ((NodeRenderer) ctx.valueAt(1)).render(nodeRef, NodeLayoutHelper.computeLayout(vertex, nodeRef, drawContext, null), target);
    }

    public DrawCommandNode(int first, int second, int third) {
        super(first, second, third);
    }
}
