/*
 * Wraps a single Diagnostic as one answer item of a line parser; toString labels it AddDiagnostic.
 */
package unnamed;

/** One item of a line parser's answer: a diagnostic the line produced. */
public class DiagramNodeResult {
    public final Diagnostic diagnostic;

    public DiagramNodeResult(Diagnostic diagnostic) {
        this.diagnostic = diagnostic;
    }

    @Override
    public String toString() {
        return "AddDiagnostic(" + this.diagnostic + ")";
    }
}
