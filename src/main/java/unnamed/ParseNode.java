/*
 * Extends BlockStart with a settable name used as a fallback type name.
 */
package unnamed;

/** A block being parsed, as the footnote parser names it; name is the parser's name. */
public class ParseNode extends BlockStart {
    public String name;

    public ParseNode(BlockNode block, int startLine, int lastLine, int mask) {
        super(block, startLine, lastLine, mask);
    }

    @Override
    public String parserTypeName() {
        // The superclass's name wins; name is used only when that is null, and may itself be null.
        String n = super.parserTypeName();
        return n != null ? n : name;
    }
}
