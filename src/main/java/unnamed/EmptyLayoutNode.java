/*
 * Stateless layout node shared through INSTANCE; layout ignores context, parent and constraints
 * and queues one DrawAction, code 0 with the given drawer, on the layout root.
 */
package unnamed;

public final class EmptyLayoutNode extends LayoutNodeBase {
    
    public static final EmptyLayoutNode INSTANCE = new EmptyLayoutNode(0,0,3);
    
    @Override
    public final void layout(MeasureContext context, Parent parent,
                       LayoutScope layout, DiagramDrawer state,
                       Constraints constraints) {
        layout.addDraw(layout.root, new DrawAction(0, state, layout));
    }

    public EmptyLayoutNode(int first, int second, int third) {
        super(first, second, third);
    }
}
