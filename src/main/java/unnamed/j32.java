/*
 * Line-number ranges built on IntRangeValue, plus a parser that turns a list string into ranges
 * and drops what it cannot read.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A closed range of line numbers (a code block's highlighted lines, e.g. "3-5"); iterating it gives
 * each number.
 */
public class j32 extends IntRangeValue {
    public j32(int first, int last) {
        super(first, last);
    }

    /**
     * The ranges of a line list such as "1,3-5", "1 3-5" or "{1,3-5}": numbers and from-to pairs;
     * parts that are not numbers are skipped.
     */
    public static List parseList(String text) {
        ArrayList ranges = new ArrayList();
        if (text == null) {
            return ranges;
        }
        // Braces become spaces and the text is split on commas and whitespace, so "{1, 3-5}"
        // yields "1" and "3-5"; a leading blank gives an empty first part.
        for (String part : text.replace("{", " ").replace("}", " ").split("[,\\s]+")) {
            if (part.isEmpty()) {
                continue;
            }
            // The dash search starts at index 1, so "-2" is read as one number, not as a range.
            int dash = part.indexOf('-', 1);
            try {
                if (dash > 0) {
                    int from = Integer.parseInt(part.substring(0, dash).trim());
                    int to = Integer.parseInt(part.substring(dash + 1).trim());
                    // Reversed pairs are put in order: "5-3" gives 3 to 5.
                    ranges.add(new j32(Math.min(from, to), Math.max(from, to)));
                } else {
                    int line = Integer.parseInt(part.trim());
                    ranges.add(new j32(line, line));
                }
            } catch (NumberFormatException ignored) {
                // not a line number
            }
        }
        return ranges;
    }
}
