package unnamed;

import java.util.List;

/**
 * The PlantUML activity IR a parse state's snapshot gives: the top-level statements (the parse
 * tree ActivityDiagramBuilder.buildBlock lowers), whether start/stop were seen, and the style hints
 * (properties "plantuml.activity.style.*" from skinparam, read by ActivityDiagramBuilder.getStyle).
 * As a DiagramSource2 (the name ErdRenderer kind 3 and DiagramRenderer3 kind 11 read it under) its
 * nodes are the statements and its style the style hints.
 */
public class ActivityDiagram extends DiagramSource2 implements DiagramIR {
    public final List statements;
    public final boolean startSeen;
    public final boolean stopSeen;
    public final DiagramStyle styleHints;

    public ActivityDiagram(List statements, boolean startSeen, boolean stopSeen, DiagramStyle styleHints) {
        super(statements, styleHints);
        this.statements = statements;
        this.startSeen = startSeen;
        this.stopSeen = stopSeen;
        this.styleHints = styleHints;
    }
}
