/*
 * Each buffer owns a new DiagramKind lexer and starts in DiagramKindState.INITIAL; state is the
 * only field that can change afterwards.
 */
package unnamed;

/** The Mermaid stream parser's lexer slot: the lexer and its state across chunks. */
public class TokenBuffer {
    public final int kind;
    public final DiagramKind lexer;
    public DiagramKindState state;

    public TokenBuffer(int kind) {
        this.kind = kind;
        this.lexer = new DiagramKind();
        this.state = DiagramKindState.INITIAL;
    }
}
