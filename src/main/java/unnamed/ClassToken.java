/*
 * A class-diagram token carrying the kind and text that ClassDiagramParser checks.
 */
package unnamed;

/**
 * A Mermaid class diagram token as ClassDiagramParser reads it (kind and text): 4 name, 42 ':',
 * 43 ',', 44 '+', 45 '-', 84 '#', 65 '{', 66 '}', 67 '(', 68 ')', 69 '~', 70 ':::', 71 '<<',
 * 72 '>>', 73 '$', 74 '*'; other punctuation keeps kind 8. Made from the lexer's tokens by
 * {@link ClassStatements#tokensOf}. (s6)
 */
public class ClassToken extends Token {
    public ClassToken(int kind, String text, int start, int end) {
        // The start offset is used both as the range start and as the separate offset argument. No
        // source object is attached (null).
        super(null, text, new TextRange(start, end), start, kind);
    }
}
