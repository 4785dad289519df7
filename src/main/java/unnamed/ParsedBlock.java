/*
 * Holds one block's parse state, shared between the block parser's stack and whichever block-start
 * parser is extending that block. Parsers read and write the public fields directly, with no
 * accessors or checks. The constructor fixes the line range, and parserTypeName() picks whichever
 * of the three name fields a parser filled in.
 */
package unnamed;

import java.util.ArrayList;

/**
 * A block being parsed: the block node, the lines it took so far and its parse state. This is the
 * class every block parser returns (under its own name: ParsedBlock, eg3, BlockStart, ParseNode)
 * and that the block parser keeps on its stack (OpenBlock, the bottom of the chain, so the open
 * block can be handed to any parser). The constructor arguments are (block, startLine, lastLine,
 * mask), mask being the Kotlin default-argument mask: with bit 8 set lastLine takes its default,
 * startLine; otherwise the two lines are taken in order (the smaller one starts the block).
 * <ul>
 * <li>lines: content lines collected for leaf blocks; text: paragraph text (null for others)</li>
 * <li>count: blank lines seen (lists, definition lists); sawBlankLine: for list items</li>
 * <li>open: a fenced block still waiting for its closing fence</li>
 * <li>fenceChar, fenceLength, fenceIndent: fence of code blocks and fenced divs</li>
 * <li>kind: HTML block kind (1-7), or a parser-specific kind; marker: the list marker</li>
 * <li>title: text left over on the line after a one-line block ($$x$$ tail)</li>
 * <li>customType: simple name of the parser class that started the block</li>
 * </ul>
 */
public class ParsedBlock {
    public Block block;
    public int startLine;
    public int lastLine;
    /**
     * The owning parser fills this raw list; within this class it is used only by toString.
     */
    public final ArrayList lines = new ArrayList();
    public StringBuilder text;
    public int count;
    public boolean open;
    public boolean sawBlankLine;
    public char fenceChar;
    public int fenceLength;
    public int fenceIndent;
    public int kind;
    public ListMarker marker;
    public String title;
    public String customType;
    /** Parser name as some parsers record it (ThematicBreakParser, MathBlockParser). */
    public String parserName;
    public String ownerName;
    /** Text after a one-line block, as the $$ parser records it (same as title). */
    public String suffix;

    /**
     * The block is cast to Block, so a BlockNode that is not a Block throws ClassCastException
     * here. Example: (b, 7, 3, 0) gives startLine 3 and lastLine 7, while (b, 7, 3, 8) gives 7 and
     * 7 and ignores the lastLine passed in.
     */
    public ParsedBlock(BlockNode block, int startLine, int lastLine, int mask) {
        this.block = (Block) block;
        if ((mask & 8) != 0) {
            this.startLine = startLine;
            this.lastLine = startLine;
        } else {
            this.startLine = Math.min(startLine, lastLine);
            this.lastLine = Math.max(startLine, lastLine);
        }
    }

    /** The parser name whichever field the parser wrote it to. */
    public String parserTypeName() {
        // Checks customType, then parserName, then ownerName, so the first non-null one wins; the
        // result is null when none was set.
        if (customType != null) {
            return customType;
        }
        if (parserName != null) {
            return parserName;
        }
        return ownerName;
    }

    @Override
    public String toString() {
        // Only the block's simple class name and the line data are printed; text, counts and fence
        // fields are left out.
        return getClass().getSimpleName() + "(block=" + (block == null ? null : block.getClass().getSimpleName())
                + ", startLine=" + startLine + ", lastLine=" + lastLine + ", lines=" + lines + ")";
    }
}
