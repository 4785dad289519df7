/*
 * Collects the statements of a Mermaid quadrant chart one line at a time: axis labels, quadrant
 * labels, classDef styles, accessibility text, a title and points. Each acceptLine call either
 * updates these fields or records an error diagnostic, then returns a result. snapshot and
 * diagnosticsSnapshot read out what has been gathered so far.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public final class MermaidParserState {
    public int indentLevel;
    public String theme;
    public String accTitle;
    public String directive;
    public String diagramTitle;
    public String accDescription;
    public boolean hasDiagramType;
    public final MultiHolder diagnostics = new MultiHolder(22);
    public final ArrayList nodes = new ArrayList();
    public final LinkedHashMap classes = new LinkedHashMap();

    /**
     * Removes every double and single quote anywhere in the string, not only at its ends, so
     * "it's" becomes its.
     */
    public static String stripQuotes(String str) {
        return StringUtils.removeChars(StringUtils.removeChars(str, "\""), "'");
    }

    /**
     * Records an ERROR diagnostic with code MERMAID-E207 and returns a one-node result carrying
     * the current source offset.
     */
    public final DiagramResult addError(String str) {
        Diagnostic diagnostic = new Diagnostic(Severity.ERROR, str, "MERMAID-E207");
        MultiHolder diagnostics = this.diagnostics;
        diagnostics.getClass();
        ((DiagnosticSink) diagnostics.secondary).add(diagnostic);
        long j = ((SourceInfo) diagnostics.primary).offset;
        List singletonList = CollectionUtils.singletonList(new DiagramNodeResult(diagnostic));
        return new DiagramResult(singletonList, j);
    }

    // Quadrant chart role (diag4): QuadrantChartRenderer's line function feeds each statement to
    // acceptLine; nodes holds the points (QuadrantPoint), classes the classDef styles.
    public TextLabel xStart;
    public TextLabel xEnd;
    public TextLabel yStart;
    public TextLabel yEnd;
    /** Quadrant number (1..4) to its label. */
    public final LinkedHashMap regionLabels = new LinkedHashMap();

    private static final java.util.regex.Pattern POINT = java.util.regex.Pattern.compile(
            "^(.+?)(?::::([\\w-]+))?\\s*:\\s*\\[\\s*([-+]?[0-9]*\\.?[0-9]+)\\s*,\\s*([-+]?[0-9]*\\.?[0-9]+)\\s*\\](.*)$");

    /**
     * Reads one quadrantChart statement (its tokens): the header, title, x-axis / y-axis
     * ("low --> high" or "low"), quadrant-1..quadrant-4, classDef, accTitle / accDescr, and points
     * "name[:::class]: [x, y]" with x and y in 0..1. Anything else is an error (MERMAID-E207).
     */
    public final DiagramResult acceptLine(List tokens) {
        // The counter advances for every line, blank ones included.
        this.diagnostics.incrementCounter();
        String text = DiagramBackendRef.joinText(tokens).trim();
        if (text.isEmpty()) {
            return this.diagnostics.createSnapshotState();
        }
        // Keywords are matched case-insensitively on the lowered copy. Values are cut from the
        // original text, so their case is kept.
        String lower = text.toLowerCase(java.util.Locale.ROOT);
        if (lower.equals("quadrantchart")) {
            this.hasDiagramType = true;
        } else if (lower.startsWith("title ") || lower.equals("title")) {
            // A bare "title" leaves an empty title.
            this.diagramTitle = stripQuotes(text.substring(5).trim());
        } else if (lower.startsWith("x-axis")) {
            // "x-axis Low --> High" sets xStart to Low and xEnd to High. Without an arrow, only
            // the start is set and the end becomes null.
            TextLabel[] ends = axisEnds(text.substring(6));
            this.xStart = ends[0];
            this.xEnd = ends[1];
        } else if (lower.startsWith("y-axis")) {
            TextLabel[] ends = axisEnds(text.substring(6));
            this.yStart = ends[0];
            this.yEnd = ends[1];
        } else if (lower.matches("quadrant-[1-4](\\s.*)?")) {
            // Character 9 is the quadrant digit, so "quadrant-2 Growth" maps 2 to Growth. A later
            // line for the same quadrant replaces it.
            this.regionLabels.put(Integer.valueOf(text.charAt(9) - '0'), new TextLabel(stripQuotes(text.substring(10).trim())));
        } else if (lower.startsWith("classdef ")) {
            String rest = text.substring(9).trim();
            // The class name runs up to the first space, and the rest is its style text. A
            // repeated name replaces the earlier styles.
            int space = rest.indexOf(' ');
            if (space < 0) {
                return addError("classDef needs a name and styles: " + text);
            }
            this.classes.put(rest.substring(0, space), rest.substring(space + 1).trim());
        } else if (lower.startsWith("acctitle")) {
            // Takes the text after the first colon, or an empty string if there is none.
            this.accTitle = afterColon(text);
        } else if (lower.startsWith("accdescr")) {
            this.accDescription = afterColon(text);
        } else {
            // Only the name, x and y groups are read here. "Campaign A: [0.3, 0.6]" adds a point
            // named Campaign A at 0.3, 0.6.
            java.util.regex.Matcher m = POINT.matcher(text);
            if (!m.matches()) {
                return addError("Unrecognized quadrantChart statement: " + text);
            }
            double x = Double.parseDouble(m.group(3));
            double y = Double.parseDouble(m.group(4));
            // Both bounds are inclusive; an out-of-range point is reported and not added.
            if (x < 0.0 || x > 1.0 || y < 0.0 || y > 1.0) {
                return addError("Point values must be between 0 and 1: " + text);
            }
            this.nodes.add(new QuadrantPoint(stripQuotes(m.group(1).trim()), x, y));
        }
        return this.diagnostics.createSnapshotState();
    }

    /**
     * Splits at the first "-->", and an empty side gives null. So "--> High" yields no start and
     * High as the end.
     */
    private static TextLabel[] axisEnds(String spec) {
        String t = spec.trim();
        int arrow = t.indexOf("-->");
        String low = arrow < 0 ? t : t.substring(0, arrow).trim();
        String high = arrow < 0 ? null : t.substring(arrow + 3).trim();
        return new TextLabel[] {low.isEmpty() ? null : new TextLabel(stripQuotes(low)),
                high == null || high.isEmpty() ? null : new TextLabel(stripQuotes(high))};
    }

    private static String afterColon(String text) {
        int colon = text.indexOf(':');
        return colon < 0 ? "" : text.substring(colon + 1).trim();
    }

    /** The quadrant chart so far. */
    public final LabeledPointsDiagram snapshot() {
        // The map and list are copied, so later lines do not change a snapshot already handed out.
        return new LabeledPointsDiagram(this.xStart, this.xEnd, this.yStart, this.yEnd, new LinkedHashMap(this.regionLabels),
                new ArrayList(this.nodes), this.diagramTitle, DiagramType.MERMAID, DiagramStyle.EMPTY);
    }

    /** The diagnostics reported so far. */
    public final List diagnosticsSnapshot() {
        return this.diagnostics.snapshot();
    }
}
