/*
 * Adapts the thematic-break parser's method names to CustomBlockParser. Both required methods just
 * forward, so all behaviour lives in canContinue and parse.
 */
package unnamed;

/** A block-start parser under the thematic-break parser's names (canContinue = canContainLines, parse = start). */
public interface BlockParserFactory extends CustomBlockParser {
    boolean canContinue();

    ParsedBlock parse(int lineIndex, LineReader cursor, ParsedBlock current);

    @Override
    default boolean canContainLines() {
        return canContinue();
    }

    @Override
    default ParsedBlock start(int lineIndex, LineReader cursor, ParsedBlock current) {
        return parse(lineIndex, cursor, current);
    }
}
