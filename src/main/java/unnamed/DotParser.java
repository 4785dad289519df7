/*
 * Turns DOT graph text into Tokens (identifiers, quoted strings, HTML-like labels, edge operators
 * and punctuation), skipping whitespace and comments and recording DOT-E001 diagnostics for
 * anything unexpected. Each tokenize call replaces the shared cursor's token list and resets it to
 * the first token, so earlier tokens are lost. parse then hands that cursor and graphBuilder to
 * the owner one statement at a time, eating optional ';' and ',' separators and noting a closing
 * brace. parseStatement(String) instead points the graph state at the same token list and lets it
 * read the statements, unless halted is set.
 */
package unnamed;

import java.util.ArrayList;
import java.util.regex.Pattern;

public final class DotParser {
    public final DotCallbacks owner;
    /**
     * Given to the cursor at construction and appended to by tokenize; nothing here clears it, so
     * diagnostics pile up across calls.
     */
    public final ArrayList diagnostics;
    public final SegmentCursor tokenStream;
    public final ParseContext3 graphBuilder;
    public final Holder labelBuffer;
    /**
     * Set by a lone "}" input or by a '}' token met at the start of a statement.
     */
    public boolean closed;
    public boolean strict;

    // The streaming role (DotDiagramRenderer): the graph built so far with the token cursor of the
    // statement being read, the subgraph tables, the text not yet cut into statements (value: a
    // StringBuilder; flag: the header has been cut off), whether the header was read, and whether
    // the graph's closing brace was seen (later text is ignored).
    public final DotGraphState state = new DotGraphState(this);
    public final SubgraphState subgraphs = new SubgraphState();
    public final Holder chunks = Holder.withValue(new StringBuilder());
    public boolean headerParsed;
    public boolean halted;

    public DotParser(DotCallbacks owner) {
        this.owner = owner;
        this.diagnostics = new ArrayList();
        this.tokenStream = new SegmentCursor(this.diagnostics);
        // Shares the cursor's outputMap, cacheMap and indexMap rather than holding maps of its
        // own.
        this.graphBuilder = new ParseContext3(null, this.tokenStream.outputMap, this.tokenStream.cacheMap, this.tokenStream.indexMap, null, 70);
        Holder buffer = new Holder();
        buffer.builder = new StringBuilder();
        this.labelBuffer = buffer;
    }

    public final void parse(String text) {
        String trimmed = StringUtils.trim(text).toString();
        // Blank or whitespace-only input does nothing.
        if (trimmed.length() != 0) {
            if (trimmed.equals("}")) {
                this.closed = true;
            } else {
                this.tokenize(trimmed);

                // A '}' met between statements is consumed and sets closed, but the loop goes on,
                // so statements after it in the same text are still parsed.
                while (this.tokenStream.currentItem() != null) {
                    Token token;
                    if ((token = this.tokenStream.currentItem()) != null) {
                        if (token.type == TokenType.RBrace) {
                            this.tokenStream.nextItem();
                            this.closed = true;
                            continue;
                        }
                    }

                    // The owner reads one statement from the cursor; afterwards at most one ';'
                    // and then at most one ',' are skipped.
                    this.owner.parseStatement(this.tokenStream, this.graphBuilder);
                    this.tokenStream.consumeIf(TokenType.Semi);
                    this.tokenStream.consumeIf(TokenType.Comma);
                }

            }
        }
    }

    public final void tokenize(String source) {
        ArrayList tokens = new ArrayList();
        int index = 0;

        // The label lets the identifier step below skip a bad character and resume the outer scan
        // directly.
        scan:
        while (index < source.length()) {
            char current = source.charAt(index);
            // Whitespace falls through to the single-character step at the end of the loop.
            if (!CharUtils.isWhitespace(current)) {
                // '#' starts a line comment only at the beginning of a line
                if (current == '#') {
                    boolean atLineStart;
                    // '#' counts only at offset 0 or right after '\n'; in "  # x" it follows a
                    // space, so it goes on to the other rules and ends as an unexpected-character
                    // diagnostic.
                    if (index == 0) {
                        atLineStart = true;
                    } else {
                        Character previous;
                        if ((previous = StringUtils.charAtOrNull(source, index - 1)) != null && previous == '\n') {
                            atLineStart = true;
                        } else {
                            atLineStart = false;
                        }
                    }

                    if (atLineStart) {
                        // Stops on the '\n' without consuming it; the whitespace step skips it on
                        // the next pass.
                        while (index < source.length() && source.charAt(index) != '\n') {
                            ++index;
                        }
                        continue;
                    }
                }

                if (current == '/') {
                    Character next;
                    if ((next = StringUtils.charAtOrNull(source, index + 1)) != null && next == '/') {
                        for (index += 2; index < source.length() && source.charAt(index) != '\n'; ++index) {
                        }
                        continue;
                    }
                }

                if (current == '/') {
                    Character next;
                    if ((next = StringUtils.charAtOrNull(source, index + 1)) != null && next == '*') {
                        for (index += 2; index + 1 < source.length() && (source.charAt(index) != '*' || source.charAt(index + 1) != '/'); ++index) {
                        }

                        index += 2;
                        if (index > source.length()) {
                            index = source.length();
                        }
                        continue;
                    }
                }

                TokenType type = TokenType.Id;
                int end;
                StringBuilder builder;
                // The token text drops both quotes; a backslash keeps itself and the next
                // character, so \" does not end the string, and a missing closing quote runs to
                // the end of the text.
                if (current == '"') {
                    end = index + 1;
                    builder = new StringBuilder();

                    while (end < source.length()) {
                        char ch = source.charAt(end++);
                        char escaped;
                        if (ch == '\\' && end < source.length()) {
                            builder.append('\\');
                            escaped = source.charAt(end++);
                            builder.append(escaped);
                        } else {
                            if (ch == '"') {
                                break;
                            }

                            builder.append(ch);
                        }
                    }

                    String text = builder.toString();
                    tokens.add(new Token(type, text, index));
                    // end is already past the closing quote, so scanning resumes after the string.
                    index = end;
                    continue;
                } else {
                    Severity severity = Severity.ERROR;
                    ArrayList diagnostics = this.diagnostics;
                    if (current == '<') {
                        end = index + 1;
                        Character next;
                        // "<-" is not a DOT operator: both characters are skipped after an error
                        // naming the offset.
                        if ((next = StringUtils.charAtOrNull(source, end)) != null && next == '-') {
                            String message = AttributeResolverFactory_androidKt.concatInt(index, "Unexpected reverse edge operator near offset ");
                            diagnostics.add(new Diagnostic(severity, message, "DOT-E001"));
                            index += 2;
                            continue;
                        }

                        // HTML-like label: collect the text up to the matching '>'
                        builder = new StringBuilder();

                        // Nested '<' and '>' stay in the text and only the outermost '>' is
                        // dropped; the loop also steps past that final '>', so for "<<b>x</b>>"
                        // the label is "<b>x</b>" and end lands just after the last character.
                        for (int depth = 1; end < source.length() && depth > 0; ++end) {
                            char ch = source.charAt(end);
                            if (ch != '<') {
                                if (ch != '>') {
                                    builder.append(ch);
                                } else if (--depth > 0) {
                                    builder.append(ch);
                                }
                            } else {
                                ++depth;
                                builder.append(ch);
                            }
                        }

                        String label = builder.toString();
                        String firstStep = Pattern.compile("", 66).matcher(label).replaceAll("\n");
                        String secondStep = Pattern.compile("", 66).matcher(firstStep).replaceAll("\n");
                        String thirdStep = Pattern.compile("", 66).matcher(secondStep).replaceAll(" ");
                        String fourthStep = Pattern.compile("").matcher(thirdStep).replaceAll("");
                        Iterable lines = (Iterable) StringUtils.lines(StringUtils2.replace(StringUtils2.replace(StringUtils2.replace(StringUtils2.replace(fourthStep, "", "<", false), "", ">", false), "", "&", false), "&quot;", "\"", false));
                        // Every line is trimmed and rewritten once more before blank lines are
                        // filtered out.
                        ArrayList cleanedLines = new ArrayList(CollectionUtils.collectionSizeOrDefault(lines, 10));
                        for (String line : (Iterable<String>) lines) {
                            String trimmedLine = StringUtils.trim(line).toString();
                            String cleanedLine = Pattern.compile("").matcher(trimmedLine).replaceAll(" ");
                            cleanedLines.add(cleanedLine);
                        }

                        // Blank lines are dropped and the rest are rejoined with '\n', so the
                        // label's empty lines never reach the token.
                        ArrayList nonBlankLines = new ArrayList();
                        int size = cleanedLines.size();
                        int position = 0;
                        while (position < size) {
                            Object line = cleanedLines.get(position);
                            position++;
                            if (!StringUtils.isBlank((String) line)) {
                                nonBlankLines.add(line);
                            }
                        }

                        String text = CollectionKt.joinToString(nonBlankLines, "\n", null, null, null, 62);
                        // Both flags are searched in the raw label, not in the cleaned text.
                        boolean hasFirstMarker = Pattern.compile("", 66).matcher(label).find();
                        boolean hasSecondMarker = Pattern.compile("", 66).matcher(label).find();
                        String face = AttributeReader.readAttribute(label, "face");
                        String pointSize = AttributeReader.readAttribute(label, "point-size");
                        // "point_size" is read only when "point-size" is absent.
                        if (pointSize == null) {
                            pointSize = AttributeReader.readAttribute(label, "point_size");
                        }
                        String color = AttributeReader.readAttribute(label, "color");
                        // The token text packs six fields in a fixed order: cleaned text, the two
                        // flags, face, point size and color, with missing attributes written as
                        // empty strings; readers of these tokens rely on this order.
                        String encoded = "".concat(CollectionKt.joinToString((Iterable) CollectionUtils.listOf(new String[]{text, String.valueOf(hasFirstMarker), String.valueOf(hasSecondMarker), face == null ? "" : face, pointSize == null ? "" : pointSize, color == null ? "" : color}), "", null, null, null, 62));
                        tokens.add(new Token(type, encoded, index));
                        index = end;
                        continue;
                    }

                    // Edge operators are matched before the identifier scan, so a '-' followed by
                    // '>' or '-' never starts an identifier.
                    if (current == '-') {
                        Character next;
                        if ((next = StringUtils.charAtOrNull(source, index + 1)) != null && next == '>') {
                            type = TokenType.EdgeDirected;
                            tokens.add(new Token(type, "->", index));
                            index += 2;
                            continue;
                        }
                    }

                    if (current == '-') {
                        Character next;
                        if ((next = StringUtils.charAtOrNull(source, index + 1)) != null && next == '-') {
                            type = TokenType.EdgeUndirected;
                            tokens.add(new Token(type, "--", index));
                            index += 2;
                            continue;
                        }
                    }

                    // These single-character tokens fall through to the shared increment at the
                    // end of the loop, unlike ':' which advances and continues by itself.
                    if (current == '{') {
                        type = TokenType.LBrace;
                        tokens.add(new Token(type, "{", index));
                    } else if (current == '}') {
                        type = TokenType.RBrace;
                        tokens.add(new Token(type, "}", index));
                    } else if (current == '[') {
                        type = TokenType.LBracket;
                        tokens.add(new Token(type, "[", index));
                    } else if (current == ']') {
                        type = TokenType.RBracket;
                        tokens.add(new Token(type, "]", index));
                    } else if (current == '=') {
                        type = TokenType.Equal;
                        tokens.add(new Token(type, "=", index));
                    } else if (current == ';') {
                        type = TokenType.Semi;
                        tokens.add(new Token(type, ";", index));
                    } else if (current == ',') {
                        type = TokenType.Comma;
                        tokens.add(new Token(type, ",", index));
                    } else {
                        if (current == ':') {
                            type = TokenType.Colon;
                            tokens.add(new Token(type, ":", index));
                            ++index;
                            continue;
                        }

                        end = index;

                        // Runs at most once: it either records a bad character and resumes the
                        // outer scan, or emits one identifier and breaks.
                        while (true) {
                            // identifiers: letters, digits, '_', '.', '-' (not when it starts an edge operator) and any
                            // non-ASCII character
                            while (end < source.length() && ((current = source.charAt(end)) == '_' || current == '.' || current == '-' && !source.startsWith("->", end) && !source.startsWith("--", end) || Character.isLetterOrDigit(current) || VMClassRegistry.compare(current, 128) >= 0)) {
                                ++end;
                            }

                            // Nothing matched, as for a lone '/', '>' or a mid-line '#': the
                            // character is reported with its offset and skipped.
                            if (end == index) {
                                severity = Severity.ERROR;
                                String message = "Unexpected DOT character '" + source.charAt(end) + "' near offset " + end;
                                diagnostics.add(new Diagnostic(severity, message, "DOT-E001"));
                                index = end + 1;
                                continue scan;
                            }

                            String text = source.substring(index, end);
                            tokens.add(new Token(type, text, index));
                            index = end;
                            break;
                        }

                        continue;
                    }
                }
            }

            ++index;
        }

        // Installing the list resets the cursor to its first token, replacing whatever was still
        // unread.
        SegmentCursor cursor = this.tokenStream;
        cursor.items = tokens;
        cursor.index = 0;
    }

    /** Tokenizes a statement (or the header) and points the graph state's cursor at its first token. */
    public final void tokenizeHeader(String statement) {
        this.tokenize(statement);
        // The graph state reads the cursor's own list object, so the next tokenize call replaces
        // what it sees.
        this.state.tokens = this.tokenStream.items;
        this.state.position = 0;
    }

    /** Reads one complete statement (which may hold whole subgraphs) into the graph state. */
    public final void parseStatement(String statement) {
        // Once halted is set, every later statement is ignored.
        if (this.halted) {
            return;
        }
        this.tokenizeHeader(statement);
        this.state.parseStatements();
    }
}
