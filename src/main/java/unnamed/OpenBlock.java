/*
 * Extends ParseNode with from, which turns a parser's ParsedBlock into the stack-entry type. A
 * result that is already an OpenBlock is reused and modified in place. Any other result is copied
 * field by field into a fresh OpenBlock with mask 0.
 */
package unnamed;

/**
 * An entry of the block parser's stack of open blocks (see ParsedBlock for the fields). from(...)
 * turns what a parser returned, under whichever of its names, into an OpenBlock.
 */
public class OpenBlock extends ParseNode {
    public OpenBlock(BlockNode block, int startLine, int lastLine, int mask) {
        super(block, startLine, lastLine, mask);
    }

    /**
     * The open block for a parser's result: the result itself when it is one, else a copy of its
     * state. customType becomes the parser's simple class name when the parser wrote none, and a
     * one-line block's suffix becomes its title.
     */
    public static OpenBlock from(ParsedBlock started, String parserName) {
        // Null passes through, so a parser that started nothing yields no stack entry.
        if (started == null) {
            return null;
        }
        OpenBlock open;
        if (started instanceof OpenBlock) {
            // Reused, not copied, so the title and customType changes below also alter the
            // caller's object.
            open = (OpenBlock) started;
        } else {
            open = new OpenBlock(started.block, started.startLine, started.lastLine, 0);
            // Lines are appended to the new entry's own list rather than sharing started's list.
            open.lines.addAll(started.lines);
            open.text = started.text;
            open.count = started.count;
            open.open = started.open;
            open.sawBlankLine = started.sawBlankLine;
            open.fenceChar = started.fenceChar;
            open.fenceLength = started.fenceLength;
            open.fenceIndent = started.fenceIndent;
            open.kind = started.kind;
            open.marker = started.marker;
            open.title = started.title;
        }
        // Only a missing title is filled in; an existing title wins over the suffix.
        if (open.title == null && started.suffix != null) {
            open.title = started.suffix;
        }
        String name = started.parserTypeName();
        // The parserName argument wins; the block's own parserTypeName is used only when
        // parserName is null.
        open.customType = parserName != null ? parserName : name;
        return open;
    }
}
