/*
 * Adds the ordered statement list to an activity diagram, and hands the same style to the
 * ActivityDiagram constructor as well as keeping it here.
 */
package unnamed;

import java.util.List;

/** An activity diagram IR: its top-level statements in order and style hints ("plantuml.activity.*"). */
public class DiagramSource2 extends ActivityDiagram {
    /**
     * Stored as given, not copied, with statements in source order.
     */
    public final List nodes;
    public final DiagramStyle style;

    public DiagramSource2(List nodes, DiagramStyle style) {
        super(style);
        this.nodes = nodes;
        this.style = style;
    }
}
