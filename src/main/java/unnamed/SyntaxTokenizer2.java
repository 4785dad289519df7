/*
 * Splits source text into highlighting tokens using Java-like rules, and each token keeps its text
 * and its [start, end) range in the input. tokenize scans left to right and tries rules at each
 * position in this order: block comments, line comments, annotations, double- and single-quoted
 * strings, numbers, words, operators and punctuation. The first rule that matches consumes its
 * span, and scanning resumes where that span ends. Any other character becomes a one-character
 * PLAIN token, so consecutive tokens cover the whole input with no gaps or overlaps. Empty input
 * returns Empty.INSTANCE instead of a new list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class SyntaxTokenizer2 extends Lexer {

    public static final SyntaxTokenizer2 INSTANCE = new SyntaxTokenizer2();
    /**
     * Words in this set become KEYWORD tokens, and this set is checked before TYPE_NAMES.
     */
    public static final Set KEYWORDS = ArrayUtil.setOf(new String[]{
        "public", "private", "protected", "class", "interface", "extends", "implements",
        "static", "final", "void", "new", "return", "if", "else", "for", "while", "do",
        "try", "catch", "finally", "throw", "throws", "import", "package", "abstract",
        "synchronized", "volatile", "transient", "native", "strictfp", "instanceof",
        "this", "super", "null", "true", "false", "break", "continue", "switch", "case",
        "default", "enum", "assert", "goto", "const", "record", "sealed", "permits", "var", "yield"
    });
    /**
     * Words here become TYPE tokens. Any word that starts with an upper-case letter does too, so
     * this set only adds the lower-case primitive names such as int and boolean.
     */
    public static final Set TYPE_NAMES = ArrayUtil.setOf(new String[]{
        "int", "long", "short", "byte", "float", "double", "boolean", "char", "String",
        "Object", "Integer", "Long", "Short", "Byte", "Float", "Double", "Boolean", "Character",
        "Number", "Math", "System", "Runtime", "StringBuilder", "StringBuffer", "Thread",
        "Runnable", "List", "ArrayList", "LinkedList", "Map", "HashMap", "TreeMap", "Set",
        "HashSet", "TreeSet", "Collection", "Iterator", "Optional", "Stream", "Comparable", "Iterable"
    });

    @Override
    public final List tokenize(String input) {
        if (input.length() == 0) return Empty.INSTANCE;

        final var tokens = new ArrayList<Token2>();
        var i = 0;

        while (i < input.length()) {
            final var ch = input.charAt(i);

            int end = i + 2;
            // This branch matches an opening of a slash and two stars. The search for the closing
            // star-slash starts after the second star, one character further on than in the next
            // branch.
            boolean isGenericBlockComment = end < input.length() && input.charAt(i) == '/'
                && input.charAt(i + 1) == '*'
                && input.charAt(end) == '*';

            if (isGenericBlockComment) {
                end = end + 1;
                // The search stops at the first closing star-slash, or when fewer than two
                // characters remain.
                while (end + 1 < input.length() && !(input.charAt(end) == '*'
                    && input.charAt(end + 1) == '/')) {
                    end = end + 1;
                }

                // If no closing star-slash was found, the comment runs to the end of the input.
                if (end + 1 < input.length()) {
                    end = end + 2;
                } else {
                    end = input.length();
                }

                final var substring = input.substring(i, end);
                tokens.add(new Token2(SyntaxTokenType.COMMENT, substring, ComposeUiUtilsKt.rangeOf(i, end)));
                i = end;
                continue;
            }


            // A plain block comment searches for its closing star-slash just after the
            // two-character opening; without a close, it runs to the end of the input.
            if (i + 1 < input.length() && input.charAt(i) == '/'
                && input.charAt(i + 1) == '*'
            ) {
                end = i + 2;
                while (end + 1 < input.length() && !(input.charAt(end) == '*'
                    && input.charAt(end + 1) == '/')) {
                    end++;

                }

                int tmp;
                if (end + 1 < input.length()) {
                    tmp = end + 2;
                } else {
                    tmp = input.length();
                }

                end = tmp;

                final var substring = input.substring(i, end);
                tokens.add(new Token2(SyntaxTokenType.COMMENT, substring, ComposeUiUtilsKt.rangeOf(i, end)));
                i = end;
                continue;
            }

            // A line comment runs up to, but not including, the newline; the newline itself later
            // becomes a PLAIN token.
            if (i + 1 < input.length() && input.charAt(i) == '/'
                && input.charAt(i + 1) == '/'
            ) {
                end = i;
                while (end < input.length() && input.charAt(end) != '\n') {
                    end++;
                }

                final var substring = input.substring(i, end);
                tokens.add(new Token2(SyntaxTokenType.COMMENT, substring, ComposeUiUtilsKt.rangeOf(i, end)));
                i = end;
                continue;
            }

            // An @ followed by letters, digits or underscores forms one ANNOTATION token; a lone @
            // still yields a one-character annotation.
            if (ch == '@') {
                end = i + 1;
                while (end < input.length() && (Character.isLetterOrDigit(input.charAt(end)) || input.charAt(end) == '_')) {
                    end++;
                }
                final var substring = input.substring(i, end);
                tokens.add(new Token2(SyntaxTokenType.ANNOTATION, substring, ComposeUiUtilsKt.rangeOf(i, end)));
                i = end;
                continue;
            }

            // A string stops at its closing quote or at a newline, so an unterminated string ends
            // before the line break and does not include it.
            if (ch == '"') {
                end = i + 1;
                while (end < input.length() && input.charAt(end) != '"' && input.charAt(end) != '\n') {
                    // A backslash skips the character after it, so an escaped quote does not end
                    // the string.
                    if (input.charAt(end) == '\\') {
                        end++;
                    }
                    end++;
                }

                // The closing quote is included only when it was actually reached.
                if (end < input.length() && input.charAt(end) == '"') {
                    end++;
                }
                // A trailing backslash may step past the end of the input
                if (end > input.length()) {
                    end = input.length();
                }

                final var substring = input.substring(i, end);
                tokens.add(new Token2(SyntaxTokenType.STRING, substring, ComposeUiUtilsKt.rangeOf(i, end)));
                i = end;
                continue;
            }

            // Single-quoted text follows the same rules as double-quoted strings and is also
            // tagged STRING.
            if (ch == '\'') {
                end = i + 1;
                while (end < input.length() && input.charAt(end) != '\'' && input.charAt(end) != '\n') {
                    if (input.charAt(end) == '\\') {
                        end++;
                    }
                    end++;
                }

                if (end < input.length() && input.charAt(end) == '\'') {
                    end++;
                }
                // A trailing backslash may step past the end of the input
                if (end > input.length()) {
                    end = input.length();
                }

                final var substring = input.substring(i, end);
                tokens.add(new Token2(SyntaxTokenType.STRING, substring, ComposeUiUtilsKt.rangeOf(i, end)));
                i = end;
                continue;
            }

            // A number starts with a digit. A leading 0x or 0X switches to hex digits; otherwise
            // digits and underscores may be followed by a fraction and an exponent.
            if (Character.isDigit(ch)) {
                end = i;
                if (ch == '0' && i + 1 < input.length() && (input.charAt(i + 1) == 'x' || input.charAt(i + 1) == 'X')) {
                    end = i + 2;
                    // Hex digits are 0-9, a-f and A-F, plus underscores; 'g' and 'G' act as
                    // exclusive upper bounds.
                    while (end < input.length() && (Character.isDigit(input.charAt(end)) || 'a' <= input.charAt(end) && input.charAt(end) < 'g' || 'A' <= input.charAt(end) && input.charAt(end) < 'G' || input.charAt(end) == '_')) {
                        end++;
                    }
                } else {
                    while (end < input.length() && (Character.isDigit(input.charAt(end)) || input.charAt(end) == '_')) {
                        end++;
                    }
                    // Only digits may follow the dot, so 1.5e-3 scans as 1, then .5, then e-3,
                    // forming one token.
                    if (end < input.length() && input.charAt(end) == '.') {
                        end++;
                        while (end < input.length() && Character.isDigit(input.charAt(end))) {
                            end++;
                        }
                    }
                    // The exponent sign is optional, and an e with no digits after it is still
                    // consumed, so 2e becomes one token.
                    if (end < input.length() && (input.charAt(end) == 'e' || input.charAt(end) == 'E')) {
                        end++;
                        if (end < input.length() && (input.charAt(end) == '+' || input.charAt(end) == '-')) {
                            end++;
                        }
                        while (end < input.length() && Character.isDigit(input.charAt(end))) {
                            end++;
                        }
                    }
                }
                // At most one suffix from l, L, f, F, d or D is added to any number, so 10L and
                // 0xFFL each form one token.
                if (end < input.length() && StringUtils.containsChar("lLfFdD", input.charAt(end))) {
                    end++;
                }

                final var substring = input.substring(i, end);
                tokens.add(new Token2(SyntaxTokenType.NUMBER, substring, ComposeUiUtilsKt.rangeOf(i, end)));
                i = end;
                continue;
            }

            // A word starts with a letter or underscore and continues with letters, digits or
            // underscores.
            if (Character.isLetter(ch) || ch == '_') {
                end = i;
                while (end < input.length() && (Character.isLetterOrDigit(input.charAt(end)) || input.charAt(end) == '_')) {
                    end++;
                }

                final var substring = input.substring(i, end);
                final SyntaxTokenType type;
                // Words are checked against the keyword set first, then the type set or an
                // upper-case first letter, then a directly following ( for FUNCTION, and otherwise
                // become IDENTIFIER. So foo( is a FUNCTION, foo ( with a space is an IDENTIFIER,
                // and Foo( is a TYPE.
                if (KEYWORDS.contains(substring)) type = SyntaxTokenType.KEYWORD;
                else if (TYPE_NAMES.contains(substring) || Character.isUpperCase(substring.charAt(0)))
                    type = SyntaxTokenType.TYPE;
                else if (end < input.length() && (input.charAt(end) == '(')) {
                    type = SyntaxTokenType.FUNCTION;
                } else {
                    type = SyntaxTokenType.IDENTIFIER;
                }
                tokens.add(new Token2(type, substring, ComposeUiUtilsKt.rangeOf(i, end)));
                i = end;
                continue;
            }

            // An operator character becomes a one-character token unless it forms a pair from the
            // two-character list, so == is one token and >>= becomes > followed by >=.
            if (StringUtils.containsChar("+-*/%=!<>&|^~?:", ch)) {
                end = i + 1;
                if (i + 1 < input.length()) {
                    final var substring = input.substring(i, i + 2);
                    Set operators = ArrayUtil.setOf(new String[]{
                        "==", "!=", "<=", ">=", "&&", "||", "++", "--", "+=", "-=", "*=", "/=", "%=", "->", "::"
                    });

                    if (operators.contains(substring)) {
                        end = i + 2;
                    }
                }

                final var substring1 = input.substring(i, end);
                tokens.add(new Token2(SyntaxTokenType.OPERATOR, substring1, ComposeUiUtilsKt.rangeOf(i, end)));
                i = end;
                continue;
            }


            // Brackets, semicolon, comma, dot and $ become one-character PUNCTUATION tokens, so .5
            // yields a dot followed by the number 5.
            if (StringUtils.containsChar("{}()[];,.$", ch)) {
                tokens.add(new Token2(SyntaxTokenType.PUNCTUATION, String.valueOf(ch), ComposeUiUtilsKt.rangeOf(i, i + 1)));
                i++;
                continue;
            }

            // Whitespace and all remaining characters become one PLAIN token each, so two spaces
            // give two tokens.
            tokens.add(new Token2(SyntaxTokenType.PLAIN, String.valueOf(ch), ComposeUiUtilsKt.rangeOf(i, i + 1)));
            i++;
        }

        return tokens;
    }
}
