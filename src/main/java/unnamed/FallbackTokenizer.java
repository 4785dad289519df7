package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Highlighting for languages without their own lexer: line comments (//, #, --), block comments
 * (slash-star ... star-slash), strings in ' " `, numbers, common keywords, capitalized words as types, a word
 * before "(" as a function, operators and punctuation; everything else plain. The tokens cover the
 * input exactly.
 */
public final class FallbackTokenizer {
    /**
     * Lookups are case-sensitive: "select" and "SELECT" both match because both are listed, but
     * "Select" matches neither and falls to the later rules.
     */
    static final Set<String> KEYWORDS = new HashSet<>(Arrays.asList("if", "else", "for", "while", "do", "return", "break",
            "continue", "switch", "case", "default", "try", "catch", "finally", "throw", "throws", "class", "interface", "enum",
            "struct", "fn", "func", "function", "def", "fun", "let", "var", "val", "const", "static", "public", "private",
            "protected", "import", "from", "package", "use", "mod", "pub", "impl", "trait", "where", "match", "when", "in",
            "is", "as", "new", "delete", "async", "await", "yield", "lambda", "with", "not", "and", "or", "elif", "then",
            "fi", "done", "esac", "echo", "select", "insert", "update", "into", "values", "create", "table", "SELECT",
            "FROM", "WHERE", "INSERT", "UPDATE", "DELETE", "CREATE", "TABLE", "JOIN", "ON", "AND", "OR", "NOT", "ORDER",
            "BY", "GROUP", "LIMIT", "go", "defer", "chan", "type", "extends", "implements", "override", "virtual", "void",
            "int", "long", "float", "double", "char", "bool", "boolean", "string", "self", "this", "super"));
    static final Set<String> BUILTINS = new HashSet<>(Arrays.asList("true", "false", "null", "nil", "None", "True",
            "False", "undefined", "NULL", "print", "println", "len", "range", "console", "std"));

    private FallbackTokenizer() {
    }

    public static List tokenize(String s) {
        ArrayList out = new ArrayList();
        // Null and empty input both give an empty list rather than an error.
        if (s == null || s.isEmpty()) {
            return out;
        }
        int i = 0;
        int n = s.length();
        while (i < n) {
            char c = s.charAt(i);
            int start = i;
            SyntaxTokenType type;
            // "--" starts a comment only when a space or the end of the text follows, so "--x"
            // becomes the operator "--" and then x. A "#" anywhere starts a comment. The comment
            // stops before '\n', leaving the newline for the next token.
            if ((c == '/' && i + 1 < n && s.charAt(i + 1) == '/') || c == '#' || (c == '-' && i + 1 < n && s.charAt(i + 1) == '-'
                    && (i + 2 >= n || s.charAt(i + 2) == ' '))) {
                while (i < n && s.charAt(i) != '\n') {
                    i++;
                }
                type = SyntaxTokenType.COMMENT;
            } else if (c == '/' && i + 1 < n && s.charAt(i + 1) == '*') {
                int end = s.indexOf("*/", i + 2);
                i = end < 0 ? n : end + 2;
                type = SyntaxTokenType.COMMENT;
            } else if (c == '"' || c == '\'' || c == '`') {
                i++;
                // A backtick string may cross newlines; a quote or apostrophe string also stops at
                // a newline, and the step below then takes that newline into the token.
                while (i < n && s.charAt(i) != c && (c == '`' || s.charAt(i) != '\n')) {
                    if (s.charAt(i) == '\\') {
                        // A backslash skips the next character, so an escaped quote such as \"
                        // does not close the string.
                        i++;
                    }
                    i++;
                }
                // Takes in the closing quote. Math.min keeps i within the text when the string
                // runs off the end, including after a trailing backslash.
                i = Math.min(n, i + 1);
                type = SyntaxTokenType.STRING;
            } else if (Character.isDigit(c)) {
                // Letters, dots and underscores continue a number, so "0x1F", "1.5e3" and "1_000"
                // are each one token; "1.5e-3" splits at the '-'.
                while (i < n && (Character.isLetterOrDigit(s.charAt(i)) || s.charAt(i) == '.' || s.charAt(i) == '_')) {
                    i++;
                }
                type = SyntaxTokenType.NUMBER;
            } else if (Character.isLetter(c) || c == '_' || c == '$' || c == '@') {
                i++;
                while (i < n && (Character.isLetterOrDigit(s.charAt(i)) || s.charAt(i) == '_' || s.charAt(i) == '$')) {
                    i++;
                }
                String word = s.substring(start, i);
                // k skips only spaces, not tabs, so "foo (" is a call but "foo" followed by a tab
                // and "(" is not.
                int k = i;
                while (k < n && s.charAt(k) == ' ') {
                    k++;
                }
                // Priority runs annotation, keyword, builtin, function, type: "print(" is BUILTIN,
                // "Foo(" is FUNCTION, and a lone "X" is IDENTIFIER because TYPE needs more than
                // one character.
                if (c == '@') {
                    type = SyntaxTokenType.ANNOTATION;
                } else if (KEYWORDS.contains(word)) {
                    type = SyntaxTokenType.KEYWORD;
                } else if (BUILTINS.contains(word)) {
                    type = SyntaxTokenType.BUILTIN;
                } else if (k < n && s.charAt(k) == '(') {
                    type = SyntaxTokenType.FUNCTION;
                } else if (Character.isUpperCase(c) && word.length() > 1) {
                    type = SyntaxTokenType.TYPE;
                } else {
                    type = SyntaxTokenType.IDENTIFIER;
                }
            } else if ("{}[]();,.".indexOf(c) >= 0) {
                i++;
                type = SyntaxTokenType.PUNCTUATION;
            } else if ("+-*/%=<>!&|^~?:".indexOf(c) >= 0) {
                while (i < n && "+-*/%=<>!&|^~?:".indexOf(s.charAt(i)) >= 0 && !(s.startsWith("//", i) || s.startsWith("/*", i))) {
                    i++;
                }
                // Ensures at least one character is consumed, so the loop always advances.
                if (i == start) {
                    i++;
                }
                type = SyntaxTokenType.OPERATOR;
            } else {
                i++;
                // A whitespace character takes in the whitespace after it, newlines included, as
                // one PLAIN token. Any other unmatched character, such as a backslash, becomes a
                // PLAIN token of its own.
                while (i < n && Character.isWhitespace(s.charAt(i)) && Character.isWhitespace(c)) {
                    i++;
                }
                type = SyntaxTokenType.PLAIN;
            }
            out.add(new Token(type, s.substring(start, i), new TextRange(start, i)));
        }
        return out;
    }
}
