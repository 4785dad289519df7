/*
 * Holds only the final diagram kind, so a kind change needs a new object; INITIAL is the shared
 * starting state.
 */
package unnamed;

/** The Mermaid lexer's state across text runs: the diagram kind its words are read in (Auto until a header). */
public class DiagramKindState {
    public static final DiagramKindState INITIAL = new DiagramKindState(DiagramType.Auto);

    public final DiagramType type;

    public DiagramKindState(DiagramType type) {
        this.type = type;
    }
}
