/*
 * Declares what every block-start parser supplies: its priority, whether it can interrupt a
 * paragraph, and its start attempt at a cursor.
 */
package unnamed;

/**
 * A block-start parser: given a line (the cursor after the containers matched so far) and the
 * innermost open block, it returns the block that starts here, with the cursor moved past the
 * block's marker, or null (the caller then rewinds the cursor). Parsers are tried by descending
 * priority. canContainLines tells whether the block may interrupt a paragraph.
 * The parser interfaces of the files (BlockParser, ParserStep, BlockParserFactory, gw) extend this
 * one and map their method names onto it.
 */
public interface CustomBlockParser {
    int priority();

    boolean canContainLines();

    /**
     * lineIndex is the line's number. A non-null result means the cursor has been moved past the
     * block's marker.
     */
    ParsedBlock start(int lineIndex, LineReader cursor, ParsedBlock current);
}
