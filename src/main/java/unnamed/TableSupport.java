/*
 * Static helpers TableParser uses to read GFM tables. splitRow cuts a row into trimmed cell
 * strings. parseAlignments runs splitRow on a delimiter row and turns each cell into a ColumnSpec.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** GFM table rows: splitting a row into cells and reading a delimiter row. */
public final class TableSupport {
    private TableSupport() {
    }

    /**
     * The cells of a row: a leading and a trailing '|' are dropped, the rest is split at every '|'
     * that is not escaped or inside a code span, and each cell is trimmed ("\|" becomes "|").
     */
    public static ArrayList splitRow(String line) {
        String s = line.trim();
        if (s.startsWith("|")) {
            s = s.substring(1);
        }
        // An escaped final pipe is kept. For example, "a | b \|" gives the cells "a" and "b |".
        if (s.endsWith("|") && !s.endsWith("\\|")) {
            s = s.substring(0, s.length() - 1);
        }
        ArrayList cells = new ArrayList();
        StringBuilder cell = new StringBuilder();
        int codeRun = 0;
        int i = 0;
        while (i < s.length()) {
            char c = s.charAt(i);
            if (c == '\\' && i + 1 < s.length() && s.charAt(i + 1) == '|') {
                cell.append('|');
                i += 2;
                continue;
            }
            // A run of backticks opens a code span when none is open, and closes it only with a
            // run of the same length. Pipes inside the span stay as text, so "`a|b` | c" gives
            // "`a|b`" and "c". A run of a different length inside the span is copied without
            // closing it.
            if (c == '`') {
                int run = 0;
                while (i < s.length() && s.charAt(i) == '`') {
                    run++;
                    i++;
                }
                cell.append("`".repeat(run));
                if (codeRun == 0) {
                    codeRun = run;
                } else if (codeRun == run) {
                    codeRun = 0;
                }
                continue;
            }
            if (c == '|' && codeRun == 0) {
                cells.add(cell.toString().trim());
                cell.setLength(0);
                i++;
                continue;
            }
            cell.append(c);
            i++;
        }
        // The last cell is always added. So "a|" gives just "a", and an empty line gives one empty
        // cell.
        cells.add(cell.toString().trim());
        return cells;
    }

    /**
     * The column specs of a delimiter row ("| :--- | :---: | ---: |"), or null when the trimmed
     * line is not one: every cell must be dashes with optional colons at either end.
     */
    public static List parseAlignments(String trimmed) {
        if (trimmed.indexOf('-') < 0) {
            return null;
        }
        // A line without any '|' is accepted only as a single delimiter cell, such as ":---:".
        if (trimmed.indexOf('|') < 0 && !trimmed.matches(":?-+:?")) {
            return null;
        }
        ArrayList cells = splitRow(trimmed);
        ArrayList specs = new ArrayList();
        for (Object o : cells) {
            String cell = ((String) o).trim();
            if (!cell.matches(":?-+:?")) {
                return null;
            }
            specs.add(ColumnSpec.fromDelimiter(cell));
        }
        return specs.isEmpty() ? null : specs;
    }
}
