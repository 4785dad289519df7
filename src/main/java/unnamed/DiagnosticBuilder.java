/*
 * Builds diagram diagnostics: addError records an error under a fixed code in the sink's secondary
 * slot and wraps it as a single-node result carrying the id of the sink's primary source.
 */
package unnamed;

import java.util.ArrayList;

public final class DiagnosticBuilder {
    public final MultiHolder sink = new MultiHolder(22);
    public final ArrayList diagnostics = new ArrayList();
    public boolean hasErrors;

    public String config;

    public DiagramConfig diagramConfig;

    public final DiagramResult addError(String message) {
        Diagnostic diagnostic = new Diagnostic(Severity.ERROR, message, "MERMAID-E208");
        this.sink.getClass();
        ((DiagnosticSink) this.sink.secondary).add(diagnostic);
        return new DiagramResult(CollectionUtils.listOf(new DiagramNodeResult(diagnostic)), ((SourceInfo) this.sink.primary).id);
    }
}
