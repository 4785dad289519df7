/*
 * Stores the given style hints in a final field and adds nothing else to DiagramIR, so the hints
 * are fixed once the diagram is built.
 */
package unnamed;

/**
 * The PlantUML activity IR under the name ActivityDiagramBuilder.getStyle reads it: its style hints
 * (properties "plantuml.activity.*": hasStart/hasStop and the skinparam style). The snapshot
 * (DiagramFactory kind 13) makes it as a {@link DiagramSource2}, which adds the statements.
 */
public class ActivityDiagram implements DiagramIR {
    public final DiagramStyle styleHints;

    public ActivityDiagram(DiagramStyle styleHints) {
        this.styleHints = styleHints;
    }
}
