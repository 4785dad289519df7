/*
 * A scanner over one String with a single moving cursor, pos: each next() call starts where the
 * previous one stopped, skips %-comments, and builds one token whose range runs from its start to
 * the new pos. tokenize() only drains next() into a list, so calling it after some next() calls
 * returns just the remaining tokens. tokenize(String) is a separate highlighter pass that ignores
 * source and pos and keeps its own index.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Multi-role lexer.
 * <ul>
 * <li>LaTeX (new Lexer(source, start)): next() gives the math tokens of source from start on, one
 * at a time, and an EndOfInputToken at the end; tokenize() gives all of them, the end token last.
 * A letter or other character is one token (a symbol character a SymbolToken), a run of digits
 * with inner dots one TextToken, "#n" one TextToken; "\name" a CommandToken ("\begin{env}" and
 * "\end{env}" EnvBeginToken / EnvEndToken), "\\" a RowSeparatorToken, "\x" for a non-letter x a
 * CommandToken named x; { } [ ] ^ _ &amp; their tokens; "$" / "$$" StyleTokens; whitespace and ~ a
 * SpaceToken; % starts a comment to the end of the line.</li>
 * <li>Syntax highlighting: the language lexers extend it and override tokenize(code). This base
 * highlights LaTeX source (commands, braces, comments, math shifts, numbers).</li>
 * </ul>
 */
public class Lexer {
    public final String source;
    public int pos;

    public Lexer(String source, int start) {
        // A null source is read as empty, and start is clamped to 0..length so the first charAt
        // cannot run out of range.
        this.source = source == null ? "" : source;
        this.pos = Math.max(0, Math.min(start, this.source.length()));
    }

    protected Lexer() {
        this("", 0);
    }

    /**
     * Call only after pos has moved past the token, since the range ends at the current pos.
     */
    SourceRange2 span(int start) {
        return new SourceRange2(start, pos);
    }

    public Token next() {
        String s = source;
        // Only the comment text is skipped; the '\n' ending it stays and comes back on this call
        // as a SpaceToken, and a % line right after that is skipped on the next call.
        while (pos < s.length() && s.charAt(pos) == '%') {
            while (pos < s.length() && s.charAt(pos) != '\n') {
                pos++;
            }
        }
        int start = pos;
        // Once the source is used up, every further call returns another end token with the empty
        // range at the source length; pos no longer moves.
        if (pos >= s.length()) {
            return new EndOfInputToken("", new SourceRange2(s.length(), s.length()));
        }
        char c = s.charAt(pos);
        if (c == '\\') {
            pos++;
            if (pos >= s.length()) {
                // A lone backslash at the very end becomes a TextToken rather than a command.
                return new TextToken("\\", span(start));
            }
            char n = s.charAt(pos);
            if (Character.isLetter(n)) {
                while (pos < s.length() && Character.isLetter(s.charAt(pos))) {
                    pos++;
                }
                String name = s.substring(start + 1, pos);
                if ((name.equals("begin") || name.equals("end"))) {
                    // save lets the lexer undo the space skipping when no {env} group follows, so
                    // "\begin x" yields a plain CommandToken named begin and the spaces stay for
                    // the next call.
                    int save = pos;
                    while (pos < s.length() && s.charAt(pos) == ' ') {
                        pos++;
                    }
                    if (pos < s.length() && s.charAt(pos) == '{') {
                        int close = s.indexOf('}', pos);
                        // indexOf returns -1 when no '}' is left, which fails this test; any '}'
                        // found lies past pos. The environment name is trimmed, so "\begin{ matrix
                        // }" gives env "matrix" while the token text keeps the raw source.
                        if (close > pos) {
                            String env = s.substring(pos + 1, close).trim();
                            pos = close + 1;
                            return name.equals("begin") ? new EnvBeginToken(env, s.substring(start, pos), span(start))
                                    : new EnvEndToken(env, s.substring(start, pos), span(start));
                        }
                    }
                    pos = save;
                }
                return new CommandToken(name, s.substring(start, pos), span(start));
            }
            // A non-letter after the backslash is consumed as a one-character command name, so
            // "\," gives a CommandToken named ","; only "\\" becomes a row separator.
            pos++;
            if (n == '\\') {
                return new RowSeparatorToken("\\\\", span(start));
            }
            return new CommandToken(String.valueOf(n), s.substring(start, pos), span(start));
        }
        pos++;
        switch (c) {
            case '{':
                return new LeftBraceToken("{", span(start));
            case '}':
                return new RightBraceToken("}", span(start));
            case '[':
                return new LeftBracketToken("[", span(start));
            case ']':
                return new RightBracketToken("]", span(start));
            case '^':
                return new SuperToken("^", span(start));
            case '_':
                return new SubToken("_", span(start));
            case '&':
                return new AmpersandToken("&", span(start));
            case '$':
                if (pos < s.length() && s.charAt(pos) == '$') {
                    pos++;
                    return new StyleToken(2, "$$", span(start));
                }
                return new StyleToken(1, "$", span(start));
            case '~':
                return new SpaceToken("~", span(start));
            case '#':
                // Only one digit is taken: "#12" gives the TextToken "#1" and then "2" on the next
                // call; "#" alone is a symbol.
                if (pos < s.length() && Character.isDigit(s.charAt(pos))) {
                    pos++;
                    return new TextToken(s.substring(start, pos), span(start));
                }
                return new SymbolToken("#", span(start));
            default:
                break;
        }
        // A whitespace run, newlines included, collapses into one SpaceToken whose text keeps the
        // original characters.
        if (Character.isWhitespace(c)) {
            while (pos < s.length() && Character.isWhitespace(s.charAt(pos))) {
                pos++;
            }
            return new SpaceToken(s.substring(start, pos), span(start));
        }
        if (Character.isDigit(c)) {
            // A dot joins the number only when a digit follows it: "1.2.3" is one token, while
            // "3." gives "3" and then "." as a SymbolToken.
            while (pos < s.length() && (Character.isDigit(s.charAt(pos))
                    || (s.charAt(pos) == '.' && pos + 1 < s.length() && Character.isDigit(s.charAt(pos + 1))))) {
                pos++;
            }
            return new TextToken(s.substring(start, pos), span(start));
        }
        // A high surrogate takes the next char with it so a supplementary character is one token;
        // codePointAt then tests that whole code point for being a letter.
        if (Character.isHighSurrogate(c) && pos < s.length()) {
            pos++;
        }
        String text = s.substring(start, pos);
        if (Character.isLetter(text.codePointAt(0))) {
            return new TextToken(text, span(start));
        }
        return new SymbolToken(text, span(start));
    }

    /** Every token from the current position, ending with the end-of-input token. */
    public ArrayList<Token> tokenize() {
        ArrayList<Token> tokens = new ArrayList<>();
        // The loop's only exit is a token that is an EndToken, which is added before returning.
        while (true) {
            Token t = next();
            tokens.add(t);
            if (t instanceof EndToken) {
                return tokens;
            }
        }
    }

    /** Highlights code as LaTeX: commands KEYWORD, braces and brackets PUNCTUATION, %-comments COMMENT, $ OPERATOR, numbers NUMBER. */
    public List tokenize(String code) {
        ArrayList out = new ArrayList();
        if (code == null || code.isEmpty()) {
            return out;
        }
        // Every branch below consumes at least one character, so the loop ends and the tokens
        // cover code from 0 to its length without gaps; ranges are offsets into code.
        int i = 0;
        while (i < code.length()) {
            char c = code.charAt(i);
            int start = i;
            SyntaxTokenType type;
            if (c == '%') {
                while (i < code.length() && code.charAt(i) != '\n') {
                    i++;
                }
                type = SyntaxTokenType.COMMENT;
            } else if (c == '\\') {
                // A backslash followed by letters takes the whole name, followed by anything else
                // takes that one character, and at the very end is just "\".
                i++;
                if (i < code.length() && Character.isLetter(code.charAt(i))) {
                    while (i < code.length() && Character.isLetter(code.charAt(i))) {
                        i++;
                    }
                } else if (i < code.length()) {
                    i++;
                }
                type = SyntaxTokenType.KEYWORD;
            } else if ("{}[]".indexOf(c) >= 0) {
                i++;
                type = SyntaxTokenType.PUNCTUATION;
            } else if (c == '$' || c == '^' || c == '_' || c == '&') {
                i++;
                type = SyntaxTokenType.OPERATOR;
            } else if (Character.isDigit(c)) {
                // Unlike next(), any dots are accepted here, so "1.2." is one NUMBER token.
                while (i < code.length() && (Character.isDigit(code.charAt(i)) || code.charAt(i) == '.')) {
                    i++;
                }
                type = SyntaxTokenType.NUMBER;
            } else {
                // Plain text runs until a special character or a digit, so "x2" splits into PLAIN
                // "x" and NUMBER "2"; '~', '#' and whitespace stay plain here.
                while (i < code.length() && "%\\{}[]$^_&".indexOf(code.charAt(i)) < 0 && !Character.isDigit(code.charAt(i))) {
                    i++;
                }
                type = SyntaxTokenType.PLAIN;
            }
            out.add(new Token(type, code.substring(start, i), new TextRange(start, i)));
        }
        return out;
    }
}
