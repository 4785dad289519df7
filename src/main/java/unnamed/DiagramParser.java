/*
 * Helpers for a diagram renderer, grouped in one class. Several parsers turn
 * "key|value||key|value" text into typed maps keyed by node id; parseEntries does the splitting,
 * and the color, float, boolean and icon variants filter and convert each value. tokenTypeOf and
 * the small character tests classify words and ER relation arrows while scanning diagram source.
 * The drawing methods append path, rectangle, text and icon operations for boxes, labels and
 * connectors; drawNodeLabel hands off to drawIconLabel, and the DrawingBuilder overloads reuse the
 * DrawList versions. The remaining methods implement the layout, window-bounds, snapshot,
 * content-commit and equality interfaces, and getSharedRegistry creates one shared registry
 * lazily.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Point;
import android.graphics.Rect;
import android.inputmethodservice.InputMethodService;
import android.net.Uri;
import android.os.Bundle;
import android.view.Display;
import android.view.WindowManager;
import android.view.inputmethod.InputContentInfo;

import com.gz91.ai.MainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * One instance serves every implemented interface; the shared static instances differ only in
 * kind, and most interface methods ignore it.
 */
public final class DiagramParser implements MinSizeProvider, HorizontalPlacer, ActivityBoundsProvider, SnapshotCopier, ContentCommitter, WindowBoundsProvider, RenderConstants, EqualityChecker {
    public static final DiagramParser ORIGIN_STYLE = new DiagramParser(1);
    public static final TokenKind PRIMARY_TOKEN = new TokenKind(1);
    public static final TokenKind SECONDARY_TOKEN = new TokenKind(2);
    public static final DiagramParser CENTER_STYLE = new DiagramParser(3);
    /**
     * Every coordinate is NaN, so any comparison with one of its edges is false.
     */
    public static final BoundsRect UNSET_RECT = new BoundsRect(Float.NaN, Float.NaN, Float.NaN, Float.NaN);
    public static final DiagramParser FIVE_STYLE = new DiagramParser(5);
    public static final DiagramParser SEVEN_STYLE = new DiagramParser(7);
    public static final DiagramParser EIGHT_STYLE = new DiagramParser(8);
    public static final DiagramParser NINE_STYLE = new DiagramParser(9);
    /**
     * Read only by toString, where 10 gives the SpaceBetween label and every other value falls
     * back to Object.toString.
     */
    public final int kind;

    public DiagramParser(int kind) {
        this.kind = kind;
    }

    /**
     * The marker argument is not read; the instance always gets kind 23.
     */
    public DiagramParser(Marker marker) {
        this.kind = 23;
    }

    /**
     * Values are parsed with ColorParser.parseColor, and keys whose value it returns null for are
     * dropped rather than stored as null. For "a|<valid color>||b|junk", only a survives if junk
     * is rejected.
     */
    public static Map parseColorMap(String text) {
        Map entries = parseEntries(text);
        ArrayList arrayList = new ArrayList();
        for (Map.Entry entry : (Set<Map.Entry>) entries.entrySet()) {
            String str = ((NodeId) entry.getKey()).id;
            String value = (String) entry.getValue();
            ColorValue2 color = ColorParser.parseColor(value);
            Pair pair = null;
            if (color != null) {
                int colorValue = color.value;
                NodeId nodeId = new NodeId(str);
                pair = new Pair(nodeId, new ColorValue2(colorValue));
            }
            if (pair != null) {
                arrayList.add(pair);
            }
        }
        return CopyMap.fromPairs(arrayList);
    }

    /**
     * Keeps only entries whose value NumberParser.parseFloatOrNull accepts. For "w|2.5||h|wide", w
     * maps to 2.5 and h is dropped if "wide" is rejected.
     */
    public static Map parseFloatMap(String text) {
        Map entries = parseEntries(text);
        ArrayList arrayList = new ArrayList();
        for (Map.Entry entry : (Set<Map.Entry>) entries.entrySet()) {
            String str = ((NodeId) entry.getKey()).id;
            Float number = NumberParser.parseFloatOrNull((String) entry.getValue());
            Pair pair = null;
            if (number != null) {
                float floatValue = number.floatValue();
                NodeId nodeId = new NodeId(str);
                Float f = floatValue;
                pair = new Pair(nodeId, f);
            }
            if (pair != null) {
                arrayList.add(pair);
            }
        }
        return CopyMap.fromPairs(arrayList);
    }

    /** Parses entries of the form "icon|emoji,color,name" into icon specs keyed by node id. */
    public static Map parseIconMap(String text) {
        Map entries = parseEntries(text);
        ArrayList arrayList = new ArrayList();
        for (Map.Entry entry : (Set<Map.Entry>) entries.entrySet()) {
            String str = ((NodeId) entry.getKey()).id;
            String str2 = (String) entry.getValue();
            // The first comma ends the kind word, and the second, searched from just after the
            // first, ends the color text. For "icon,,db-server" the commas sit at 4 and 5.
            int firstComma = StringUtils.indexOf(str2, ',', 0, 6);
            int i = firstComma + 1;
            int secondComma = StringUtils.indexOf(str2, ',', i, 4);
            IconSpec iconSpec = null;
            // firstComma > 0 rejects a value with no comma or an empty kind, and secondComma >
            // firstComma requires both commas to be present.
            if (firstComma > 0 && secondComma > firstComma) {
                String substring = str2.substring(0, firstComma);
                if (substring.equals("icon") || substring.equals("emoji")) {
                    String colorText = str2.substring(i, secondComma);
                    // A blank color slot becomes null, so no color parse is tried and the spec
                    // carries no color; emoji drawing then falls back to the label color.
                    if (StringUtils.isBlank(colorText)) {
                        colorText = null;
                    }
                    ColorValue2 color = colorText != null ? ColorParser.parseColor(colorText) : null;
                    String iconText = ParseSupport.substringFrom(secondComma, 1, str2);
                    // An empty name after the second comma yields no spec, so that key is dropped.
                    if (iconText.length() > 0) {
                        iconSpec = new IconSpec(substring, iconText, color);
                    }
                }
            }
            Pair pair = iconSpec != null ? new Pair(new NodeId(str), iconSpec) : null;
            if (pair != null) {
                arrayList.add(pair);
            }
        }
        return CopyMap.fromPairs(arrayList);
    }

    /** Splits "key|value||key|value" into a map of node ids to raw values. */
    public static Map parseEntries(String str) {
        // Splits on the two-character "||" first, so a single '|' inside a part still separates
        // key and value.
        Iterable parts = (Iterable) StringUtils.split(str, new String[]{"||"}, 0, 6);
        ArrayList arrayList = new ArrayList();
        for (String str2 : (Iterable<String>) parts) {
            // The last '|' separates key and value, so a key may contain '|' but a value cannot:
            // "a|b|c" gives key "a|b" and value "c". Parts with no '|' or a leading '|' (separator
            // 0) are skipped.
            int separator = StringUtils.lastIndexOf(str2, '|', 0, 6);
            Pair pair = null;
            if (separator > 0) {
                String substring = str2.substring(0, separator);
                NodeId nodeId = ParseSupport.toNodeId(substring, substring);
                String substring2 = str2.substring(separator + 1);
                pair = new Pair(nodeId, substring2);
            }
            if (pair != null) {
                arrayList.add(pair);
            }
        }
        return CopyMap.fromPairs(arrayList);
    }

    /** base with a style's font family and size applied; see {@link TextStyles#applyTextStyle}. (s4h) */
    public static FontSpec applyTextStyle(FontSpec base, String family, String size) {
        return TextStyles.applyTextStyle(base, family, size);
    }

    /** The same for a diagram TextStyle, answered as a TextStyle. (s4h) */
    public static TextStyle applyTextStyle(TextStyle base, String family, String size) {
        return TextStyle.of(TextStyles.applyTextStyle(base, family, size));
    }

    /**
     * Trims and lower-cases with Locale.ROOT, so " Yes " gives TRUE. Null input or any unlisted
     * word gives null, which lets callers tell "not set" from false.
     */
    public static Boolean parseBoolean(String text) {
        String trimmed;
        String lowerCase;
        if (text != null && (trimmed = StringUtils.trim(text).toString()) != null) {
            lowerCase = trimmed.toLowerCase(Locale.ROOT);
        } else {
            lowerCase = null;
        }
        if (lowerCase == null) {
            return null;
        }
        // The false words (0, no, off, false) break to the shared FALSE return below, and the true
        // words return at once.
        switch (lowerCase) {
            case "0":
                break;
            case "1":
                return Boolean.TRUE;
            case "no":
                break;
            case "on":
                return Boolean.TRUE;
            case "off":
                break;
            case "yes":
                return Boolean.TRUE;
            case "true":
                return Boolean.TRUE;
            case "false":
                break;
            default:
                return null;
        }
        return Boolean.FALSE;
    }

    /**
     * Strips surrounding whitespace, then '"' characters, so "\"Fira Code\"" gives Fira Code. An
     * empty result is null, which makes applyFont keep the current family.
     */
    public static String parseFontFamily(String text) {
        String trimmed;
        if (text == null) {
            trimmed = null;
        } else {
            trimmed = StringUtils.trim(text).toString();
        }
        String unquoted = StringUtils.trimChar(trimmed == null ? "" : trimmed, '"');
        return unquoted.length() > 0 ? unquoted : null;
    }

    /**
     * Only values strictly above zero pass: "12" gives 12, while "0", "-3" or an unparsable string
     * give null.
     */
    public static Float parsePositiveFloat(String text) {
        if (text != null) {
            String trimmed = StringUtils.trim(text).toString();
            if (trimmed != null) {
                Float floatOrNull = NumberParser.parseFloatOrNull(trimmed);
                if (floatOrNull != null && floatOrNull.floatValue() > 0.0f) {
                    return floatOrNull;
                }
            }
        }
        return null;
    }

    /**
     * Maps a word to an integer token code for the current diagram type. The word-to-code pairs
     * are fixed in the branches below, and 4 is returned when nothing matches.
     */
    public static final int tokenTypeOf(String str, DiagramType diagramType) {
        DiagramKeywords.KEYWORDS.getClass();
        // Under Auto or Flowchart, header words are tested before the arrow and keyword sets, so a
        // header word always wins. Only "xychart" and "sankey" are header words here; the "-beta"
        // spellings are accepted only under their own types.
        if (diagramType == DiagramType.Auto || diagramType == DiagramType.Flowchart) {
            if (str.equals("sequenceDiagram")) {
                return 20;
            }
            if (str.equals("classDiagram")) {
                return 60;
            }
            // Any word beginning with "stateDiagram-" counts as the state header, as well as the
            // bare word.
            if (str.equals("stateDiagram") || StringMatching.startsWith(str, "stateDiagram-", false)) {
                return 100;
            }
            if (str.equals("erDiagram")) {
                return 120;
            }
            if (str.equals("pie")) {
                return 130;
            }
            if (str.equals("gauge")) {
                return 132;
            }
            if (str.equals("timeline")) {
                return 133;
            }
            if (str.equals("gantt")) {
                return 134;
            }
            if (str.equals("mindmap")) {
                return 135;
            }
            if (str.equals("kanban")) {
                return 137;
            }
            if (str.equals("xychart")) {
                return 139;
            }
            if (str.equals("quadrantChart")) {
                return 140;
            }
            if (str.equals("journey")) {
                return 143;
            }
            if (str.equals("sankey")) {
                return 144;
            }
            if (str.equals("gitGraph")) {
                return 145;
            }
            if (str.equals("requirementDiagram")) {
                return 146;
            }
            if (str.equals("architecture-beta")) {
                return 147;
            }
            if (DiagramKeywords.C4_TOKENS.contains(str)) {
                return 148;
            }
            if (str.equals("block-beta") || str.equals("block")) {
                return 149;
            }
            if (DiagramKeywords.ARROW_TOKENS.contains(str)) {
                return 2;
            }
            if (DiagramKeywords.KEYWORDS.contains(str)) {
                return 3;
            }
        }
        // Inside a state diagram, a word outside this switch gets 4 unless it begins with the
        // header prefix.
        if (diagramType == DiagramType.State) {
            switch (str) {
                case "state":
                    return 101;
                case "stateDiagram":
                    return 100;
                case "direction":
                    return 64;
                case "note":
                case "Note":
                    return 23;
                case "left":
                    return 37;
                case "right":
                    return 38;
                case "of":
                    return 39;
                case "as":
                    return 40;
                case "top":
                    return 87;
                case "bottom":
                    return 88;
            }
            if (StringMatching.startsWith(str, "stateDiagram-", false)) {
                return 100;
            }
            return 4;
        }
        if (diagramType == DiagramType.Class) {
            switch (str) {
                case "classDiagram":
                    return 60;
                case "namespace":
                    return 62;
                case "class":
                    return 61;
                case "cssClass":
                    return 63;
                case "direction":
                    return 64;
                case "note":
                case "Note":
                    return 23;
                case "left":
                    return 37;
                case "right":
                    return 38;
                case "of":
                case "for":
                    return 39;
                case "top":
                    return 87;
                case "bottom":
                    return 88;
                default:
                    return 4;
            }
        }
        // This switch has no default. An unmatched word skips the Er test, reaches the else
        // branch, matches none of the later types, passes the C4 test and gets 4.
        if (diagramType == DiagramType.Sequence) {
            switch (str) {
                case "sequenceDiagram":
                    return 20;
                case "participant":
                    return 21;
                case "actor":
                    return 22;
                case "note":
                case "Note":
                    return 23;
                case "activate":
                    return 24;
                case "deactivate":
                    return 25;
                case "loop":
                    return 26;
                case "alt":
                    return 27;
                case "else":
                    return 28;
                case "opt":
                    return 29;
                case "par":
                    return 30;
                case "and":
                    return 31;
                case "critical":
                    return 32;
                case "option":
                    return 33;
                case "break":
                    return 34;
                case "end":
                    return 35;
                case "autonumber":
                    return 36;
                case "left":
                    return 37;
                case "right":
                    return 38;
                case "of":
                    return 39;
                case "as":
                    return 40;
                case "over":
                    return 41;
            }
        }
        // ER and the Timeline and Gantt types below also take the general keyword set (code 3).
        // Any other word falls through to the final return 4.
        if (diagramType == DiagramType.Er) {
            if (str.equals("erDiagram")) {
                return 120;
            }
            if (str.equals("direction")) {
                return 64;
            }
            if (DiagramKeywords.KEYWORDS.contains(str)) {
                return 3;
            }
        } else {
            if (diagramType == DiagramType.Pie) {
                return str.equals("pie") ? 130 : 4;
            }
            if (diagramType == DiagramType.Gauge) {
                return str.equals("gauge") ? 132 : 4;
            }
            if (diagramType == DiagramType.Timeline) {
                if (str.equals("timeline")) {
                    return 133;
                }
                if (DiagramKeywords.KEYWORDS.contains(str)) {
                    return 3;
                }
            } else {
                if (diagramType == DiagramType.Gantt) {
                    if (str.equals("gantt")) {
                        return 134;
                    }
                    if (DiagramKeywords.KEYWORDS.contains(str)) {
                        return 3;
                    }
                } else {
                    if (diagramType == DiagramType.Mindmap) {
                        return str.equals("mindmap") ? 135 : 4;
                    }
                    if (diagramType == DiagramType.Kanban) {
                        return str.equals("kanban") ? 137 : 4;
                    }
                    if (diagramType == DiagramType.XYChart) {
                        return (str.equals("xychart") || str.equals("xychart-beta")) ? 139 : 4;
                    }
                    if (diagramType == DiagramType.Quadrant) {
                        return str.equals("quadrantChart") ? 140 : 4;
                    }
                    if (diagramType == DiagramType.Journey) {
                        return str.equals("journey") ? 143 : 4;
                    }
                    if (diagramType == DiagramType.Sankey) {
                        return (str.equals("sankey") || str.equals("sankey-beta")) ? 144 : 4;
                    }
                    if (diagramType == DiagramType.GitGraph) {
                        return str.equals("gitGraph") ? 145 : 4;
                    }
                    if (diagramType == DiagramType.Requirement) {
                        return str.equals("requirementDiagram") ? 146 : 4;
                    }
                    if (diagramType == DiagramType.Architecture) {
                        return str.equals("architecture-beta") ? 147 : 4;
                    }
                    // Only C4 reaches the C4 token set test at the bottom; every other unlisted
                    // type, Auto and Flowchart included, gets 4 here.
                    if (diagramType != DiagramType.C4) {
                        if (diagramType == DiagramType.Block) {
                            return (str.equals("block-beta") || str.equals("block")) ? 149 : 4;
                        }
                        return 4;
                    }
                    return DiagramKeywords.C4_TOKENS.contains(str) ? 148 : 4;
                }
            }
        }
        return 4;
    }

    public static final boolean isIdentifierChar(char c) {
        DiagramKeywords.KEYWORDS.getClass();
        return Character.isLetterOrDigit(c) || c == '_';
    }

    public static final boolean isIdentifierStart(char c) {
        DiagramKeywords.KEYWORDS.getClass();
        return Character.isLetter(c) || c == '_';
    }

    /** Matches an ER relationship such as "||--o{" starting at the given index. */
    public static final ArrowResult matchRelationArrow(int i, String str, boolean z) {
        DiagramKeywords.KEYWORDS.getClass();
        if (str.length() - i < 6) {
            return !z ? NotFound.INSTANCE : Missing.INSTANCE;
        }
        String substring = str.substring(i, i + 2);
        String substring2 = str.substring(i + 2, i + 4);
        String substring3 = str.substring(i + 4, i + 6);
        if (isCardinality(substring) && isCardinality(substring3) && (substring2.equals("--") || substring2.equals(".."))) {
            return new ArrowFound(i + 6);
        }
        return Missing.INSTANCE;
    }

    /**
     * Only '|', 'o' or '}' can begin a marker. When a single character is left, the answer is !z,
     * so a trailing "o" counts as a marker only when z is false.
     */
    public static final boolean isCardinalityAt(int i, String str, boolean z) {
        DiagramKeywords.KEYWORDS.getClass();
        char charAt = str.charAt(i);
        if (charAt != '|' && charAt != 'o' && charAt != '}') {
            return false;
        }
        if (str.length() - i < 2) {
            return !z;
        }
        return isCardinality(str.substring(i, i + 2));
    }

    /**
     * True at index 0, or right after '\n' or '\r', so both Unix and Windows line ends start a
     * line.
     */
    public static final boolean isLineStart(int i, String str) {
        DiagramKeywords.KEYWORDS.getClass();
        return i == 0 || str.charAt(i + (-1)) == '\n' || str.charAt(i + (-1)) == '\r';
    }

    /**
     * z is true when the second box's left edge is at or right of the first box's left edge. The
     * curve then runs from the first box's right mid-edge to the second box's left mid-edge;
     * otherwise it runs from the first box's left edge to the second box's right edge.
     */
    public static void drawConnector(DrawList drawList, Rect2 rect2, Rect2 rect22, int i, float f) {
        Point2 point2 = rect22.origin;
        float f2 = point2.x;
        float f3 = point2.y;
        Point2 point22 = rect2.origin;
        float f4 = point22.x;
        float f5 = point22.y;
        boolean z = f2 >= f4;
        Point2 point23 = z ? new Point2(rect2.right(), MathUtils.centerY(rect2, f5, 2.0f)) : new Point2(f4, MathUtils.centerY(rect2, f5, 2.0f));
        Point2 point24 = z ? new Point2(point2.x, MathUtils.centerY(rect22, f3, 2.0f)) : new Point2(rect22.right(), MathUtils.centerY(rect22, f3, 2.0f));
        // Both control points share the horizontal midpoint, so the curve leaves and enters
        // horizontally. Ends at x = 100 and x = 200 put both control points at x = 150.
        float f6 = (point23.x + point24.x) / 2.0f;
        List list = ListUtils.listOf(new PathElement[]{new MoveToPath(point23), new CurveToPath(new Point2(f6, point23.y), new Point2(f6, point24.y), point24)});
        drawList.add(new PathOp(new PathShape(list), new StrokeStyle(f, null, 14), i, 0));
    }

    /**
     * A WBS link from a parent box to a child box (s7): a child listed under its parent (indented
     * 20) hangs off a line down the parent's left side at x + 10; a child in the row below gets a
     * right-angle link from the parent's bottom centre through the gap's middle to its top centre.
     */
    public static void drawEdge(DrawingBuilder canvas, Bounds parent, Bounds child, int color, float width) {
        List points = new ArrayList();
        // The 0.5 tolerance absorbs float rounding: a parent at left 40 with a child at left 60.2
        // and a top at or below the parent's bottom takes the side-line branch.
        if (Math.abs(child.left() - (parent.left() + 20.0f)) < 0.5f && child.top() >= parent.bottom()) {
            points.add(new Point2(parent.left() + 10.0f, parent.bottom()));
            points.add(new Point2(parent.left() + 10.0f, child.centerY()));
            points.add(new Point2(child.left(), child.centerY()));
        } else {
            // The horizontal run sits midway through the gap; a parent bottom of 100 and a child
            // top of 140 put it at y = 120.
            float busY = (parent.bottom() + child.top()) / 2.0f;
            points.add(new Point2(parent.centerX(), parent.bottom()));
            points.add(new Point2(parent.centerX(), busY));
            points.add(new Point2(child.centerX(), busY));
            points.add(new Point2(child.centerX(), child.top()));
        }
        canvas.add(new StrokePathCommand(PlantUmlPipelines.polyline(points), new StrokeStyle(width, null, "round", "round"), color, 0));
    }

    /** drawBox onto any draw command builder and box (WbsRenderer's form; s7). */
    public static void drawBox(DrawingBuilder canvas, Bounds box, boolean z, boolean z2, int i, int i2, BoxStyle boxStyle, int i3, Float f, Float f2, boolean z3, int i4) {
        // Draws into a scratch DrawList and copies its commands out, so this overload produces the
        // same operations as the DrawList version.
        DrawList list = new DrawList();
        drawBox(list, Rect2.of(box), z, z2, i, i2, boxStyle, i3, f, f2, z3, i4);
        canvas.addAll(list.commands);
    }

    /** drawNodeLabel onto any draw command builder and box, in any font (WbsRenderer's form; s7). */
    public static void drawNodeLabel(DrawingBuilder canvas, DiagramHost host, Bounds box, String label, String stereotype, IconSpec icon, FontSpec font, int color, float gap) {
        // The font becomes a TextStyle so that the DrawList version does all the layout.
        DrawList list = new DrawList();
        drawNodeLabel(list, host, Rect2.of(box), label, stereotype, icon, TextStyle.of(font), color, gap);
        canvas.addAll(list.commands);
    }

    /**
     * Appends up to three operations in order: the offset backing rectangle, the fill in color i,
     * and the outline in color i2. A true z2 draws nothing.
     */
    public static void drawBox(DrawList drawList, Rect2 rect2, boolean z, boolean z2, int i, int i2, BoxStyle boxStyle, int i3, Float f, Float f2, boolean z3, int i4) {
        // Bit 1024 of i4 turns the backing rectangle off, whatever z3 says.
        boolean z4 = (i4 & 1024) != 0 ? false : z3;
        boxStyle.getClass();
        if (z2) {
            return;
        }
        // An explicit f or f2 overrides the defaults. Otherwise z picks boxStyle.primary over
        // secondary, and a stroke width of 2 over 1.5.
        float f3 = f != null ? f.floatValue() : z ? boxStyle.primary : boxStyle.secondary;
        float f4 = f2 != null ? f2.floatValue() : z ? 2.0f : 1.5f;
        if (z4) {
            Point2 point2 = rect2.origin;
            // The backing rectangle is the box shifted 4 right and 5 down at the same size. A box
            // at (10, 20) of size 100 by 40 gets one from (14, 25) to (114, 65), added before the
            // fill so the fill comes after it.
            float f5 = point2.x + 4.0f;
            float f6 = point2.y + 5.0f;
            float right = rect2.right() + 4.0f;
            float bottom = rect2.bottom() + 5.0f;
            drawList.add(new DrawOp(new Rect2(new Point2(f5, f6), new Size2(right - f5, bottom - f6)), i3, f3, 0));
        }
        drawList.add(new DrawOp(rect2, i, f3, 1));
        drawList.add(new RectOutline(rect2, new StrokeStyle(f4, null, 14), i2, f3, 2));
    }

    public static void drawNodeLabel(DrawList drawList, DiagramHost diagramHost, Rect2 rect2, String str, String str2, IconSpec iconSpec, TextStyle textStyle, int i, float f) {
        String label = str;
        Point2 point2 = rect2.origin;
        if (str2 != null) {
            // Removes a leading "«stereotype»" line, and below a leading initials-plus-space
            // prefix, so label text that already carries them does not show them again.
            String prefix = ("«" + str2 + "»").concat("\n");
            if (StringMatching.startsWith(str, prefix, false)) {
                label = StringUtils.removePrefix(str, prefix);
            }
        }
        if (iconSpec != null) {
            String str3 = iconInitials(iconSpec).concat(" ");
            if (StringMatching.startsWith(label, str3, false)) {
                label = StringUtils.removePrefix(label, str3);
            }
        }
        // With no stereotype, the label or icon row is centred on the box's vertical middle using
        // the Middle baseline.
        if (str2 == null) {
            drawIconLabel(drawList, diagramHost, rect2, label, iconSpec, textStyle, i, MathUtils.centerY(rect2, point2.y, 2.0f), true);
            return;
        }
        String joinParts = MathUtils.joinParts("«", str2, "»");
        // The stereotype text is 1.5 smaller than the label, but never below 9: a size of 12 gives
        // 10.5, and 10 gives 9.
        float f2 = textStyle.fontSize - 1.5f;
        TextStyle stereotypeStyle = TextStyle.copy(textStyle, null, f2 < 9.0f ? 9.0f : f2, 500, true, 1);
        float stereotypeHeight = diagramHost.create(joinParts, stereotypeStyle, null).height;
        float totalHeight = stereotypeHeight + f + diagramHost.create(label, textStyle, null).height;
        // Centres the stereotype, gap and label as one block. A box from y = 0 to 60 with heights
        // 12 and 16 and a gap of 4 totals 32, so the block starts at 14 and the label at 30.
        float top = (rect2.bottom() + point2.y - totalHeight) / 2.0f;
        drawList.add(new TextOp(joinParts, new Point2(MathUtils.centerX(rect2, point2.x, 2.0f), top), stereotypeStyle, i, Float.valueOf(rect2.size.width - 12.0f), TextAlign.Center, TextBaseline.Top, 3, 256));
        drawIconLabel(drawList, diagramHost, rect2, label, iconSpec, textStyle, i, top + stereotypeHeight + f, false);
    }

    /**
     * With z true, f is the row's vertical centre and text uses the Middle baseline; with z false,
     * f is the row's top and text uses the Top baseline.
     */
    public static void drawIconLabel(DrawList drawList, DiagramHost diagramHost, Rect2 rect2, String str, IconSpec iconSpec, TextStyle textStyle, int i, float f, boolean z) {
        Point2 point2 = rect2.origin;
        float f2 = textStyle.fontSize;
        TextBaseline textBaseline = TextBaseline.Top;
        TextAlign textAlign = TextAlign.Center;
        TextBaseline textBaseline2 = TextBaseline.Middle;
        if (iconSpec == null) {
            // Without an icon, only the centred text is drawn, limited to the box width minus 12.
            drawList.add(new TextOp(str, new Point2(MathUtils.centerX(rect2, point2.x, 2.0f), f), textStyle, i, Float.valueOf(rect2.size.width - 12.0f), textAlign, z ? textBaseline2 : textBaseline, 3, 256));
            return;
        }
        // The icon square is the font size plus 4, at least 12; its initials use the font size
        // minus 1, at least 10.
        float f3 = f2 + 4.0f;
        if (f3 < 12.0f) {
            f3 = 12.0f;
        }
        String initials = iconInitials(iconSpec);
        float iconFontSize = f2 - 1.0f;
        TextStyle iconStyle = TextStyle.copy(textStyle, null, iconFontSize < 10.0f ? 10.0f : iconFontSize, 600, false, 9);
        diagramHost.create(initials, iconStyle, null);
        TextBounds create = diagramHost.create(str, textStyle, null);
        // The 6-unit gap between icon and text is dropped when the label is empty, so a lone icon
        // stays centred.
        float gap = str.length() > 0 ? 6.0f : 0.0f;
        float totalWidth = f3 + gap + create.width;
        float midY = z ? f : Math.max(f3, create.height) / 2.0f + f;
        // Centres the icon, gap and text as one row. A box from x = 0 to 200 with an 18 icon and
        // 60-wide text totals 84, so the row starts at 58.
        float left = (rect2.right() + point2.x - totalWidth) / 2.0f;
        float halfIcon = f3 / 2.0f;
        float top = midY - halfIcon;
        float iconRight = left + f3;
        float iconWidth = iconRight - left;
        // The height works out to halfIcon + halfIcon = f3, so the icon area is a square of side
        // f3 centred on midY.
        Rect2 rect22 = new Rect2(new Point2(left, top), new Size2(iconWidth, halfIcon + midY - top));
        String str2 = iconSpec.kind;
        // "icon" draws the named icon with its initials over it. "emoji" draws only the initials,
        // in the spec's color when it has one. Any other kind draws no icon, but the text is still
        // placed after the icon slot.
        if (str2.equals("icon")) {
            drawList.add(new IconOp(iconSpec.text, rect22, 3));
            Point2 center = new Point2(MathUtils.centerX(rect22, left, 2.0f), MathUtils.centerY(rect22, top, 2.0f));
            drawList.add(new TextOp(initials, center, iconStyle, i, Float.valueOf(iconWidth), textAlign, textBaseline2, 4, 256));
        } else if (str2.equals("emoji")) {
            Point2 center = new Point2(MathUtils.centerX(rect22, left, 2.0f), MathUtils.centerY(rect22, top, 2.0f));
            ColorValue2 color = iconSpec.color;
            int textColor = color != null ? color.value : i;
            drawList.add(new TextOp(initials, center, iconStyle, textColor, Float.valueOf(iconWidth), textAlign, textBaseline2, 3, 256));
        }
        if (str.length() > 0) {
            float f5 = iconRight + gap;
            float f6 = z ? midY : f;
            // Text begins after the icon and gap, left-aligned, with its width capped at the box's
            // right edge minus 6.
            drawList.add(new TextOp(str, new Point2(f5, f6), textStyle, i, Float.valueOf(rect2.right() - f5 - 6.0f), TextAlign.Start, z ? textBaseline2 : textBaseline, 3, 256));
        }
    }

    public static TextStyle applyFont(TextStyle textStyle, String family, String size) {
        textStyle.getClass();
        // Each part falls back to the current style when its text fails to parse, so
        // applyFont(style, null, "0") changes nothing.
        String fontFamily = parseFontFamily(family);
        String resolvedFamily = fontFamily == null ? textStyle.fontFamily : fontFamily;
        Float fontSize = parsePositiveFloat(size);
        return TextStyle.copy(textStyle, resolvedFamily, fontSize != null ? fontSize.floatValue() : textStyle.fontSize, 0, false, 12);
    }

    /** Returns true for the ER cardinality markers. */
    public static boolean isCardinality(String str) {
        switch (str) {
            case "o{":
            case "o|":
            case "|o":
            case "}o":
            case "}|":
            case "|{":
            case "||":
                return true;
            default:
                return false;
        }
    }

    /** Builds one or two upper-case letters from the icon's name. */
    public static String iconInitials(IconSpec iconSpec) {
        String text = iconSpec.text;
        String afterSlash = StringUtils.substringAfterLast(text, '/', text);
        String words = StringUtils.substringAfterLast(afterSlash, ':', afterSlash).replace('-', ' ').replace('_', ' ');
        Iterable parts = (Iterable) StringUtils.split(StringUtils.trim(words).toString(), new char[]{' '}, 6);
        ArrayList arrayList = new ArrayList();
        for (Object next : parts) {
            if (((String) next).length() > 0) {
                arrayList.add(next);
            }
        }
        if (arrayList.isEmpty()) {
            return iconSpec.kind.equals("icon") ? "I" : "E";
        }
        if (arrayList.size() == 1) {
            return StringUtils.take(2, (String) arrayList.get(0)).toUpperCase(Locale.ROOT);
        }
        return StringUtils.take(1, (String) arrayList.get(0)).concat(StringUtils.take(1, (String) arrayList.get(1))).toUpperCase(Locale.ROOT);
    }

    /** Darkens the RGB channels by the given fraction, keeping alpha. */
    public static int dimColor(float f, int color) {
        // f is clamped to [0, 0.95], so a negative amount leaves the color unchanged and at most
        // 95% is removed. Each channel is scaled and truncated: f = 0.5 turns 0xFF8040C0 into
        // 0xFF402060, with alpha untouched.
        float coerceInFloat = 1.0f - ComposeUiUtilsKt.coerceInFloat(f, 0.0f, 0.95f);
        return ((color >>> 24) & 255) << 24
                | ComposeUiUtilsKt.coerceInInt((int) (((color >> 16) & 255) * coerceInFloat), 0, 255) << 16
                | ComposeUiUtilsKt.coerceInInt((int) (((color >> 8) & 255) * coerceInFloat), 0, 255) << 8
                | ComposeUiUtilsKt.coerceInInt((int) ((color & 255) * coerceInFloat), 0, 255);
    }

    /**
     * Values go through parseBoolean, so unrecognised words drop the key instead of mapping it to
     * false.
     */
    public static Map parseBooleanMap(String text) {
        Map entries = parseEntries(text);
        ArrayList arrayList = new ArrayList();
        for (Map.Entry entry : (Set<Map.Entry>) entries.entrySet()) {
            String str = ((NodeId) entry.getKey()).id;
            Boolean value = parseBoolean((String) entry.getValue());
            Pair pair = null;
            if (value != null) {
                NodeId nodeId = new NodeId(str);
                pair = new Pair(nodeId, value);
            }
            if (pair != null) {
                arrayList.add(pair);
            }
        }
        return CopyMap.fromPairs(arrayList);
    }

    @Override // unnamed.MinSizeProvider
    public float getMinSize() {
        return 0.0f;
    }

    @Override // unnamed.RenderConstants
    public final void onEvent(int event, Object payload) {
    }

    @Override // unnamed.MinSizeProvider
    public final void placeHorizontally(Density density, int i, int[] iArr, LayoutDirection layoutDirection, int[] iArr2) {
        if (layoutDirection == LayoutDirection.Ltr) {
            KotlinUtilsKt.arrange(i, iArr, iArr2, false);
            return;
        }
        KotlinUtilsKt.arrange(i, iArr, iArr2, true);
    }

    @Override // unnamed.HorizontalPlacer
    public final void placeVertically(int i, VerticalArrangement verticalArrangement, int[] iArr, int[] iArr2) {
        KotlinUtilsKt.arrange(i, iArr, iArr2, false);
    }

    @Override // unnamed.RenderConstants
    public final void reset() {
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 10:
                return "Arrangement#SpaceBetween";
            default:
                return super.toString();
        }
    }

    @Override // unnamed.ActivityBoundsProvider
    public final ScaledBounds computeActivityBounds(MainActivity mainActivity, ScaleMeasurer scaleMeasurer) {
        scaleMeasurer.getClass();
        WindowMetricsSupport.INSTANCE.getClass();
        WindowBounds windowBounds = new WindowBounds(WindowBoundsCalculator.getInstance().currentBounds(mainActivity));
        return new ScaledBounds(windowBounds, scaleMeasurer.measureScale(mainActivity));
    }

    @Override // unnamed.WindowBoundsProvider
    public final ScaledBounds computeWindowBounds(ContextWrapper contextWrapper, ScaleMeasurer scaleMeasurer) {
        scaleMeasurer.getClass();
        Context context = contextWrapper;
        // Unwrap until an Activity or InputMethodService is found; otherwise fall back to the given wrapper.
        while (true) {
            // If the chain ends in a context that is not a wrapper, the original wrapper is
            // examined instead. For an Application, this returns the Application itself, which the
            // check below accepts.
            if (!(context instanceof ContextWrapper)) {
                context = contextWrapper;
                break;
            }
            if (context instanceof Activity || context instanceof InputMethodService) {
                break;
            }
            ContextWrapper contextWrapper2 = (ContextWrapper) context;
            // A wrapper with no base context ends the search at that wrapper.
            if (contextWrapper2.getBaseContext() == null) {
                break;
            }
            context = contextWrapper2.getBaseContext();
            context.getClass();
        }
        // Activities report their maximum window bounds, not the current bounds that
        // computeActivityBounds uses.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            WindowMetricsSupport.INSTANCE.getClass();
            WindowBounds windowBounds = new WindowBounds(WindowBoundsCalculator.getInstance().maximumBounds(activity));
            return new ScaledBounds(windowBounds, scaleMeasurer.measureScale(activity));
        }
        // Any context besides an Activity, input method service or Application is logged and gets
        // null, so callers must handle a null result.
        if (!(context instanceof InputMethodService) && !(context instanceof Application)) {
            Logger3.log("Must provide a UiContext or Application Context");
            return null;
        }
        // The window service and the scale come from the caller's original wrapper, and the bounds
        // are the default display's full real size, anchored at (0, 0).
        Object systemService = contextWrapper.getSystemService("window");
        systemService.getClass();
        Display defaultDisplay = ((WindowManager) systemService).getDefaultDisplay();
        defaultDisplay.getClass();
        Point point = new Point();
        defaultDisplay.getRealSize(point);
        return new ScaledBounds(new Rect(0, 0, point.x, point.y), scaleMeasurer.measureScale(contextWrapper));
    }

    @Override // unnamed.SnapshotCopier
    public final Object copySnapshot(Object obj) {
        SnapshotSource snapshotSource = (SnapshotSource) obj;
        // The source is closed in finally, so it is released even when writeTo throws; the result
        // keeps the source's handle and timestamp with the filled buffer.
        try {
            SnapshotBuffer snapshotBuffer = new SnapshotBuffer();
            snapshotSource.getWriter().writeTo(snapshotBuffer);
            return new SnapshotResult(snapshotSource.getHandle(), snapshotSource.getTimestamp(), snapshotBuffer);
        } finally {
            snapshotSource.close();
        }
    }

    @Override // unnamed.ContentCommitter
    public final boolean commitContent(LayoutRenderer layoutRenderer, int i, Bundle bundle) {
        // Bit 1 of i asks for permission on the content first; if that throws, the method returns
        // false.
        if ((i & 1) != 0) {
            try {
                ((InputContentInfo) ((LayoutRenderer) layoutRenderer.delegate).delegate).requestPermission();
            } catch (Exception e) {
                e.toString();
                return false;
            }
            InputContentInfo inputContentInfo = (InputContentInfo) ((LayoutRenderer) layoutRenderer.delegate).delegate;
            inputContentInfo.getClass();
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                // Copies a caller's bundle before adding the extra, so the caller's bundle is left
                // unchanged.
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("EXTRA_INPUT_CONTENT_INFO", inputContentInfo);
        }
        LayoutRenderer layoutRenderer2 = (LayoutRenderer) layoutRenderer.delegate;
        LayoutRenderer layoutRenderer3 = (LayoutRenderer) layoutRenderer.delegate;
        ClipDescription description = ((InputContentInfo) layoutRenderer2.delegate).getDescription();
        Uri contentUri = ((InputContentInfo) layoutRenderer3.delegate).getContentUri();
        ClipData.Item item = new ClipData.Item(contentUri);
        new ClipData(description, item);
        ((InputContentInfo) layoutRenderer3.delegate).getDescription();
        ((InputContentInfo) layoutRenderer3.delegate).getLinkUri();
        if (bundle == null) {
            Bundle emptyBundle = Bundle.EMPTY;
        }
        return false;
    }

    public final long offsetAt(OffsetSource offsetSource, int i) {
        return offsetSource.data.offsetAt(i);
    }

    @Override // unnamed.EqualityChecker
    public final boolean areEqual(Object obj, Object obj2) {
        ContentEntry contentEntry = (ContentEntry) obj;
        ContentEntry contentEntry2 = (ContentEntry) obj2;
        if (contentEntry != null && contentEntry2 != null) {
            return contentEntry.kind == contentEntry2.kind && Coroutines.equalsNullable(contentEntry.value, contentEntry2.value) && contentEntry.start == contentEntry2.start && contentEntry.end == contentEntry2.end && contentEntry.flags == contentEntry2.flags;
        }
        return (contentEntry == null) == (contentEntry2 == null);
    }

    public SharedRegistry getSharedRegistry() {
        // Fast path without locking; the second read inside the lock makes sure that two callers
        // locking the same instance do not both create a registry.
        SharedRegistry registry = SharedRegistry.instance;
        if (registry == null) {
            SharedRegistry created;
            synchronized (this) {
                created = SharedRegistry.instance;
                if (created == null) {
                    created = new SharedRegistry();
                    SharedRegistry.instance = created;
                }
            }
            return created;
        }
        return registry;
    }
}
