/*
 * A parse-state block that carries a settable parser name.
 */
package unnamed;

/** A block being parsed, as the heading parser names it; blockType is the parser's name. */
public class BlockStart extends eg3 {
    public String blockType;

    public BlockStart(BlockNode block, int startLine, int lastLine, int mask) {
        super(block, startLine, lastLine, mask);
    }

    @Override
    public String parserTypeName() {
        // The superclass's name wins; blockType is used only when it returns null.
        String name = super.parserTypeName();
        return name != null ? name : blockType;
    }
}
