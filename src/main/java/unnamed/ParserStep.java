/*
 * Adapts parsers written with the footnote parser's method names to the CustomBlockParser
 * interface through default methods.
 */
package unnamed;

/** A block-start parser under the footnote parser's names (getCapture = canContainLines, parseCharClass = start). */
public interface ParserStep extends CustomBlockParser {
    int getPriority();

    boolean getCapture();

    ParseNode parseCharClass(int lineIndex, ParseCursor cursor, ParseNode current);

    @Override
    default int priority() {
        return getPriority();
    }

    @Override
    default boolean canContainLines() {
        return getCapture();
    }

    @Override
    default ParsedBlock start(int lineIndex, LineReader cursor, ParsedBlock current) {
        // cursor must really be a ParseCursor and current a ParseNode or null; any other type
        // throws ClassCastException.
        return parseCharClass(lineIndex, (ParseCursor) cursor, (ParseNode) current);
    }
}
