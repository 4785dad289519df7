package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * The ditaa art being collected (its lines, whether it is drawn handwritten, diagnostics) and the
 * grid questions DiagramFactory kind 17 asks while it finds boxes and the lines between them:
 * the character at a cell (a blank outside the art), whether a border edge is unbroken, and the
 * line joining two boxes. Inside a box, colour tags (cRED, cBLU, cGRE, cPNK, cYEL, cBLK, cRGB hex)
 * and shape tags ({d} document, {s} storage, {io}, {c} choice, {mo} manual operation, {o} ellipse,
 * {tr} trapezoid) are cut out of the text.
 */
public class DitaaParser {
    public static final CompiledPattern COLOR_PATTERN = new CompiledPattern("\\bc(RED|BLU|GRE|PNK|YEL|BLK|[0-9A-Fa-f]{3})\\b");
    public static final CompiledPattern SHAPE_PATTERN = new CompiledPattern("\\{(d|s|io|c|mo|o|tr)\\}");
    private static final List DASHES = Arrays.asList(6.0f, 4.0f);

    public final ArrayList lines = new ArrayList();
    public boolean handwritten;
    public final MultiHolder diagnostics = new MultiHolder(22);

    /** The character at column x of row y; a blank outside the art. */
    public char charAt(int x, int y) {
        if (y < 0 || y >= this.lines.size()) {
            return ' ';
        }
        String row = (String) this.lines.get(y);
        return x >= 0 && x < row.length() ? row.charAt(x) : ' ';
    }

    /** Whether every cell strictly between columns x1 and x2 of row y is a horizontal border ('-', '=', '+'). */
    public boolean hasHorizontalEdge(int x1, int x2, int y) {
        for (int x = x1 + 1; x < x2; x++) {
            char c = charAt(x, y);
            if (c != '-' && c != '=' && c != '+') {
                return false;
            }
        }
        return true;
    }

    /** Whether every cell strictly between rows y1 and y2 of column x is a vertical border ('|', ':', '+'). */
    public boolean hasVerticalEdge(int y1, int y2, int x) {
        for (int y = y1 + 1; y < y2; y++) {
            char c = charAt(x, y);
            if (c != '|' && c != ':' && c != '+') {
                return false;
            }
        }
        return true;
    }

    /** The colour of a colour tag's code (RED, BLU, ..., or three hex digits). */
    public static ColorValue colorOf(String code) {
        switch (code.toUpperCase(Locale.ROOT)) {
            case "RED":
                return new ColorValue(0xFFEE3333);
            case "BLU":
                return new ColorValue(0xFF3355EE);
            case "GRE":
                return new ColorValue(0xFF33AA44);
            case "PNK":
                return new ColorValue(0xFFFFAACC);
            case "YEL":
                return new ColorValue(0xFFFFEE55);
            case "BLK":
                return new ColorValue(0xFF222222);
            default: {
                int r = Integer.parseInt(code.substring(0, 1), RadixUtils.checkRadix(16)) * 17;
                int g = Integer.parseInt(code.substring(1, 2), 16) * 17;
                int b = Integer.parseInt(code.substring(2, 3), 16) * 17;
                return new ColorValue(0xFF000000 | (r << 16) | (g << 8) | b);
            }
        }
    }

    private static boolean isLine(char c) {
        return c == '-' || c == '=' || c == '|' || c == ':' || c == '+' || c == '/' || c == '\\' || isHead(c);
    }

    private static boolean isHead(char c) {
        return c == '<' || c == '>' || c == '^' || c == 'v' || c == 'V';
    }

    private static boolean within(Box b, int x, int y) {
        return x >= b.left && x <= b.right && y >= b.top && y <= b.bottom;
    }

    private static boolean withinAny(List boxes, int x, int y) {
        for (Object b : boxes) {
            if (within((Box) b, x, y)) {
                return true;
            }
        }
        return false;
    }

    /** Whether (x, y) is outside the box and touches its border (sides or corners). */
    private static boolean touches(Box b, int x, int y) {
        return !within(b, x, y) && x >= b.left - 1 && x <= b.right + 1 && y >= b.top - 1 && y <= b.bottom + 1;
    }

    private static ArrowDirection arrowOf(boolean headAtFrom, boolean headAtTo) {
        return headAtFrom ? (headAtTo ? ArrowDirection.Both : ArrowDirection.FromOnly) : headAtTo ? ArrowDirection.ToOnly : ArrowDirection.None;
    }

    private static EdgeMatch matchOf(Box from, Box to, boolean dashed, boolean headAtFrom, boolean headAtTo) {
        return new EdgeMatch(from, to, dashed ? LineStyleKind.Dashed : LineStyleKind.Solid, arrowOf(headAtFrom, headAtTo), 1.5f,
                dashed ? DASHES : null);
    }

    /**
     * The line drawn from the border of from to the border of to: line characters ('-', '=', '|',
     * ':', '+', '/', '\', arrow heads) connected cell to cell outside every box of boxes, starting
     * next to from and ending next to to; null when there is none. '=' or ':' on the way make it
     * dashed; an arrow head next to a box puts a head at that end.
     */
    public EdgeMatch findLink(Box from, Box to, List boxes) {
        ArrayDeque<int[]> queue = new ArrayDeque<>();
        Set<Long> visited = new HashSet<>();
        for (int x = from.left - 1; x <= from.right + 1; x++) {
            queue.add(new int[] {x, from.top - 1, 0});
            queue.add(new int[] {x, from.bottom + 1, 0});
        }
        for (int y = from.top; y <= from.bottom; y++) {
            queue.add(new int[] {from.left - 1, y, 0});
            queue.add(new int[] {from.right + 1, y, 0});
        }
        boolean dashed = false;
        boolean headAtFrom = false;
        while (!queue.isEmpty()) {
            int[] p = queue.poll();
            int x = p[0];
            int y = p[1];
            if (!visited.add(((long) x << 32) ^ (y & 0xFFFFFFFFL))) {
                continue;
            }
            char c = charAt(x, y);
            if (!isLine(c) || withinAny(boxes, x, y)) {
                continue;
            }
            dashed = (p[2] & 1) != 0;
            headAtFrom = (p[2] & 2) != 0;
            if (c == '=' || c == ':') {
                dashed = true;
            }
            if (isHead(c) && touches(from, x, y)) {
                headAtFrom = true;
            }
            if (touches(to, x, y)) {
                return matchOf(from, to, dashed, headAtFrom, isHead(c));
            }
            int flags = (dashed ? 1 : 0) | (headAtFrom ? 2 : 0);
            queue.add(new int[] {x + 1, y, flags});
            queue.add(new int[] {x - 1, y, flags});
            queue.add(new int[] {x, y + 1, flags});
            queue.add(new int[] {x, y - 1, flags});
        }
        return null;
    }

    /**
     * A straight line across the gap between two boxes that face each other (side by side with
     * shared rows, or one above the other with shared columns): the first shared row or column
     * whose every cell in the gap is a line character; null when there is none.
     */
    public EdgeMatch findFallbackLink(Box from, Box to) {
        if (from.right < to.left || to.right < from.left) {
            int gapStart = Math.min(from.right, to.right) + 1;
            int gapEnd = Math.max(from.left, to.left) - 1;
            for (int y = Math.max(from.top, to.top); y <= Math.min(from.bottom, to.bottom); y++) {
                EdgeMatch m = straight(from, to, gapStart, gapEnd, y, true);
                if (m != null) {
                    return m;
                }
            }
        } else if (from.bottom < to.top || to.bottom < from.top) {
            int gapStart = Math.min(from.bottom, to.bottom) + 1;
            int gapEnd = Math.max(from.top, to.top) - 1;
            for (int x = Math.max(from.left, to.left); x <= Math.min(from.right, to.right); x++) {
                EdgeMatch m = straight(from, to, gapStart, gapEnd, x, false);
                if (m != null) {
                    return m;
                }
            }
        }
        return null;
    }

    private EdgeMatch straight(Box from, Box to, int start, int end, int fixed, boolean horizontal) {
        if (start > end) {
            return null;
        }
        boolean dashed = false;
        for (int i = start; i <= end; i++) {
            char c = horizontal ? charAt(i, fixed) : charAt(fixed, i);
            if (!isLine(c)) {
                return null;
            }
            dashed |= c == '=' || c == ':';
        }
        char first = horizontal ? charAt(start, fixed) : charAt(fixed, start);
        char last = horizontal ? charAt(end, fixed) : charAt(fixed, end);
        boolean fromFirst = horizontal ? from.right < to.left : from.bottom < to.top;
        boolean headAtFrom = isHead(fromFirst ? first : last);
        boolean headAtTo = isHead(fromFirst ? last : first);
        return matchOf(from, to, dashed, headAtFrom, headAtTo);
    }

    /** The same line seen from its other end: ends swapped, heads swapped. */
    public static EdgeMatch reverse(EdgeMatch match) {
        ArrowDirection arrow = match.arrow == ArrowDirection.ToOnly ? ArrowDirection.FromOnly
                : match.arrow == ArrowDirection.FromOnly ? ArrowDirection.ToOnly : match.arrow;
        return new EdgeMatch(match.to, match.from, match.lineStyle, arrow, match.thickness, match.dashLength);
    }
}
