/*
 * Parses one xychart statement per call into a shared XyChartData, testing the leading keyword in
 * a fixed order: header, title, x-axis, y-axis, then bar or line. Anything else adds an error
 * diagnostic. Two regexes carry the axis forms: LIST splits an optional title from a bracketed
 * list, and RANGE splits one from "min --> max". List bodies go through splitItems, which keeps
 * quoted commas, and titles through title and unquote. Each series call appends one (kind, values)
 * pair, so series order follows statement order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The statements of a Mermaid xychart(-beta), read into an {@link XyChartData}: the header (with
 * "horizontal" or "vertical"), title, "x-axis [title] [a, b, c]" (categories) or "x-axis [title]
 * min --> max" (a linear scale), "y-axis [title] [min --> max]", and series "bar [title] [v, ...]"
 * / "line [title] [v, ...]" (numbers; a series title is read and not kept).
 */
public final class MermaidXyChartReader {
    private static final Pattern RANGE = Pattern.compile("^(.*?)\\s*(-?[0-9.]+)\\s*-->\\s*(-?[0-9.]+)\\s*$");
    /**
     * Group 1 is the text before the first "[" and group 2 everything up to the last "]", e.g.
     * "Months [jan, feb]" gives "Months" and "jan, feb".
     */
    private static final Pattern LIST = Pattern.compile("^(.*?)\\s*\\[(.*)\\]\\s*$");

    private MermaidXyChartReader() {
    }

    public static void accept(XyChartData data, List tokens) {
        String text = DiagramBackendRef.joinText(tokens).trim();
        if (text.isEmpty() || text.startsWith("accTitle") || text.startsWith("accDescr")) {
            return;
        }
        // The header's first word is dropped, which covers xychart-beta too; only an exact
        // "horizontal" or "vertical" remainder changes orientation.
        if (text.startsWith("xychart")) {
            String rest = text.substring(text.indexOf(' ') > 0 ? text.indexOf(' ') : text.length()).trim();
            if (rest.equals("horizontal") || rest.equals("vertical")) {
                data.orientation = rest;
            }
            return;
        }
        if (text.startsWith("title")) {
            data.title = unquote(text.substring(5).trim());
            return;
        }
        if (text.startsWith("x-axis")) {
            String rest = text.substring(6).trim();
            Matcher list = LIST.matcher(rest);
            Matcher range = RANGE.matcher(rest);
            // A list is tried before a range, so "x-axis [a, b]" is categorical and "x-axis 1 -->
            // 5" linear; any other text sets only the title and leaves kind and values as they
            // were.
            if (list.matches()) {
                data.xAxisTitle = title(list.group(1));
                data.xAxisKind = AxisKind.Category;
                List categories = new ArrayList();
                for (String c : splitItems(list.group(2))) {
                    categories.add(unquote(c));
                }
                data.categories = categories;
            } else if (range.matches()) {
                data.xAxisTitle = title(range.group(1));
                data.xAxisKind = AxisKind.Linear;
                // A bound that fails to parse is stored as null.
                data.xMin = DgNumbers.toDoubleOrNull(range.group(2));
                data.xMax = DgNumbers.toDoubleOrNull(range.group(3));
            } else {
                data.xAxisTitle = title(rest);
            }
            return;
        }
        if (text.startsWith("y-axis")) {
            String rest = text.substring(6).trim();
            Matcher range = RANGE.matcher(rest);
            // Without a range only the title is set, and any earlier y range stays as it was.
            if (range.matches()) {
                data.yAxisTitle = title(range.group(1));
                data.yRangeStart = DgNumbers.toDoubleOrNull(range.group(2));
                data.yRangeEnd = DgNumbers.toDoubleOrNull(range.group(3));
            } else {
                data.yAxisTitle = title(rest);
            }
            return;
        }
        if (text.startsWith("bar") || text.startsWith("line")) {
            boolean bar = text.startsWith("bar");
            // The keyword is cut by its length, 3 for "bar" and 4 for "line", before the list is
            // matched.
            Matcher list = LIST.matcher(text.substring(bar ? 3 : 4).trim());
            if (!list.matches()) {
                error(data, "Expected a list of values: " + text);
                return;
            }
            List values = new ArrayList();
            for (String v : splitItems(list.group(2))) {
                Double d = DgNumbers.toDoubleOrNull(v.trim());
                // One bad value rejects the whole series and nothing is added; e.g. "bar [1, x,
                // 3]" reports 'x'.
                if (d == null) {
                    error(data, "Invalid number '" + v.trim() + "' in " + text);
                    return;
                }
                values.add(d);
            }
            data.series.add(new Pair(bar ? ChartKind.Bar : ChartKind.Line, values));
            return;
        }
        error(data, "Unrecognised xychart statement: " + text);
    }

    private static List<String> splitItems(String items) {
        List<String> out = new ArrayList<>();
        StringBuilder cur = new StringBuilder();
        // Quote state toggles on each double quote, so commas inside quotes stay in the item; the
        // quotes are kept for unquote to strip, e.g. "\"a, b\", c" gives ["\"a, b\"", "c"].
        boolean quoted = false;
        for (int i = 0; i < items.length(); i++) {
            char c = items.charAt(i);
            if (c == '"') {
                quoted = !quoted;
                cur.append(c);
            } else if (c == ',' && !quoted) {
                out.add(cur.toString().trim());
                cur.setLength(0);
            } else {
                cur.append(c);
            }
        }
        // Only a trailing blank piece is dropped; pieces ended by a comma are always kept, so
        // "1,,2" yields "1", "" and "2".
        if (cur.toString().trim().length() > 0) {
            out.add(cur.toString().trim());
        }
        return out;
    }

    private static String title(String text) {
        String t = unquote(text.trim());
        // Blank or whitespace-only titles become null.
        return t.isEmpty() ? null : t;
    }

    private static String unquote(String s) {
        // Strips one pair of surrounding double quotes only when both ends have one; a lone quote
        // of length 1 is returned as is.
        return s.length() >= 2 && s.startsWith("\"") && s.endsWith("\"") ? s.substring(1, s.length() - 1) : s;
    }

    private static void error(XyChartData data, String message) {
        // Every reader error carries the same code and ERROR severity.
        data.diagnostics.add(new Diagnostic(Severity.ERROR, message, "MERMAID-E209"));
    }
}
