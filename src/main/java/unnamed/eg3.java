/*
 * Extends ParsedBlock with a name to fall back on when the inherited parser type name is missing.
 */
package unnamed;

/** A block being parsed, as the front-matter detector names it; n is the parser's name. */
public class eg3 extends ParsedBlock {
    public String n;

    public eg3(BlockNode block, int startLine, int lastLine, int mask) {
        super(block, startLine, lastLine, mask);
    }

    @Override
    public String parserTypeName() {
        // The inherited name wins. n is used only when the superclass gives null, and it may be
        // null itself.
        String name = super.parserTypeName();
        return name != null ? name : n;
    }
}
