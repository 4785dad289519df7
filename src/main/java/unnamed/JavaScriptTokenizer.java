/*
 * Splits JavaScript source into typed tokens in one left-to-right pass. Each loop turn looks at
 * the character at start, picks a branch, advances end past at least that character and appends a
 * Token2 with its type, text and start-to-end range; the next turn begins at end. Branch order
 * matters: comments are tried before the '/' operator, quotes before identifiers, and numbers
 * (including '.' followed by a digit) before punctuation. Whitespace and any unlisted character
 * become one-character PLAIN tokens, so the tokens cover the whole input without gaps.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class JavaScriptTokenizer extends Lexer {
    /**
     * A shared instance works because tokenize keeps all of its state in local variables.
     */
    public static final JavaScriptTokenizer INSTANCE = new JavaScriptTokenizer();
    /**
     * Looked up first for each word, with exact, case-sensitive membership, so "If" is not a
     * keyword and falls to the capital-letter TYPE rule.
     */
    public static final Set KEYWORDS = ArrayUtil.setOf(new String[]{"function", "class", "const", "let", "var", "if",
            "else", "for", "while", "return", "import", "export", "default", "async", "await", "new", "this",
            "typeof", "instanceof", "try", "catch", "throw", "finally", "switch", "case", "break", "continue", "do",
            "in", "of", "delete", "void", "yield", "from", "as", "extends", "super", "static", "get", "set",
            "debugger", "with"});
    /**
     * Checked before the capital-letter rule, so capitalized names such as Math or Promise are
     * BUILTIN, not TYPE; true, false and null are also classed here.
     */
    public static final Set BUILTINS = ArrayUtil.setOf(new String[]{"console", "window", "document", "undefined",
            "null", "true", "false", "NaN", "Infinity", "Math", "JSON", "Date", "Array", "Object", "String", "Number",
            "Boolean", "RegExp", "Error", "Promise", "Map", "Set", "WeakMap", "WeakSet", "Symbol", "Proxy", "Reflect",
            "globalThis", "setTimeout", "setInterval", "clearTimeout", "clearInterval", "parseInt", "parseFloat",
            "isNaN", "isFinite", "encodeURI", "decodeURI", "encodeURIComponent", "decodeURIComponent", "eval", "fetch",
            "alert", "confirm", "prompt", "require", "module", "exports", "process", "__dirname", "__filename"});

    @Override
    public final List tokenize(String source) {
        // Empty input returns the shared EmptyItems.INSTANCE rather than a new list.
        if (source.length() == 0) {
            return EmptyItems.INSTANCE;
        }
        ArrayList tokens = new ArrayList<>();
        int end;
        for (int start = 0; start < source.length(); start = end) {
            char first = source.charAt(start);
            end = start + 1;
            int length = source.length();
            SyntaxTokenType commentType = SyntaxTokenType.COMMENT;
            // A line comment runs up to but not including the newline, which then becomes its own
            // PLAIN token; without a newline it runs to the end of input.
            if (end < length && source.charAt(start) == '/' && source.charAt(end) == '/') {
                for (end = start; end < source.length() && source.charAt(end) != '\n'; end++) {}
                String text = source.substring(start, end);
                TextRange range = NumberUtil.rangeOf(start, end);
                tokens.add(new Token2(commentType, text, range));
            } else {
                if (end < source.length() && source.charAt(start) == '/' && source.charAt(end) == '*') {
                    end = start + 2;
                    int next;
                    while (true) {
                        next = end + 1;
                        if (next >= source.length() || source.charAt(end) == '*' && source.charAt(next) == '/') {
                            break;
                        }
                        end = next;
                    }
                    if (next < source.length()) {
                        end += 2;
                    } else {
                        end = source.length();
                    }
                    String text = source.substring(start, end);
                    TextRange range = NumberUtil.rangeOf(start, end);
                    tokens.add(new Token2(commentType, text, range));
                    continue;
                }
                SyntaxTokenType stringType = SyntaxTokenType.STRING;
                // In a template literal, a backslash skips the following character and newlines
                // are allowed. The closing backtick is included only if present, so an
                // unterminated template runs to the end of input.
                if (first == '`') {
                    for (; end < source.length() && source.charAt(end) != '`'; end++) {
                        if (source.charAt(end) == '\\' && end + 1 < source.length()) {
                            end++;
                        }
                    }
                    if (end < source.length() && source.charAt(end) == '`') {
                        end++;
                    }
                    String text = source.substring(start, end);
                    TextRange range = NumberUtil.rangeOf(start, end);
                    tokens.add(new Token2(stringType, text, range));
                } else if (first == '"') {
                    for (; end < source.length() && source.charAt(end) != '"' && source.charAt(end) != '\n'; end++) {
                        if (source.charAt(end) == '\\' && end + 1 < source.length()) {
                            end++;
                        }
                    }
                    if (end < source.length() && source.charAt(end) == '"') {
                        end++;
                    }
                    String text = source.substring(start, end);
                    TextRange range = NumberUtil.rangeOf(start, end);
                    tokens.add(new Token2(stringType, text, range));
                } else if (first == '\'') {
                    for (; end < source.length() && source.charAt(end) != '\'' && source.charAt(end) != '\n'; end++) {
                        if (source.charAt(end) == '\\' && end + 1 < source.length()) {
                            end++;
                        }
                    }
                    if (end < source.length() && source.charAt(end) == '\'') {
                        end++;
                    }
                    String text = source.substring(start, end);
                    TextRange range = NumberUtil.rangeOf(start, end);
                    tokens.add(new Token2(stringType, text, range));
                } else if (!Character.isDigit(first)
                        && (first != '.' || end >= source.length() || !Character.isDigit(source.charAt(end)))) {
                    if (!Character.isLetter(first) && first != '_' && first != '$') {
                        // Operators use longest match: the three-character candidate is tried
                        // first, then the two-character one, else the single character. two and
                        // three stay empty when too little input remains, so substring never runs
                        // past the end; "===" takes 3 characters, "=>" 2 and a lone "=" 1.
                        if (TextChecks.containsChar("+-*/%=!<>&|^~?:", first)) {
                            int sourceLength = source.length();
                            String three = "";
                            String two = end < sourceLength ? source.substring(start, start + 2) : "";
                            int afterTwo = start + 2;
                            if (afterTwo < source.length()) {
                                three = source.substring(start, start + 3);
                            }
                            if (ArrayUtil.setOf(new String[]{"===", "!==", "**=", ">>>=", "&&=", "||=", "??="})
                                    .contains(three)) {
                                end = start + 3;
                            } else if (ArrayUtil.setOf(new String[]{"==", "!=", "<=", ">=", "&&", "||", "++", "--",
                                    "+=", "-=", "*=", "/=", "%=", "**", ">>", "<<", ">>>", "??", "?.", "=>"})
                                    .contains(two)) {
                                end = afterTwo;
                            }
                            String text = source.substring(start, end);
                            TextRange range = NumberUtil.rangeOf(start, end);
                            SyntaxTokenType type = SyntaxTokenType.OPERATOR;
                            tokens.add(new Token2(type, text, range));
                        } else if (TextChecks.containsChar("{}()[];,.$@", first)) {
                            String text = String.valueOf(first);
                            TextRange range = NumberUtil.rangeOf(start, end);
                            SyntaxTokenType type = SyntaxTokenType.PUNCTUATION;
                            tokens.add(new Token2(type, text, range));
                        } else {
                            String text = String.valueOf(first);
                            TextRange range = NumberUtil.rangeOf(start, end);
                            SyntaxTokenType type = SyntaxTokenType.PLAIN;
                            tokens.add(new Token2(type, text, range));
                        }
                    } else {
                        // Identifier characters are letters, digits, '_' and '$'; a digit cannot
                        // come first because digits take the number branch earlier.
                        for (end = start; end < source.length() && (Character.isLetterOrDigit(source.charAt(end))
                                || source.charAt(end) == '_' || source.charAt(end) == '$'); end++) {}
                        String word = source.substring(start, end);
                        // Classification order is KEYWORD, then BUILTIN, then TYPE for an
                        // uppercase first letter, then FUNCTION only when '(' follows immediately,
                        // else IDENTIFIER. So "foo(" is FUNCTION but "foo (" is IDENTIFIER.
                        SyntaxTokenType type = KEYWORDS.contains(word) ? SyntaxTokenType.KEYWORD
                                : BUILTINS.contains(word) ? SyntaxTokenType.BUILTIN
                                : Character.isUpperCase(word.charAt(0)) ? SyntaxTokenType.TYPE
                                : end < source.length() && source.charAt(end) == '(' ? SyntaxTokenType.FUNCTION
                                : SyntaxTokenType.IDENTIFIER;
                        TextRange range = NumberUtil.rangeOf(start, end);
                        tokens.add(new Token2(type, word, range));
                    }
                } else {
                    // A hex literal after 0x or 0X takes digits, a to f, A to F and '_'; "0x1F" is
                    // four characters.
                    if (first == '0' && end < source.length()
                            && (source.charAt(end) == 'x' || source.charAt(end) == 'X')) {
                        for (end = start + 2; end < source.length(); end++) {
                            if (!Character.isDigit(source.charAt(end))) {
                                char lower = source.charAt(end);
                                if ('a' > lower || lower >= 'g') {
                                    char upper = source.charAt(end);
                                    if (('A' > upper || upper >= 'G') && source.charAt(end) != '_') {
                                        break;
                                    }
                                }
                            }
                        }
                    } else if (first == '0' && end < source.length()
                            && (source.charAt(end) == 'b' || source.charAt(end) == 'B')) {
                        // A binary literal after 0b or 0B takes only 0, 1 and '_'; the octal
                        // branch below takes 0 through 7 and '_' after 0o or 0O.
                        for (end = start + 2; end < source.length() && (source.charAt(end) == '0'
                                || source.charAt(end) == '1' || source.charAt(end) == '_'); end++) {}
                    } else if (first == '0' && end < source.length()
                            && (source.charAt(end) == 'o' || source.charAt(end) == 'O')) {
                        for (end = start + 2; end < source.length(); end++) {
                            char digit = source.charAt(end);
                            if (('0' > digit || digit >= '8') && source.charAt(end) != '_') {
                                break;
                            }
                        }
                    } else {
                        // A decimal literal takes digits and '_', then an optional fraction, an
                        // optional exponent with an optional sign, then an optional n. Tracing
                        // "1.5e-3n": the integer part ends at 1, the fraction at 3, 'e' with '-'
                        // moves end to 5, the digit gives 6 and n gives 7, the whole literal.
                        for (end = start; end < source.length()
                                && (Character.isDigit(source.charAt(end)) || source.charAt(end) == '_'); end++) {}
                        // The do-while consumes the '.' before any digits, so "1." is a
                        // two-character NUMBER, and ".5" reaches this step with end still at
                        // start.
                        if (end < source.length() && source.charAt(end) == '.') {
                            do {
                                end++;
                            } while (end < source.length() && Character.isDigit(source.charAt(end)));
                        }
                        // A sign is consumed only directly after e or E, and no exponent digits
                        // are required, so "1e" alone becomes the two-character NUMBER "1e".
                        if (end < source.length() && (source.charAt(end) == 'e' || source.charAt(end) == 'E')) {
                            int afterExponent = end + 1;
                            if (afterExponent < source.length()
                                    && (source.charAt(afterExponent) == '+' || source.charAt(afterExponent) == '-')) {
                                end += 2;
                            } else {
                                end = afterExponent;
                            }
                            for (; end < source.length() && Character.isDigit(source.charAt(end)); end++) {}
                        }
                        // BigInt suffix
                        if (end < source.length() && source.charAt(end) == 'n') {
                            end++;
                        }
                    }
                    String text = source.substring(start, end);
                    TextRange range = NumberUtil.rangeOf(start, end);
                    SyntaxTokenType type = SyntaxTokenType.NUMBER;
                    tokens.add(new Token2(type, text, range));
                }
            }
        }
        return tokens;
    }
}
