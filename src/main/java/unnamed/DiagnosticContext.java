/*
 * Holds the settings of one streaming diagram session: the code prefix used in diagnostics and the
 * most draw commands a step may emit.
 */
package unnamed;

/**
 * The options of one streaming diagram session: how many draw commands a step may hand out at
 * most (the rest are dropped from the snapshot, lowest z kept) and the diagnostic code prefix of
 * the front end ("MERMAID", "PLANTUML", "DOT").
 */
public class DiagnosticContext {
    /**
     * Used when no options are given: the Mermaid prefix and a budget of 50000 commands.
     */
    public static final DiagnosticContext DEFAULT = new DiagnosticContext("MERMAID", 50000);

    public final String codePrefix;
    public final int drawCommandBudget;

    public DiagnosticContext(String codePrefix, int drawCommandBudget) {
        this.codePrefix = codePrefix;
        this.drawCommandBudget = drawCommandBudget;
    }
}
