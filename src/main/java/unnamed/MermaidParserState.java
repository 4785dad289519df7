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
     * Removes double quotes first, then single quotes.
     */
    public static String stripQuotes(String str) {
        return StringUtils.removeChars(StringUtils.removeChars(str, "\""), "'");
    }

    /**
     * Records an error diagnostic with code MERMAID-E207 and returns it as a one-node result at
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
}
