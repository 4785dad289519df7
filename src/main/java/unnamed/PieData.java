/*
 * Holds either a quadrant chart's parsed content or a pie parser's running state. The quadrant
 * constructor fills the first group of fields, while the pie fields start empty on every instance
 * and are filled by the parser over time.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Two roles. A quadrant chart IR: the four axis labels (first: x low, second: x high, third: y
 * low, fourth: y high), the quadrant labels (entries: 1..4 to text), the points (items), title,
 * source language, style hints. And (no-argument constructor) a pie chart parser's state: slices,
 * title, settings and diagnostics so far.
 */
public class PieData implements DiagramIR {
    public final Decoration first;
    public final Decoration second;
    public final Decoration third;
    public final Decoration fourth;
    public final Map entries;
    public final List items;
    /**
     * Not final, so a parser can set the title after construction.
     */
    public String title;
    public final DiagramType type;
    public final DiagramStyle style;
    // pie parser state
    public final ArrayList slices = new ArrayList();
    public final LinkedHashMap attributes = new LinkedHashMap();
    public final DiagnosticSink diagnostics = new DiagnosticSink();

    public PieData(Decoration first, Decoration second, Decoration third, Decoration fourth, Map entries, List items, String title,
            DiagramType type, DiagramStyle style) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        // Null collections and style become empty defaults so readers never need to null-check
        // them; the four labels and the title may stay null.
        this.entries = entries != null ? entries : Collections.emptyMap();
        this.items = items != null ? items : Collections.emptyList();
        this.title = title;
        this.type = type;
        this.style = style != null ? style : DiagramStyle.EMPTY;
    }

    public PieData() {
        // The pie parser's form: every quadrant field is null or empty, and the type is MERMAID.
        this(null, null, null, null, null, null, null, DiagramType.MERMAID, null);
    }
}
