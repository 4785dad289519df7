/*
 * Pairs the lexer state after a scanned run of text with the tokens found in that run.
 */
package unnamed;

import java.util.ArrayList;

/** What the Mermaid lexer gives for a text run: the state after it and the tokens. */
public class ScanResult {
    public final DiagramKindState state;
    public final ArrayList tokens;

    public ScanResult(DiagramKindState state, ArrayList tokens) {
        this.state = state;
        this.tokens = tokens;
    }
}
