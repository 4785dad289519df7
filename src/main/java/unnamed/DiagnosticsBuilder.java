/*
 * Holds parse-time state: the direction, collected issues, the current line and its location. It
 * turns an error message into a diagnostic that is both reported and returned as a one-node
 * result.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class DiagnosticsBuilder {

    public final MultiHolder reporter = new MultiHolder(22);
    public Direction direction = Direction.LR;
    public final ArrayList issues = new ArrayList();
    public boolean valid;
    public String rawText;
    public int lineNumber;
    public ConfigEntry location;

    /**
     * Joins the items with single spaces, rendering each one through TextTransform(20).
     */
    public static String join(List list) {
        return CollectionUtil.joinToString((Iterable) list, " ", null, null, new TextTransform(20), 30);
    }

    /**
     * Records the error in the reporter's secondary sink first, then tags the result with the
     * source version read from the same reporter's primary.
     */
    public final DiagramResult error(String message) {
        Diagnostic diagnostic = new Diagnostic(Severity.ERROR, message, "MERMAID-E202");
        MultiHolder reporter = this.reporter;
        reporter.getClass();
        ((DiagnosticSink) reporter.secondary).add(diagnostic);
        long version = ((SourceInfo) reporter.primary).version;
        return new DiagramResult(CollectionUtils.listOfSingle(new DiagramNodeResult(diagnostic)), version);
    }
}
