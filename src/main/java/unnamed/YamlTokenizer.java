/*
 * Splits YAML text into a flat list of typed tokens with their character ranges, in one
 * left-to-right pass. At each position the checks run in a fixed order, and the first one that
 * matches consumes its span and restarts the loop. Anything unmatched becomes a one-character
 * PLAIN token, so the tokens cover the whole input, whitespace and newlines included. Only
 * document markers look at the previous character; every other check reads forward from the
 * current position.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Tokenizer for YAML.
 *
 * <p>Handles: comments, anchors (&amp;name), aliases (*name),
 * tags (!tag, !!type), double/single-quoted strings, numbers,
 * document markers (---, ...), keys, words and punctuation.</p>
 *
 * @see SyntaxTokenType
 * @see Lexer
 */
public final class YamlTokenizer extends Lexer {

    /** Singleton instance. */
    public static final YamlTokenizer INSTANCE = new YamlTokenizer();

    /**
     * Matched by exact case, so only the all-lower, capitalized and all-upper forms count, and
     * "tRUE" stays an identifier or key.
     */
    public static final Set<String> BOOLEAN_WORDS = ArrayUtil.toSet(new String[]{
            "true", "false", "yes", "no", "on", "off",
            "True", "False", "Yes", "No", "On", "Off",
            "TRUE", "FALSE", "YES", "NO", "ON", "OFF"});

    public static final Set<String> NULL_WORDS = ArrayUtil.toSet(new String[]{
            "null", "~", "Null", "NULL"});

    /** {@inheritDoc} */
    @Override
    public List<Token2> tokenize(final String input) {
        // Empty input returns the shared empty list instead of a new one.
        if (input.length() == 0) return CollectionUtil.EMPTY_LIST;
        final List<Token2> tokens = new ArrayList<>();
        int i = 0;
        final int len = input.length();

        while (i < len) {
            final char c = input.charAt(i);

            // Document markers
            if ((StringUtils2.regionMatches(input, i, "---", false) ||
                    StringUtils2.regionMatches(input, i, "...", false)) &&
                    (i == 0 || input.charAt(i - 1) == '\n')) {
                // A marker counts only at the start of the input or of a line, and only its three
                // characters are taken, so "---x" yields the marker and then a word.
                tokens.add(new Token2(SyntaxTokenType.KEYWORD, input.substring(i, i + 3), NumberUtil.rangeOf(i, i + 3)));
                i += 3;
                continue;
            }

            // Comments
            if (c == '#') {
                final int s = i;
                while (i < len && input.charAt(i) != '\n') i++;
                // The comment stops before the newline, which is later emitted as its own PLAIN
                // token.
                tokens.add(new Token2(SyntaxTokenType.COMMENT, input.substring(s, i), NumberUtil.rangeOf(s, i)));
                continue;
            }

            // Anchors (&name)
            if (c == '&') {
                // Anchor, alias and tag names run up to the next whitespace or newline, and a lone
                // sigil gives a one-character token. Anchors and tags share the ANNOTATION type.
                final int s = i; i++;
                while (i < len && !CharUtils.isWhitespace(input.charAt(i)) && input.charAt(i) != '\n') i++;
                tokens.add(new Token2(SyntaxTokenType.ANNOTATION, input.substring(s, i), NumberUtil.rangeOf(s, i)));
                continue;
            }

            // Aliases (*name)
            if (c == '*') {
                final int s = i; i++;
                while (i < len && !CharUtils.isWhitespace(input.charAt(i)) && input.charAt(i) != '\n') i++;
                tokens.add(new Token2(SyntaxTokenType.VARIABLE, input.substring(s, i), NumberUtil.rangeOf(s, i)));
                continue;
            }

            // Tags (!tag, !!type)
            if (c == '!') {
                final int s = i; i++;
                while (i < len && !CharUtils.isWhitespace(input.charAt(i)) && input.charAt(i) != '\n') i++;
                tokens.add(new Token2(SyntaxTokenType.ANNOTATION, input.substring(s, i), NumberUtil.rangeOf(s, i)));
                continue;
            }

            // Double-quoted strings
            if (c == '"') {
                final int s = i; i++;
                while (i < len && input.charAt(i) != '"') {
                    // A backslash skips the next character, so an escaped double quote does not
                    // close the string. An unterminated string runs to the end of the input.
                    if (input.charAt(i) == '\\' && i + 1 < len) i++;
                    i++;
                }
                if (i < len) i++; // closing quote
                tokens.add(new Token2(SyntaxTokenType.STRING, input.substring(s, i), NumberUtil.rangeOf(s, i)));
                continue;
            }

            // Single-quoted strings
            if (c == '\'') {
                final int s = i; i++;
                while (i < len) {
                    // A doubled quote is an escaped quote, so 'it''s' stays one token. A single
                    // quote followed by anything else ends the string.
                    if (input.charAt(i) == '\'' && (i + 1 >= len || input.charAt(i + 1) != '\'')) break;
                    if (input.charAt(i) == '\'' && i + 1 < len && input.charAt(i + 1) == '\'') i += 2;
                    else i++;
                }
                if (i < len) i++; // closing quote
                tokens.add(new Token2(SyntaxTokenType.STRING, input.substring(s, i), NumberUtil.rangeOf(s, i)));
                continue;
            }

            // Numbers
            if (Character.isDigit(c) || (c == '-' && i + 1 < len && Character.isDigit(input.charAt(i + 1)))) {
                // A '-' starts a number only when a digit follows it; otherwise it falls through
                // to punctuation.
                final int s = i;
                if (c == '-') i++;
                while (i < len && Character.isDigit(input.charAt(i))) i++;
                if (i < len && input.charAt(i) == '.') {
                    i++;
                    while (i < len && Character.isDigit(input.charAt(i))) i++;
                }
                // An 'e' or 'E' is taken even with no digits after it, so "1e" is one NUMBER. A
                // second '.' ends the number, so "1.2.3" gives "1.2", a PLAIN ".", then "3".
                if (i < len && (input.charAt(i) == 'e' || input.charAt(i) == 'E')) {
                    i++;
                    if (i < len && (input.charAt(i) == '+' || input.charAt(i) == '-')) i++;
                    while (i < len && Character.isDigit(input.charAt(i))) i++;
                }
                tokens.add(new Token2(SyntaxTokenType.NUMBER, input.substring(s, i), NumberUtil.rangeOf(s, i)));
                continue;
            }

            // Words (keys, booleans, null, identifiers)
            if (Character.isLetter(c) || c == '_') {
                // Words may contain '-', so "foo-5" stays one word instead of a word followed by a
                // number.
                final int s = i;
                while (i < len && (Character.isLetterOrDigit(input.charAt(i)) || input.charAt(i) == '_' || input.charAt(i) == '-')) i++;
                final String word = input.substring(s, i);

                // Check if followed by ':' — it's a key
                int j = i;
                while (j < len && input.charAt(j) == ' ') j++;
                // Only spaces are skipped before the colon, so "key :" is a key, while a tab
                // before the colon makes the word an identifier.
                final boolean isKey = j < len && input.charAt(j) == ':';

                // keys are keywords unless they are boolean or null words
                SyntaxTokenType type = SyntaxTokenType.KEYWORD;
                // Boolean and null words are BUILTIN even in key position. For example, "name:
                // yes" gives name as KEYWORD, ':' as PUNCTUATION, the space as PLAIN and yes as
                // BUILTIN.
                if (BOOLEAN_WORDS.contains(word) || NULL_WORDS.contains(word)) {
                    type = SyntaxTokenType.BUILTIN;
                } else if (!isKey) {
                    type = SyntaxTokenType.IDENTIFIER;
                }
                tokens.add(new Token2(type, word, NumberUtil.rangeOf(s, i)));
                continue;
            }

            // Punctuation
            if (StringUtils.containsChar("{}[]|>:,-", c)) {
                // Each punctuation character is its own token, so "[]" yields two tokens.
                tokens.add(new Token2(SyntaxTokenType.PUNCTUATION, String.valueOf(c), NumberUtil.rangeOf(i, i + 1)));
                i++;
                continue;
            }

            // Other
            tokens.add(new Token2(SyntaxTokenType.PLAIN, String.valueOf(c), NumberUtil.rangeOf(i, i + 1)));
            i++;
        }

        return tokens;
    }
}
