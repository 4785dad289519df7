/*
 * Tokens carry a kind code, their text and half-open document offsets; the lexer sets column after
 * scanning, and joinText turns a statement's token list back into source text while dropping
 * statement ends and comments.
 */
package unnamed;

/**
 * A Mermaid token: kind code, text and its document offsets [start, end). Kinds: 1 statement end
 * (newline or ';'), 2 arrow, 3 keyword, 4 word, 5 quoted string, 131 number (the code
 * DotNodeSettings.toDouble reads numbers under), 7 comment, 8 other
 * punctuation, and the header/keyword codes of {@link DiagramParser#tokenTypeOf} (20.. sequence,
 * 60.. class, 100.. state, 120.. headers).
 */
public class DiagramBackendRef extends ValueNode {
    public static final int NEWLINE = 1;
    public static final int ARROW = 2;
    public static final int WORD = 4;
    public static final int STRING = 5;
    public static final int NUMBER = 131;
    public static final int COMMENT = 7;
    public static final int PUNCT = 8;

    public final int kind;
    public final int start;
    public final int end;
    /** The token's column on its source line (-1 unknown), set by the lexer: indentation for the kanban and mindmap parsers (s6). */
    public int column = -1;

    public DiagramBackendRef(int kind, CharSequence text, int start, int end) {
        super(kind, text);
        this.kind = kind;
        this.start = start;
        this.end = end;
    }

    @Override
    public String toString() {
        // Prints as Token(kind, 'text', start..end), for example Token(4, 'A', 0..1).
        return "Token(" + this.kind + ", '" + this.text + "', " + this.start + ".." + this.end + ")";
    }

    /** The source text of a statement's tokens: token texts with one space where the source had a gap. */
    public static String joinText(java.util.List tokens) {
        StringBuilder sb = new StringBuilder();
        int prevEnd = -1;
        for (Object o : tokens) {
            DiagramBackendRef t = (DiagramBackendRef) o;
            // Dropped tokens leave prevEnd unchanged, so the gap check compares the next kept
            // token with the last kept one.
            if (t.kind == NEWLINE || t.kind == COMMENT) {
                continue;
            }
            // Any gap, however wide, becomes one space, and touching tokens are joined directly: A
            // at 0..1, --> at 2..5 and B at 5..6 give "A -->B".
            if (prevEnd >= 0 && t.start > prevEnd) {
                sb.append(' ');
            }
            sb.append(t.text);
            prevEnd = t.end;
        }
        return sb.toString();
    }
}
