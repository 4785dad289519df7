/*
 * Maps the first word of a Mermaid header line to one of these kinds, each carrying its
 * DiagramType. Several spellings collapse onto one kind, such as the beta suffixes and the five C4
 * variants. displayName gives the lowercase constant name.
 */
package unnamed;

import java.util.Locale;

/**
 * The Mermaid diagram kinds, as detected from a header line ("flowchart TD", "sequenceDiagram",
 * ...). A kind is what the surface selector makes a renderer for ({@link LayoutState#select}).
 */
public enum MermaidKind implements DiagramBackend {
    Flowchart(DiagramType.Flowchart),
    Sequence(DiagramType.Sequence),
    Class(DiagramType.Class),
    State(DiagramType.State),
    Er(DiagramType.Er),
    Pie(DiagramType.Pie),
    Gauge(DiagramType.Gauge),
    Timeline(DiagramType.Timeline),
    Gantt(DiagramType.Gantt),
    Mindmap(DiagramType.Mindmap),
    Kanban(DiagramType.Kanban),
    XYChart(DiagramType.XYChart),
    Quadrant(DiagramType.Quadrant),
    Journey(DiagramType.Journey),
    Sankey(DiagramType.Sankey),
    GitGraph(DiagramType.GitGraph),
    Requirement(DiagramType.Requirement),
    Architecture(DiagramType.Architecture),
    C4(DiagramType.C4),
    Block(DiagramType.Block),
    Packet(DiagramType.Packet);

    /**
     * The DiagramType this kind stands for, fixed per constant.
     */
    public final DiagramType type;

    MermaidKind(DiagramType type) {
        this.type = type;
    }

    /** The kind a header line names (its first word), or null. */
    public static MermaidKind ofHeader(String line) {
        if (line == null) {
            return null;
        }
        // The word ends at the first whitespace or ';', so "flowchart TD" gives "flowchart" and
        // "sequenceDiagram;" gives "sequenceDiagram". A blank line gives the empty word, which
        // matches no case.
        String t = DgText.trim(line);
        int end = 0;
        while (end < t.length() && !DgText.isWhitespace(t.charAt(end)) && t.charAt(end) != ';') {
            end++;
        }
        String word = t.substring(0, end);
        // Matching is exact and case-sensitive: "Flowchart", "graphTD" or any unlisted word
        // returns null.
        switch (word) {
            case "flowchart":
            // flowchart-elk and graph are treated like flowchart; the direction word after the
            // header is not examined here.
            case "flowchart-elk":
            case "graph":
                return Flowchart;
            case "sequenceDiagram":
                return Sequence;
            case "classDiagram":
            case "classDiagram-v2":
                return Class;
            case "stateDiagram":
            case "stateDiagram-v2":
                return State;
            case "erDiagram":
                return Er;
            case "pie":
                return Pie;
            case "gauge":
                return Gauge;
            case "timeline":
                return Timeline;
            case "gantt":
                return Gantt;
            case "mindmap":
                return Mindmap;
            case "kanban":
                return Kanban;
            case "xychart":
            case "xychart-beta":
                return XYChart;
            case "quadrantChart":
                return Quadrant;
            case "journey":
                return Journey;
            case "sankey":
            case "sankey-beta":
                return Sankey;
            case "gitGraph":
                return GitGraph;
            case "requirementDiagram":
                return Requirement;
            case "architecture":
            case "architecture-beta":
                return Architecture;
            // All five C4 headers share one kind, so a caller cannot tell them apart from the
            // result.
            case "C4Context":
            case "C4Container":
            case "C4Component":
            case "C4Dynamic":
            case "C4Deployment":
                return C4;
            case "block":
            case "block-beta":
                return Block;
            case "packet":
            case "packet-beta":
                return Packet;
            default:
                return null;
        }
    }

    /**
     * Lowercases the constant name with the root locale, e.g. XYChart gives "xychart", GitGraph
     * "gitgraph" and C4 "c4". The result need not equal the header keyword: Sequence gives
     * "sequence", not "sequenceDiagram".
     */
    public final String displayName() {
        return name().toLowerCase(Locale.ROOT);
    }
}
