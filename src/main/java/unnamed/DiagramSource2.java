package unnamed;

import java.util.List;

/** An activity diagram IR: its nodes in order and style hints ("plantuml.activity.*"). */
public class DiagramSource2 implements DiagramIR {
    public final List nodes;
    public final DiagramStyle style;

    public DiagramSource2(List nodes, DiagramStyle style) {
        this.nodes = nodes;
        this.style = style;
    }
}
