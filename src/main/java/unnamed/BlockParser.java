/*
 * Adapts parsers written against other method names to CustomBlockParser, routing each required
 * method through a chain of defaults.
 */
package unnamed;

/**
 * A block-start parser under the names of the heading and $$ parsers. getPriority = priority;
 * canInterrupt = isBlockLevel = canContainLines; tryStart = tryParse = start. Each implementing
 * class overrides one name of each pair (the defaults call round).
 */
public interface BlockParser extends CustomBlockParser {
    int getPriority();

    @Override
    default int priority() {
        return getPriority();
    }

    default boolean canInterrupt() {
        return isBlockLevel();
    }

    default boolean isBlockLevel() {
        return canInterrupt();
    }

    @Override
    default boolean canContainLines() {
        // Chain: canContainLines calls canInterrupt, which calls isBlockLevel unless overridden.
        return canInterrupt();
    }

    default BlockStart tryStart(int lineIndex, LineCursor cursor, BlockStart current) {
        // Wraps a non-null parse result with OpenBlock.from. A null result, meaning no block
        // starts here, passes through as null.
        ParsedBlock result = tryParse(lineIndex, cursor, current);
        return result == null ? null : OpenBlock.from(result, null);
    }

    default ParsedBlock tryParse(int lineIndex, LineReader cursor, ParsedBlock current) {
        return tryStart(lineIndex, (LineCursor) cursor, (BlockStart) current);
    }

    @Override
    default ParsedBlock start(int lineIndex, LineReader cursor, ParsedBlock current) {
        // start calls tryParse, whose default calls tryStart, so a class overriding only tryStart
        // is still reached.
        return tryParse(lineIndex, cursor, current);
    }
}
