/*
 * Lists both the source languages and the Mermaid diagram kinds in one enum. ofLanguage maps a
 * code-block info string to one of the three language constants only, and never returns a diagram
 * kind.
 */
package unnamed;

import java.util.Locale;

/**
 * Both the source language of a diagram (MERMAID, PLANTUML, DOT: what a snapshot's
 * sourceLanguage holds) and the Mermaid diagram kind the lexer is in (Auto until a header is
 * seen, then Flowchart, Sequence, Class, ...). Timing and Wbs are PlantUML kinds.
 */
public enum DiagramType {
    MERMAID,
    PLANTUML,
    DOT,
    Auto,
    Flowchart,
    Sequence,
    Class,
    State,
    Er,
    Pie,
    Gauge,
    Timeline,
    Gantt,
    Mindmap,
    Kanban,
    XYChart,
    Quadrant,
    Journey,
    Sankey,
    GitGraph,
    Requirement,
    Architecture,
    C4,
    Block,
    Packet,
    Timing,
    Wbs;

    /** The source language of a Markdown code-block info string ("mermaid", "plantuml"/"puml", "dot"/"graphviz"); null otherwise. */
    public static DiagramType ofLanguage(String language) {
        if (language == null) {
            return null;
        }
        // Trimming and lower-casing with Locale.ROOT ignore case and surrounding spaces whatever
        // the device locale. For example, " PUML " gives PLANTUML and "Mmd" gives MERMAID.
        switch (language.trim().toLowerCase(Locale.ROOT)) {
            case "mermaid":
            case "mmd":
                return MERMAID;
            case "plantuml":
            case "puml":
            case "uml":
                return PLANTUML;
            case "dot":
            case "graphviz":
            case "gv":
                return DOT;
            // Any other string, including an empty one, gives null.
            default:
                return null;
        }
    }
}
