/*
 * Runs the block-start parsers in priority order at one line. Each parser starts from a saved
 * mark, and a failure rewinds the cursor before the next parser tries. The first success becomes
 * an OpenBlock whose fields normalize fills in. The parser list is fixed once the constructor has
 * copied and sorted it, and tryStart and normalize share no state beyond the block they touch.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The block-start parsers of a parser definition, tried in ascending priority order. tryStart
 * gives the first parser that recognizes a block at the cursor its chance, turns its result
 * (under whichever name the parser returns it) into an OpenBlock, fills in the fields some
 * parsers record under other names, and returns it; the cursor then stands after the block's
 * marker. With no match it returns null with the cursor where it was. No block starts inside a
 * table.
 */
public class CustomBlockParsers {
    /**
     * Sorted ascending by priority at construction; tryStart walks the list in this order and
     * stops at the first match.
     */
    public final ArrayList parsers;

    public CustomBlockParsers(List parsers) {
        // Copies the caller's list so that sorting never reorders it. List.sort is stable, so
        // parsers of equal priority keep their given order.
        this.parsers = new ArrayList(parsers);
        this.parsers.sort(Comparator.comparingInt(p -> ((CustomBlockParser) p).priority()));
    }

    /** The built-in parsers (CommonMark blocks, GFM tables, math, footnotes, admonition quotes, ...). */
    public static CustomBlockParsers defaults() {
        // The order of additions matters only between parsers of equal priority, since the
        // constructor sorts by priority.
        ArrayList list = new ArrayList();
        list.add(new FrontMatterDetector());
        list.add(new IndentedCodeParser());
        list.add(new FencedCodeParser());
        list.add(new BlockQuoteParser());
        list.add(new HeadingParser());
        list.add(new HtmlBlockParser());
        list.add(new TableParser());
        list.add(new SetextHeadingParser());
        list.add(new ThematicBreakParser());
        list.add(new ListItemParser());
        list.add(new MathBlockParser());
        list.add(new DefinitionItemParser());
        list.add(new FencedDivParser());
        list.add(new TemplateBlockParser());
        list.add(new CharClassParser());
        return new CustomBlockParsers(list);
    }

    public OpenBlock tryStart(int lineIndex, LineCursor cursor, OpenBlock current) {
        // Inside a table, table section or table row, no parser is asked and the cursor is left
        // untouched.
        if (current != null && (current.block instanceof TableBlock || current.block instanceof TableSection
                || current.block instanceof TableRow)) {
            return null;
        }
        for (Object p : parsers) {
            CustomBlockParser parser = (CustomBlockParser) p;
            // Saved before each attempt so that whatever a failing parser consumed is undone
            // before the next parser reads the same position.
            CursorMark mark = cursor.mark();
            ParsedBlock started = parser.start(lineIndex, cursor, current);
            // A result without a block counts as no match, just as null does.
            if (started != null && started.block != null) {
                // Tags the open block with the parser's class name as KClassLookup reports it.
                OpenBlock open = OpenBlock.from(started, KClassLookup.of(parser.getClass()).getName());
                normalize(open, lineIndex);
                return open;
            }
            // Rewinds whatever the failed parser consumed.
            cursor.reset(mark);
        }
        return null;
    }

    /** Copies what parsers record under their own field names into the fields the block parser reads. */
    static void normalize(OpenBlock open, int lineIndex) {
        // Each fill-in writes only into an empty target, so values a parser set directly are kept.
        Block block = open.block;
        if (block instanceof MathContent) {
            MathContent math = (MathContent) block;
            // text is copied into content only when content is still empty.
            if (math.text != null && math.content.length() == 0) {
                math.content = math.text;
            }
        }
        if (block instanceof HeadingBlock) {
            HeadingBlock heading = (HeadingBlock) block;
            if (heading.id == null) {
                heading.id = heading.customId;
            }
        }
        LineRange range = block.range;
        // Range sources are tried in this order: an MdSourceNode's IntRange, then a ub3's b, then
        // block.lines when no range is set, then a DocNode's sourceRange. The first one present
        // wins.
        if (block instanceof MdSourceNode && ((MdSourceNode) block).range != null) {
            kotlin.ranges.IntRange r = ((MdSourceNode) block).range;
            // The IntRange's first value becomes the start and its last value the end, widened to
            // at least one line: 3..3 gives 3 to 4, and 3..7 gives 3 to 7.
            range = new LineRange(r.getFirst(), Math.max(r.getFirst() + 1, r.getLast()));
        } else if (block instanceof ub3 && ((ub3) block).b != null) {
            range = ((ub3) block).b;
        } else if (range == null && block.lines != null) {
            range = block.lines;
        } else if (range == null && block instanceof DocNode && ((DocNode) block).sourceRange != null) {
            range = ((DocNode) block).sourceRange;
        }
        if (range == null) {
            range = new LineRange(lineIndex, lineIndex + 1);
        }
        ((Node) block).setRange(new LineRange(range.start, range.end));
    }
}
