package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Parsed LaTeX math laid out in boxes: a fraction's numerator over its rule over its denominator,
 * a root's radicand under its sign and bar, scripts raised and lowered at a smaller size, a big
 * operator's limits over and under it in display style, delimiters as tall as their content,
 * arrays and matrices in a grid with their \hline and \cline rules, and any other node as its text. Sizes are in px; a box has a width and an ascent and descent from its
 * baseline, and its pieces (text runs and rules) are relative to its origin on the baseline. The
 * layout hints give the size of big operators and the widest line: wider math is scaled down to it.
 */
public final class MathBoxes {
    public final float width;
    public final float ascent;
    public final float descent;
    /** Text pieces {x, baseline y, size} with their texts, and rules {x, y, width, height}. */
    final List<float[]> glyphs = new ArrayList<>();
    final List<String> texts = new ArrayList<>();
    final List<float[]> rules = new ArrayList<>();
    float scale = 1f;

    private MathBoxes(float width, float ascent, float descent) {
        this.width = width;
        this.ascent = ascent;
        this.descent = descent;
    }

    public float height() {
        return (ascent + descent) * scale;
    }

    public float scaledWidth() {
        return width * scale;
    }

    /** The math of latex at size px (display or inline style), or null when it does not parse. */
    public static MathBoxes of(String latex, float size, boolean display, LayoutHints hints) {
        ParseResult parsed = MathModel.errors(latex).isEmpty() ? MathModel.cachedParse(latex) : null;
        if (parsed == null) {
            return null;
        }
        MathBoxes box = row(parsed.nodes, size, display, hints);
        if (hints.maxLineWidth != null && box.width > hints.maxLineWidth && box.width > 0f) {
            box.scale = hints.maxLineWidth / box.width;
        }
        return box;
    }

    static MathBoxes text(String text, float size) {
        float w = 0f;
        for (int i = 0; i < text.length(); ) {
            int cp = text.codePointAt(i);
            w += size * (TextMeasure.isWide(cp) ? 1f : 0.55f);
            i += Character.charCount(cp);
        }
        MathBoxes box = new MathBoxes(w, size * 0.8f, size * 0.2f);
        if (!text.isEmpty()) {
            box.glyphs.add(new float[] {0f, 0f, size});
            box.texts.add(text);
        }
        return box;
    }

    static MathBoxes row(List<? extends Node> nodes, float size, boolean display, LayoutHints hints) {
        List<MathBoxes> parts = new ArrayList<>();
        for (Node node : nodes) {
            parts.add(node(node, size, display, hints));
        }
        return beside(parts);
    }

    static MathBoxes beside(List<MathBoxes> parts) {
        float w = 0f, a = 0f, d = 0f;
        for (MathBoxes p : parts) {
            w += p.width;
            a = Math.max(a, p.ascent);
            d = Math.max(d, p.descent);
        }
        MathBoxes box = new MathBoxes(w, a, d);
        float x = 0f;
        for (MathBoxes p : parts) {
            box.add(p, x, 0f);
            x += p.width;
        }
        return box;
    }

    /** Adds part's pieces with its origin at (x, y). */
    void add(MathBoxes part, float x, float y) {
        for (int i = 0; i < part.glyphs.size(); i++) {
            float[] g = part.glyphs.get(i);
            glyphs.add(new float[] {g[0] + x, g[1] + y, g[2]});
            texts.add(part.texts.get(i));
        }
        for (float[] r : part.rules) {
            rules.add(new float[] {r[0] + x, r[1] + y, r[2], r[3]});
        }
    }

    static MathBoxes node(Node node, float size, boolean display, LayoutHints hints) {
        float rule = Math.max(1f, size * 0.06f);
        float axis = size * 0.25f;
        if (node instanceof GroupNode) {
            return row(((GroupNode) node).children, size, display, hints);
        }
        if (node instanceof RowNode) {
            return row(((RowNode) node).children, size, display, hints);
        }
        if (node instanceof FractionNode) {
            float inner = display ? size : size * 0.75f;
            MathBoxes num = node(((FractionNode) node).numerator, inner, false, hints);
            MathBoxes den = node(((FractionNode) node).denominator, inner, false, hints);
            float gap = size * 0.15f;
            float w = Math.max(num.width, den.width) + size * 0.2f;
            float numBase = -(axis + rule / 2f + gap + num.descent);
            float denBase = -axis + rule / 2f + gap + den.ascent;
            MathBoxes box = new MathBoxes(w, -numBase + num.ascent, denBase + den.descent);
            box.add(num, (w - num.width) / 2f, numBase);
            box.add(den, (w - den.width) / 2f, denBase);
            box.rules.add(new float[] {0f, -axis - rule / 2f, w, rule});
            return box;
        }
        if (node instanceof RadicalNode || node instanceof OptionalArgumentNode) {
            // \sqrt[degree]{radicand} (the parser's OptionalArgumentNode) and RadicalNode
            Node under = node instanceof RadicalNode ? ((RadicalNode) node).radicand : ((OptionalArgumentNode) node).content;
            Node index = node instanceof RadicalNode ? ((RadicalNode) node).degree : ((OptionalArgumentNode) node).degree;
            MathBoxes radicand = node(under, size, display, hints);
            MathBoxes degree = index != null ? node(index, size * 0.55f, false, hints) : null;
            float sign = size * 0.6f;
            float lead = degree != null ? Math.max(0f, degree.width - sign * 0.4f) : 0f;
            float top = radicand.ascent + rule * 3f;
            MathBoxes box = new MathBoxes(lead + sign + radicand.width + size * 0.1f, top + rule, radicand.descent);
            MathBoxes mark = text("\u221a", size);
            box.add(mark, lead, 0f);
            box.rules.add(new float[] {lead + sign, -top - rule, radicand.width + size * 0.1f, rule});
            box.add(radicand, lead + sign, 0f);
            if (degree != null) {
                box.add(degree, 0f, -top * 0.55f);
            }
            return box;
        }
        if (node instanceof SuperNode) {
            return scripts(node(((SuperNode) node).base, size, display, hints), ((SuperNode) node).sup, null, size, hints);
        }
        if (node instanceof SubNode) {
            return scripts(node(((SubNode) node).base, size, display, hints), null, ((SubNode) node).sub, size, hints);
        }
        if (node instanceof ScriptNode) {
            ScriptNode script = (ScriptNode) node;
            return scripts(node(script.base, size, display, hints), script.over, script.under, size, hints);
        }
        if (node instanceof LargeOpNode) {
            LargeOpNode op = (LargeOpNode) node;
            float opSize = display && hints.bigOpHeightHint != null ? hints.bigOpHeightHint : size;
            MathBoxes symbol = text(SymbolTable.operatorText(op.name), opSize);
            boolean limits = op.limits == LimitsMode.LIMITS || op.limits == LimitsMode.AUTO && display;
            if (!limits) {
                return scripts(symbol, op.sup, op.sub, size, hints);
            }
            MathBoxes over = op.sup != null ? node(op.sup, size * 0.7f, false, hints) : null;
            MathBoxes under = op.sub != null ? node(op.sub, size * 0.7f, false, hints) : null;
            float w = Math.max(symbol.width, Math.max(over != null ? over.width : 0f, under != null ? under.width : 0f));
            float gap = size * 0.1f;
            float a = symbol.ascent + (over != null ? gap + over.descent + over.ascent : 0f);
            float d = symbol.descent + (under != null ? gap + under.ascent + under.descent : 0f);
            MathBoxes box = new MathBoxes(w, a, d);
            box.add(symbol, (w - symbol.width) / 2f, 0f);
            if (over != null) {
                box.add(over, (w - over.width) / 2f, -symbol.ascent - gap - over.descent);
            }
            if (under != null) {
                box.add(under, (w - under.width) / 2f, symbol.descent + gap + under.ascent);
            }
            return box;
        }
        if (node instanceof DelimitedNode) {
            DelimitedNode delimited = (DelimitedNode) node;
            MathBoxes content = row(delimited.content, size, display, hints);
            float tall = Math.max(size, content.ascent + content.descent);
            List<MathBoxes> parts = new ArrayList<>();
            parts.add(text(delimited.open, tall));
            parts.add(content);
            parts.add(text(delimited.close, tall));
            return beside(parts);
        }
        if (node instanceof MatrixNode || node instanceof ArrayEnvNode || node instanceof TabularNode) {
            List<List<Node>> rows = node instanceof MatrixNode ? ((MatrixNode) node).rows
                    : node instanceof ArrayEnvNode ? ((ArrayEnvNode) node).rows : ((TabularNode) node).rows;
            MathBoxes grid = grid(rows, size, hints);
            String env = node instanceof MatrixNode ? ((MatrixNode) node).environment : "";
            String open = env.startsWith("p") ? "(" : env.startsWith("b") ? "[" : env.startsWith("v") ? "|" : null;
            if (open == null) {
                return grid;
            }
            List<MathBoxes> parts = new ArrayList<>();
            float tall = grid.ascent + grid.descent;
            parts.add(text(open, tall));
            parts.add(grid);
            parts.add(text(open.equals("(") ? ")" : open.equals("[") ? "]" : "|", tall));
            return beside(parts);
        }
        return text(MathNodes.render(node, display ? RenderContext.DISPLAY : RenderContext.INLINE), size);
    }

    /**
     * The cells of an array, matrix or tabular in columns (each centred, as wide as its widest cell)
     * and rows (as tall as their tallest cell), centred on the math axis; an \hline or \cline at the
     * start of a row (an HLineInfo each) is a rule above it across its columns.
     */
    static MathBoxes grid(List<List<Node>> rows, float size, LayoutHints hints) {
        List<List<MathBoxes>> cells = new ArrayList<>();
        List<HLineInfo> lines = new ArrayList<>();
        List<Float> widths = new ArrayList<>();
        for (int r = 0; r < rows.size(); r++) {
            List<MathBoxes> row = new ArrayList<>();
            for (Node cell : rows.get(r)) {
                List<Node> content = new ArrayList<>(cell instanceof GroupNode ? ((GroupNode) cell).children : java.util.Collections.singletonList(cell));
                while (!content.isEmpty() && (content.get(0) instanceof EmptyCommandNode || content.get(0) instanceof ClineNode
                        || content.get(0) instanceof SpaceNode)) {
                    Node rule = content.remove(0);
                    if (rule instanceof EmptyCommandNode) {
                        lines.add(new HLineInfo(r, 0, Integer.MAX_VALUE));
                    } else if (rule instanceof ClineNode) {
                        lines.add(new HLineInfo(r, ((ClineNode) rule).first - 1, ((ClineNode) rule).last - 1));
                    }
                }
                MathBoxes box = row(content, size, false, hints);
                if (widths.size() <= row.size()) {
                    widths.add(0f);
                }
                widths.set(row.size(), Math.max(widths.get(row.size()), box.width));
                row.add(box);
            }
            cells.add(row);
        }
        float gap = size * 0.8f;
        float lead = size * 0.3f;
        float[] columnX = new float[widths.size() + 1];
        for (int c = 0; c < widths.size(); c++) {
            columnX[c + 1] = columnX[c] + widths.get(c) + gap;
        }
        float height = 0f;
        float[] rowTop = new float[rows.size() + 1];
        float[] baseline = new float[rows.size()];
        for (int r = 0; r < cells.size(); r++) {
            float a = size * 0.8f, d = size * 0.2f;
            for (MathBoxes cell : cells.get(r)) {
                a = Math.max(a, cell.ascent);
                d = Math.max(d, cell.descent);
            }
            baseline[r] = height + lead + a;
            height += lead * 2f + a + d;
            rowTop[r + 1] = height;
        }
        float top = height / 2f + size * 0.25f;
        MathBoxes box = new MathBoxes(Math.max(0f, columnX[widths.size()] - gap + size * 0.2f), top, height - top);
        for (int r = 0; r < cells.size(); r++) {
            for (int c = 0; c < cells.get(r).size(); c++) {
                MathBoxes cell = cells.get(r).get(c);
                box.add(cell, size * 0.1f + columnX[c] + (widths.get(c) - cell.width) / 2f, baseline[r] - top);
            }
        }
        float rule = Math.max(1f, size * 0.06f);
        for (HLineInfo line : lines) {
            int first = Math.max(0, line.startCol), last = Math.min(widths.size() - 1, line.endCol);
            if (first <= last) {
                box.rules.add(new float[] {columnX[first], rowTop[line.rowIndex] - top - rule / 2f,
                        columnX[last + 1] - columnX[first] - (last == widths.size() - 1 ? gap - size * 0.2f : 0f), rule});
            }
        }
        return box;
    }

    /** base with sup raised and sub lowered after it, at 0.7 of size. */
    static MathBoxes scripts(MathBoxes base, Node sup, Node sub, float size, LayoutHints hints) {
        MathBoxes up = sup != null ? node(sup, size * 0.7f, false, hints) : null;
        MathBoxes down = sub != null ? node(sub, size * 0.7f, false, hints) : null;
        float upBase = up != null ? -Math.max(size * 0.4f, base.ascent - up.ascent * 0.5f) : 0f;
        float downBase = down != null ? Math.max(size * 0.2f, base.descent + down.ascent * 0.5f) : 0f;
        float w = base.width + Math.max(up != null ? up.width : 0f, down != null ? down.width : 0f);
        MathBoxes box = new MathBoxes(w, Math.max(base.ascent, up != null ? up.ascent - upBase : 0f),
                Math.max(base.descent, down != null ? down.descent + downBase : 0f));
        box.add(base, 0f, 0f);
        if (up != null) {
            box.add(up, base.width, upBase);
        }
        if (down != null) {
            box.add(down, base.width, downBase);
        }
        return box;
    }

    /** Draws the math on scope with its top left at (x, y), in color. */
    public void draw(DrawScope scope, float x, float y, long color) {
        NativeCanvas canvas = scope.getDrawContext().getCanvas();
        AndroidPaint paint = PaintFactory.create();
        paint.setColor(color);
        float baseline = y + ascent * scale;
        for (int i = 0; i < glyphs.size(); i++) {
            float[] g = glyphs.get(i);
            ((android.graphics.Paint) paint.androidPaint).setTextSize(g[2] * scale);
            canvas.drawText(texts.get(i), x + g[0] * scale, baseline + (g[1] - g[2] * 0.8f) * scale, paint);
        }
        for (float[] r : rules) {
            scope.drawRect(color, OffsetValues.pack(x + r[0] * scale, baseline + r[1] * scale), SizeValues.pack(r[2] * scale, r[3] * scale),
                    1f, Fill.INSTANCE, BlendModes.SrcOver);
        }
    }
}
