/*
 * Recursive-descent reader that keeps one cursor, position, over text. parseValue looks at the
 * first character and hands off to parseObject, parseArray, parseString or parseLiteral, each of
 * which advances position past what it consumed and calls parseValue again for nested values. A
 * caller starts with position at 0 and calls parseValue once; afterwards position stands just past
 * the value, and any text after it is not checked.
 */
package unnamed;

import java.util.ArrayList;

/**
 * A JSON reader for PlantUML @startjson: builds a structure tree of {@link MapValue},
 * {@link ListValue} and {@link ScalarValue} (strings unquoted and unescaped; numbers, true, false
 * and null as written). Errors throw IllegalArgumentException with the offset.
 */
public final class JsonParser {
    public final String text;
    /**
     * Index of the next unread character; each error message reports it as the offset.
     */
    public int position;
    public final ArrayList diagnostics = new ArrayList();

    public JsonParser(String text) {
        this.text = text;
    }

    /** Throws the parse error. */
    public static Void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    /**
     * Skips space, tab, newline, carriage return and whole // comments. The inner loop stops on
     * the newline and leaves it for the outer loop to consume; other whitespace, such as a form
     * feed, is not skipped here.
     */
    public final void skipWhitespace() {
        while (this.position < this.text.length()) {
            char c = this.text.charAt(this.position);
            if (c == ' ' || c == '\t' || c == '\n' || c == '\r') {
                this.position++;
            } else if (c == '/' && this.position + 1 < this.text.length() && this.text.charAt(this.position + 1) == '/') {
                // PlantUML tolerates line comments inside the JSON body
                while (this.position < this.text.length() && this.text.charAt(this.position) != '\n') {
                    this.position++;
                }
            } else {
                break;
            }
        }
    }

    /** The value at the current position, keyed key in its parent. */
    public final Keyed parseValue(String key) {
        // key is null for the root value and for array items; otherwise it is the member name the
        // value is stored under.
        skipWhitespace();
        if (this.position >= this.text.length()) {
            fail("Unexpected end of JSON input");
        }
        char c = this.text.charAt(this.position);
        switch (c) {
            case '{':
                return parseObject(key);
            case '[':
                return parseArray(key);
            case '"':
                return new ScalarValue(key, parseString());
            // Any other first character, including a stray ':' or '}', goes to parseLiteral, which
            // reports it as an unexpected token.
            default:
                return new ScalarValue(key, parseLiteral());
        }
    }

    private MapValue parseObject(String key) {
        // Steps over the '{' that parseValue has already seen.
        this.position++;
        ArrayList entries = new ArrayList();
        skipWhitespace();
        // peek returns '\0' past the end, so a truncated object fails with one of the messages
        // below instead of an index error.
        if (peek() == '}') {
            this.position++;
            return new MapValue(key, entries);
        }
        // Each pass reads one "key": value pair, so a trailing comma before '}' fails at the key
        // check. Entries are a list in source order, so a duplicate key yields two entries.
        while (true) {
            skipWhitespace();
            if (peek() != '"') {
                fail("Expected a string key at offset " + this.position);
            }
            String name = parseString();
            skipWhitespace();
            if (peek() != ':') {
                fail("Expected ':' at offset " + this.position);
            }
            this.position++;
            entries.add(parseValue(name));
            skipWhitespace();
            char c = peek();
            if (c == ',') {
                this.position++;
                continue;
            }
            if (c == '}') {
                this.position++;
                return new MapValue(key, entries);
            }
            fail("Expected ',' or '}' at offset " + this.position);
        }
    }

    private ListValue parseArray(String key) {
        this.position++;
        ArrayList items = new ArrayList();
        skipWhitespace();
        if (peek() == ']') {
            this.position++;
            return new ListValue(key, items);
        }
        while (true) {
            // Items get null keys. For "[1,]" the second call sees ']', parseLiteral reads an
            // empty word, and the error names ']'.
            items.add(parseValue(null));
            skipWhitespace();
            char c = peek();
            if (c == ',') {
                this.position++;
                continue;
            }
            if (c == ']') {
                this.position++;
                return new ListValue(key, items);
            }
            fail("Expected ',' or ']' at offset " + this.position);
        }
    }

    private char peek() {
        return this.position < this.text.length() ? this.text.charAt(this.position) : '\0';
    }

    private String parseString() {
        StringBuilder sb = new StringBuilder();
        // Steps over the opening quote; on return, position stands just past the closing quote.
        this.position++;
        while (this.position < this.text.length()) {
            char c = this.text.charAt(this.position++);
            if (c == '"') {
                return sb.toString();
            }
            if (c == '\\') {
                // A backslash as the last character leaves the loop and is reported as an
                // unterminated string.
                if (this.position >= this.text.length()) {
                    break;
                }
                char e = this.text.charAt(this.position++);
                switch (e) {
                    case 'n':
                        sb.append('\n');
                        break;
                    case 't':
                        sb.append('\t');
                        break;
                    case 'r':
                        sb.append('\r');
                        break;
                    case 'b':
                        sb.append('\b');
                        break;
                    case 'f':
                        sb.append('\f');
                        break;
                    case 'u':
                        if (this.position + 4 > this.text.length()) {
                            fail("Bad unicode escape at offset " + this.position);
                        }
                        sb.append((char) Integer.parseInt(this.text.substring(this.position, this.position + 4), 16));
                        this.position += 4;
                        break;
                    // \", \\ and \/ append the character itself, and any other escaped character
                    // is kept as written, so \q gives q.
                    default:
                        sb.append(e);
                        break;
                }
            } else {
                sb.append(c);
            }
        }
        fail("Unterminated JSON string");
        return null;
    }

    /**
     * The word ends at ',', '}', ']', whitespace or the end of the text; ':' does not end it. An
     * accepted word is returned exactly as written, so "1.50" stays "1.50".
     */
    private String parseLiteral() {
        int start = this.position;
        while (this.position < this.text.length()) {
            char c = this.text.charAt(this.position);
            if (c == ',' || c == '}' || c == ']' || Character.isWhitespace(c)) {
                break;
            }
            this.position++;
        }
        String word = this.text.substring(start, this.position);
        if (word.equals("true") || word.equals("false") || word.equals("null")) {
            return word;
        }
        if (word.isEmpty() || NumberParsing.parseDoubleOrNull(word) == null) {
            // An empty word means the current character is a stop character or the end of the
            // text, so the message names that character ('\0' at the end).
            fail("Unexpected JSON token '" + (word.isEmpty() ? String.valueOf(peek()) : word) + "' at offset " + start);
        }
        return word;
    }
}
