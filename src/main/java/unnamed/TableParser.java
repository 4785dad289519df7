/*
 * Recognises a GFM delimiter row and turns the paragraph just above it into the table's header.
 * start succeeds only when three things hold: the open block is a single-line paragraph containing
 * '|', the delimiter row parses into column specs, and the header splits into exactly that many
 * cells. It then builds a TableBlock with a head holding one header row and an empty body
 * TableSection, starting at the paragraph's line.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts a GFM table on a delimiter row that follows a one-line paragraph with the same number of
 * cells (the header row). The table starts at the header line; its children are the header row
 * and an empty body section that the following rows go into.
 */
public final class TableParser implements CustomBlockParser {
    @Override
    public int priority() {
        return 140;
    }

    @Override
    public boolean canContainLines() {
        return true;
    }

    @Override
    public ParsedBlock start(int lineIndex, LineReader cursor, ParsedBlock current) {
        if (current == null || current.text == null || !(current.block instanceof Paragraph)) {
            return null;
        }
        String header = current.text.toString();
        if (header.indexOf('\n') >= 0 || header.indexOf('|') < 0) {
            return null;
        }
        // Up to three leading spaces are allowed before the delimiter row.
        cursor.skipSpaces(3);
        List alignments = TableSupport.parseAlignments(cursor.rest().trim());
        if (alignments == null) {
            return null;
        }
        ArrayList cells = TableSupport.splitRow(header);
        // A header "a | b" under the delimiter "--- | --- | ---" gives 2 cells against 3 specs, so
        // start returns null and no table begins.
        if (cells.size() != alignments.size()) {
            return null;
        }
        TableBlock table = new TableBlock();
        table.columns = new ArrayList(alignments);
        TableRow headerRow = new TableRow();
        for (int i = 0; i < cells.size(); i++) {
            TableCell cell = new TableCell((ColumnSpec) alignments.get(i), true);
            cell.content = (String) cells.get(i);
            cell.setRange(new LineRange(current.startLine, current.startLine + 1));
            headerRow.appendChild(cell);
        }
        headerRow.setRange(new LineRange(current.startLine, current.startLine + 1));
        y45 head = new y45();
        head.appendChild(headerRow);
        head.setRange(headerRow.range);
        table.appendChild(head);
        TableSection body = new TableSection();
        // The body's range starts empty just after the delimiter line. For example, lineIndex 5
        // gives LineRange(6, 6).
        body.setRange(new LineRange(lineIndex + 1, lineIndex + 1));
        table.appendChild(body);
        table.setRange(new LineRange(current.startLine, lineIndex + 1));
        cursor.setIndex(0);
        return new ParsedBlock(table, current.startLine, lineIndex, 0);
    }
}
