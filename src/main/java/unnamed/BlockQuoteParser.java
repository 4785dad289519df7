/*
 * Recognises a block quote's opening marker on one line and returns a one-line quote block.
 */
package unnamed;

/** Starts a block quote: up to three spaces, '>', and one optional space or tab after it. */
public final class BlockQuoteParser implements CustomBlockParser {
    @Override
    public int priority() {
        return 100;
    }

    @Override
    public boolean canContainLines() {
        return true;
    }

    @Override
    public ParsedBlock start(int lineIndex, LineReader cursor, ParsedBlock current) {
        cursor.skipSpaces(3);
        if (cursor.peek() != '>') {
            return null;
        }
        cursor.next();
        // Only one character after '>' is swallowed. For ">  x", one space is consumed and the
        // second stays with the content.
        if (cursor.peek() == ' ' || cursor.peek() == '\t') {
            cursor.skipSpaces(1);
        }
        BlockQuote quote = new BlockQuote();
        quote.setRange(new LineRange(lineIndex, lineIndex + 1));
        return new ParsedBlock(quote, lineIndex, lineIndex, 0);
    }
}
