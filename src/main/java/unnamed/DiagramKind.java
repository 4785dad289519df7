/*
 * Lexes Mermaid text in one left-to-right pass, trying statement ends, whitespace, comments,
 * strings, arrows, numbers and words in that order at each position; anything matching none of
 * these becomes a one-character punctuation token. Callers pass the state from the previous call
 * into the next, so a diagram kind found in an earlier run keeps deciding word codes later. After
 * the pass every token gets its column, and a final call closes the last statement with an empty
 * statement end.
 */
package unnamed;

import java.util.ArrayList;

/**
 * The Mermaid lexer. {@link #scan} turns a run of text (a whole number of lines, or the final
 * tail) at a document offset into {@link DiagramBackendRef} tokens: words (with the code
 * {@link DiagramParser#tokenTypeOf} gives in the current diagram kind), quoted strings, numbers,
 * arrows (runs of - = . ~ with < > o x heads), comments (%% to the end of the line), other
 * punctuation, and a statement end at each newline or ';'. The first header word seen sets the
 * kind in the returned state.
 */
public class DiagramKind {

    public static ScanResult scan(DiagramKindState state, String text, int offset, boolean isFinal) {
        ArrayList tokens = new ArrayList();
        DiagramType type = state.type;
        int i = 0;
        int n = text.length();
        while (i < n) {
            char c = text.charAt(i);
            // Checked before whitespace because isWhitespace is true for '\n'; a ';' ends a
            // statement the same way.
            if (c == '\n' || c == ';') {
                tokens.add(new DiagramBackendRef(DiagramBackendRef.NEWLINE, String.valueOf(c), offset + i, offset + i + 1));
                i++;
                continue;
            }
            if (c == '\r' || c == ' ' || c == '\t' || Character.isWhitespace(c)) {
                i++;
                continue;
            }
            // The comment stops before the newline, so a statement end still follows it.
            if (c == '%' && i + 1 < n && text.charAt(i + 1) == '%') {
                int end = i;
                while (end < n && text.charAt(end) != '\n') {
                    end++;
                }
                tokens.add(new DiagramBackendRef(DiagramBackendRef.COMMENT, text.substring(i, end), offset + i, offset + end));
                i = end;
                continue;
            }
            // The token keeps its quotes; an unclosed string stops at the line end without a
            // closing quote, so "abc followed by a newline gives the text "abc.
            if (c == '"') {
                int end = i + 1;
                while (end < n && text.charAt(end) != '"' && text.charAt(end) != '\n') {
                    end++;
                }
                if (end < n && text.charAt(end) == '"') {
                    end++;
                }
                tokens.add(new DiagramBackendRef(DiagramBackendRef.STRING, text.substring(i, end), offset + i, offset + end));
                i = end;
                continue;
            }
            // Arrows are tried before numbers and words, so a run such as --> is never split into
            // punctuation tokens.
            int arrowEnd = arrowEnd(text, i);
            if (arrowEnd > i) {
                tokens.add(new DiagramBackendRef(DiagramBackendRef.ARROW, text.substring(i, arrowEnd), offset + i, offset + arrowEnd));
                i = arrowEnd;
                continue;
            }
            if (Character.isDigit(c)) {
                int end = i;
                while (end < n && (Character.isDigit(text.charAt(end)) || text.charAt(end) == '.')) {
                    end++;
                }
                // A digit run followed by an identifier character is read again as a word, as with
                // 2nd; such words get the plain WORD code, not a keyword code.
                if (end < n && DiagramParser.isIdentifierChar(text.charAt(end))) {
                    end = wordEnd(text, i);
                    String word = text.substring(i, end);
                    tokens.add(new DiagramBackendRef(DiagramBackendRef.WORD, word, offset + i, offset + end));
                } else {
                    tokens.add(new DiagramBackendRef(DiagramBackendRef.NUMBER, text.substring(i, end), offset + i, offset + end));
                }
                i = end;
                continue;
            }
            if (DiagramParser.isIdentifierStart(c)) {
                int end = wordEnd(text, i);
                String word = text.substring(i, end);
                int code = DiagramParser.tokenTypeOf(word, type);
                // Only while the kind is still Auto: the first header word fixes it, and later
                // words in the same run are already coded under the new kind.
                if (type == DiagramType.Auto) {
                    DiagramType seen = headerType(code);
                    if (seen != null) {
                        type = seen;
                    }
                }
                tokens.add(new DiagramBackendRef(code, word, offset + i, offset + end));
                i = end;
                continue;
            }
            tokens.add(new DiagramBackendRef(DiagramBackendRef.PUNCT, String.valueOf(c), offset + i, offset + i + 1));
            i++;
        }
        // Columns: the text starts at a line start (s6).
        for (Object o : tokens) {
            DiagramBackendRef tok = (DiagramBackendRef) o;
            int at = tok.start - offset;
            // lastIndexOf returns -1 when no newline comes before, so a token at text index 6 on
            // the first line gets column 6.
            tok.column = at - (text.lastIndexOf('\n', at - 1) + 1);
        }
        // A zero-length statement end at the very end of the text, added only on the final run and
        // only when the last token is not one already.
        if (isFinal && (tokens.isEmpty() || ((DiagramBackendRef) tokens.get(tokens.size() - 1)).kind != DiagramBackendRef.NEWLINE)) {
            tokens.add(new DiagramBackendRef(DiagramBackendRef.NEWLINE, "", offset + n, offset + n));
        }
        // The incoming state object is returned when the kind stayed the same; otherwise a new
        // state carries the kind found.
        return new ScanResult(type == state.type ? state : new DiagramKindState(type), tokens);
    }

    /** Word characters: letters, digits, '_' and inner '-' (as in stateDiagram-v2, architecture-beta). */
    private static int wordEnd(String text, int i) {
        int end = i;
        while (end < text.length()) {
            char ch = text.charAt(end);
            if (DiagramParser.isIdentifierChar(ch)) {
                end++;
            } else if (ch == '-' && end + 1 < text.length() && DiagramParser.isIdentifierChar(text.charAt(end + 1))
                    && !(end + 1 < text.length() && (text.charAt(end + 1) == 'o' || text.charAt(end + 1) == 'x')
                    && (end + 2 >= text.length() || !DiagramParser.isIdentifierChar(text.charAt(end + 2))))) {
                // An inner '-' joins the word only when an identifier character follows that is
                // not a lone o or x, which would be an arrow head: stateDiagram-v2 stays one word,
                // while in "a-x b" the word ends at a.
                end++;
            } else {
                break;
            }
        }
        return end;
    }

    /**
     * The end of an arrow starting at i, or i when none starts there: an optional '<', a shaft of
     * '-', '=', '.' or '~' (two or more, or one followed by '>'), then '>'s or one 'o'/'x' head or
     * a ')' (sequence async arrows).
     */
    static int arrowEnd(String text, int i) {
        int n = text.length();
        int j = i;
        if (text.charAt(j) == '<') {
            j++;
        }
        int shaft = j;
        while (j < n && "-=.~".indexOf(text.charAt(j)) >= 0) {
            j++;
        }
        int shaftLen = j - shaft;
        // Rejects an empty shaft, and a one-character shaft without a following '>' unless a '<'
        // came first: a lone - is punctuation, while -> and <- are arrows.
        if (shaftLen == 0 || shaftLen == 1 && !(j < n && text.charAt(j) == '>') && j - i < 2) {
            return i;
        }
        // A lone '.' is never a shaft, even before '>'.
        if (shaftLen == 1 && text.charAt(shaft) == '.') {
            return i;
        }
        // Heads: any number of '>', one o or x not followed by an identifier character, or one
        // ')'; so "--o B" takes the o as its head, while in --oB the o is left to start the word
        // oB.
        if (j < n && text.charAt(j) == '>') {
            while (j < n && text.charAt(j) == '>') {
                j++;
            }
        } else if (j < n && (text.charAt(j) == 'o' || text.charAt(j) == 'x')
                && (j + 1 >= n || !DiagramParser.isIdentifierChar(text.charAt(j + 1)))) {
            j++;
        } else if (j < n && text.charAt(j) == ')') {
            j++;
        }
        return j;
    }

    /**
     * Maps the header codes of tokenTypeOf to diagram kinds; any other code, ordinary words
     * included, gives null and leaves the kind as it is.
     */
    private static DiagramType headerType(int code) {
        switch (code) {
            case 20:
                return DiagramType.Sequence;
            case 60:
                return DiagramType.Class;
            case 100:
                return DiagramType.State;
            case 120:
                return DiagramType.Er;
            case 130:
                return DiagramType.Pie;
            case 132:
                return DiagramType.Gauge;
            case 133:
                return DiagramType.Timeline;
            case 134:
                return DiagramType.Gantt;
            case 135:
                return DiagramType.Mindmap;
            case 137:
                return DiagramType.Kanban;
            case 139:
                return DiagramType.XYChart;
            case 140:
                return DiagramType.Quadrant;
            case 143:
                return DiagramType.Journey;
            case 144:
                return DiagramType.Sankey;
            case 145:
                return DiagramType.GitGraph;
            case 146:
                return DiagramType.Requirement;
            case 147:
                return DiagramType.Architecture;
            case 148:
                return DiagramType.C4;
            case 149:
                return DiagramType.Block;
            default:
                return null;
        }
    }
}
