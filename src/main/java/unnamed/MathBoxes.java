/*
 * Turns parsed LaTeX into a tree of measured boxes and paints it. of checks and parses the source;
 * node then recurses through the tree by node type, and each case builds a new box from the boxes
 * of its children. add copies a child's glyphs and rules into the parent, shifted by an offset, so
 * every box ends up with flat piece lists relative to its own baseline origin. Frames instead keep
 * a reference to their content box and draw it later. of may set scale on the outermost box only,
 * and draw applies that one scale to every piece, framed content included.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Parsed LaTeX math laid out in boxes: a fraction's numerator over its rule over its denominator,
 * a root's radicand under its sign and bar, scripts raised and lowered at a smaller size, a big
 * operator's limits over and under it in display style, delimiters as tall as their content,
 * arrays and matrices in a grid with their \hline and \cline rules, \\overset, \\underset and
 * extensible arrows' labels over and under their base, over- and underlines as rules, frames
 * (\boxed, \fbox, \enclose, \colorbox, \fcolorbox, \cancel, coloured content) drawn by a
 * {@link ShapeDrawer} around their content, phantoms, smashes, laps and spaces as their sizes, and
 * any other node as its text. Sizes are in px; a box has a width and an ascent and descent from its
 * baseline, and its pieces (text runs, rules and frames) are relative to its origin on the baseline. The
 * layout hints give the size of big operators and the widest line: wider math is scaled down to it.
 */
public final class MathBoxes {
    /**
     * These metrics are unscaled px; height and scaledWidth apply scale, and a parent's layout
     * always reads the unscaled values.
     */
    public final float width;
    public final float ascent;
    public final float descent;
    /** Text pieces {x, baseline y, size} with their texts, and rules {x, y, width, height}. */
    final List<float[]> glyphs = new ArrayList<>();
    /**
     * Entry i is the text for entry i of glyphs, so the two lists are always appended together.
     */
    final List<String> texts = new ArrayList<>();
    final List<float[]> rules = new ArrayList<>();
    /**
     * Frames copied up by add keep their content box by reference; only x and top are shifted.
     */
    final List<Frame> frames = new ArrayList<>();
    /**
     * Stays 1 except on the box that of returns when that box is wider than maxLineWidth. add
     * ignores a part's scale, and draw passes the outer scale down instead.
     */
    float scale = 1f;

    /**
     * Content drawn by a ShapeDrawer: its box (the content with inset all round) has its top left at
     * (x, top); the content is drawn in ink, the shapes in tint (null: the math's colour) over the
     * background (null: none).
     */
    static final class Frame {
        /**
         * top is the frame's top edge relative to the baseline, so it is negative above the
         * baseline; frame sets it to minus the framed box's ascent.
         */
        final float x, top, inset, stroke;
        final MathBoxes content;
        final ShapeKindSet shapes;
        final Long background, tint, ink;

        Frame(float x, float top, float inset, float stroke, MathBoxes content, ShapeKindSet shapes, Long background, Long tint, Long ink) {
            this.x = x;
            this.top = top;
            this.inset = inset;
            this.stroke = stroke;
            this.content = content;
            this.shapes = shapes;
            this.background = background;
            this.tint = tint;
            this.ink = ink;
        }
    }

    /**
     * A new box starts with empty piece lists; callers fix the metrics first and then add pieces,
     * and add never changes the metrics.
     */
    private MathBoxes(float width, float ascent, float descent) {
        this.width = width;
        this.ascent = ascent;
        this.descent = descent;
    }

    /**
     * For example, ascent 16, descent 4 and scale 0.5 give a height of 10.
     */
    public float height() {
        return (ascent + descent) * scale;
    }

    public float scaledWidth() {
        return width * scale;
    }

    /** The math of latex at size px (display or inline style), or null when it does not parse. */
    public static MathBoxes of(String latex, float size, boolean display, LayoutHints hints) {
        // A non-empty error list skips parsing entirely; either that or a null parse makes the
        // whole result null.
        ParseResult parsed = MathModel.errors(latex).isEmpty() ? MathModel.cachedParse(latex) : null;
        if (parsed == null) {
            return null;
        }
        MathBoxes box = row(parsed.nodes, size, display, hints);
        // Scale only ever shrinks the math: width 400 with maxLineWidth 300 gives 0.75. A zero
        // width is left alone, so there is no division by zero.
        if (hints.maxLineWidth != null && box.width > hints.maxLineWidth && box.width > 0f) {
            box.scale = hints.maxLineWidth / box.width;
        }
        return box;
    }

    static MathBoxes text(String text, float size) {
        // Width is estimated per code point: a full size for a wide one, 0.55 of size otherwise,
        // so "ab" at 20 px is 22 px wide with ascent 16 and descent 4. codePointAt and charCount
        // make a surrogate pair count once.
        float w = 0f;
        for (int i = 0; i < text.length(); ) {
            int cp = text.codePointAt(i);
            w += size * (TextMeasure.isWide(cp) ? 1f : 0.55f);
            i += Character.charCount(cp);
        }
        MathBoxes box = new MathBoxes(w, size * 0.8f, size * 0.2f);
        // Empty text still gets an ascent and a descent, so it keeps a line's height while adding
        // no glyph.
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
        // All parts share baseline 0, so the width is their sum and the ascent and descent are
        // their maxima. An empty list gives a box of zero size.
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
        // Each piece is copied into a new array, so shifting this box later never changes the
        // part's own lists; the glyph size g[2] is kept as it is.
        for (int i = 0; i < part.glyphs.size(); i++) {
            float[] g = part.glyphs.get(i);
            glyphs.add(new float[] {g[0] + x, g[1] + y, g[2]});
            texts.add(part.texts.get(i));
        }
        for (float[] r : part.rules) {
            rules.add(new float[] {r[0] + x, r[1] + y, r[2], r[3]});
        }
        for (Frame f : part.frames) {
            frames.add(new Frame(f.x + x, f.top + y, f.inset, f.stroke, f.content, f.shapes, f.background, f.tint, f.ink));
        }
    }

    /** content framed with inset all round: shapes in tint over background, the content in ink (nulls: none, the math's colour). */
    static MathBoxes frame(MathBoxes content, float inset, float stroke, List<ShapeKind> shapes, Long background, Long tint, Long ink) {
        // The inset widens the box on both sides and adds once above and once below the content.
        MathBoxes box = new MathBoxes(content.width + inset * 2f, content.ascent + inset, content.descent + inset);
        // The frame sits at x 0 and at the box's top, so the frame box fills the whole new box.
        box.frames.add(new Frame(0f, -box.ascent, inset, stroke, content, new ShapeKindSet(shapes), background, tint, ink));
        return box;
    }

    /** The colour LaTeX or an \enclose attribute names, or null. */
    static Long color(Object name) {
        // A null name gives null, and so does any name for which ColorNames.parse returns null.
        Integer argb = name != null ? ColorNames.parse(name.toString()) : null;
        return argb != null ? ColorOps.fromArgb(argb) : null;
    }

    /** base with over centred above it and under centred below it, at 0.7 of size. */
    static MathBoxes stack(MathBoxes base, Node over, Node under, float size, LayoutHints hints) {
        MathBoxes up = over != null ? node(over, size * 0.7f, false, hints) : null;
        MathBoxes down = under != null ? node(under, size * 0.7f, false, hints) : null;
        // Base, over and under are each centred on the widest of the three.
        float w = Math.max(base.width, Math.max(up != null ? up.width : 0f, down != null ? down.width : 0f));
        float gap = size * 0.1f;
        // For example, at size 20 with base ascent 16 and an over part of ascent 8 and descent 2:
        // the gap is 2, so the ascent is 16 + 2 + 2 + 8 = 28.
        float a = base.ascent + (up != null ? gap + up.descent + up.ascent : 0f);
        float d = base.descent + (down != null ? gap + down.ascent + down.descent : 0f);
        MathBoxes box = new MathBoxes(w, a, d);
        box.add(base, (w - base.width) / 2f, 0f);
        if (up != null) {
            // The over part's baseline sits one gap plus its own descent above the base's top.
            box.add(up, (w - up.width) / 2f, -base.ascent - gap - up.descent);
        }
        if (down != null) {
            box.add(down, (w - down.width) / 2f, base.descent + gap + down.ascent);
        }
        return box;
    }

    static MathBoxes node(Node node, float size, boolean display, LayoutHints hints) {
        // Rule thickness never drops below 1 px, and the math axis sits a quarter of size above
        // the baseline; at size 20 that gives rule 1.2 and axis 5.
        float rule = Math.max(1f, size * 0.06f);
        float axis = size * 0.25f;
        if (node instanceof GroupNode) {
            return row(((GroupNode) node).children, size, display, hints);
        }
        if (node instanceof RowNode) {
            return row(((RowNode) node).children, size, display, hints);
        }
        if (node instanceof FractionNode) {
            // Display fractions keep the full size and inline ones shrink to 0.75; both parts are
            // laid out in inline style.
            float inner = display ? size : size * 0.75f;
            MathBoxes num = node(((FractionNode) node).numerator, inner, false, hints);
            MathBoxes den = node(((FractionNode) node).denominator, inner, false, hints);
            float gap = size * 0.15f;
            float w = Math.max(num.width, den.width) + size * 0.2f;
            // Example at size 20 in display style, with numerator and denominator of ascent 16 and
            // descent 4: gap 3, numBase = -(5 + 0.6 + 3 + 4) = -12.6 and denBase = -5 + 0.6 + 3 +
            // 16 = 14.6, giving ascent 28.6 and descent 18.6.
            float numBase = -(axis + rule / 2f + gap + num.descent);
            float denBase = -axis + rule / 2f + gap + den.ascent;
            MathBoxes box = new MathBoxes(w, -numBase + num.ascent, denBase + den.descent);
            box.add(num, (w - num.width) / 2f, numBase);
            box.add(den, (w - den.width) / 2f, denBase);
            // The bar is centred on the axis and spans the full width, which leaves 0.1 of size on
            // either side of the wider part.
            box.rules.add(new float[] {0f, -axis - rule / 2f, w, rule});
            return box;
        }
        if (node instanceof RadicalNode || node instanceof OptionalArgumentNode) {
            // \sqrt[degree]{radicand} (the parser's OptionalArgumentNode) and RadicalNode
            Node under = node instanceof RadicalNode ? ((RadicalNode) node).radicand : ((OptionalArgumentNode) node).content;
            Node index = node instanceof RadicalNode ? ((RadicalNode) node).degree : ((OptionalArgumentNode) node).degree;
            MathBoxes radicand = node(under, size, display, hints);
            // The degree is set at 0.55 of size, in inline style.
            MathBoxes degree = index != null ? node(index, size * 0.55f, false, hints) : null;
            float sign = size * 0.6f;
            // The degree pushes everything right only by the amount it extends past 0.4 of the
            // sign's width. At size 20, a degree 10 wide gives a lead of 10 - 4.8 = 5.2.
            float lead = degree != null ? Math.max(0f, degree.width - sign * 0.4f) : 0f;
            // The bar sits three rule thicknesses above the radicand, and the ascent adds one more
            // rule so the bar fits inside the box.
            float top = radicand.ascent + rule * 3f;
            MathBoxes box = new MathBoxes(lead + sign + radicand.width + size * 0.1f, top + rule, radicand.descent);
            MathBoxes mark = text("\u221a", size);
            box.add(mark, lead, 0f);
            // The bar starts at the sign's right edge and runs 0.1 of size past the radicand.
            box.rules.add(new float[] {lead + sign, -top - rule, radicand.width + size * 0.1f, rule});
            box.add(radicand, lead + sign, 0f);
            if (degree != null) {
                // The degree starts at the left edge, with its baseline raised to 0.55 of the bar
                // height.
                box.add(degree, 0f, -top * 0.55f);
            }
            return box;
        }
        if (node instanceof SuperNode) {
            // A SuperNode carries only a superscript and a SubNode only a subscript; scripts copes
            // with either one missing.
            return scripts(node(((SuperNode) node).base, size, display, hints), ((SuperNode) node).sup, null, size, hints);
        }
        if (node instanceof SubNode) {
            return scripts(node(((SubNode) node).base, size, display, hints), null, ((SubNode) node).sub, size, hints);
        }
        if (node instanceof ScriptNode) {
            ScriptNode script = (ScriptNode) node;
            return stack(node(script.base, size, display, hints), script.over, script.under, size, hints);
        }
        if (node instanceof ArrowNode) {
            ArrowNode arrow = (ArrowNode) node;
            return stack(text(arrow.arrow.symbol, size), arrow.over, arrow.under, size, hints);
        }
        if (node instanceof AccentNode) {
            AccentType accent = ((AccentNode) node).accent;
            MathBoxes base = node(((AccentNode) node).base, size, display, hints);
            if (accent == AccentType.CANCEL || accent == AccentType.BCANCEL || accent == AccentType.XCANCEL) {
                // \cancel strikes up, \bcancel down, \xcancel both
                List<ShapeKind> strikes = new ArrayList<>();
                if (accent != AccentType.BCANCEL) {
                    strikes.add(ShapeKind.RISING_DIAGONAL);
                }
                if (accent != AccentType.CANCEL) {
                    strikes.add(ShapeKind.FALLING_DIAGONAL);
                }
                // With no inset, the strike lines span exactly the content box.
                return frame(base, 0f, rule, strikes, null, null, null);
            }
            if (accent == AccentType.OVERLINE || accent == AccentType.UNDERLINE) {
                boolean over = accent == AccentType.OVERLINE;
                // Three rule thicknesses are added above for an overline or below for an
                // underline, and the rule lies on that outer edge.
                MathBoxes box = new MathBoxes(base.width, base.ascent + (over ? rule * 3f : 0f), base.descent + (over ? 0f : rule * 3f));
                box.add(base, 0f, 0f);
                box.rules.add(new float[] {0f, over ? -box.ascent : box.descent - rule, base.width, rule});
                return box;
            }
        }
        if (node instanceof TypedContentNode) {
            // \boxed and \fbox
            return frame(row(((TypedContentNode) node).content, size, display, hints), size * 0.25f, rule,
                    Collections.singletonList(ShapeKind.RECTANGLE), null, null, null);
        }
        if (node instanceof ColorNode) {
            // \enclose{notations}[mathcolor="..." mathbackground="..."]{content}
            ColorNode enclose = (ColorNode) node;
            List<ShapeKind> shapes = new ArrayList<>();
            // Every notation is cast to NamedColor. Its shape kinds are gathered in order, with
            // duplicates kept.
            for (Object notation : enclose.notations) {
                shapes.addAll(((NamedColor) notation).shapes);
            }
            // mathcolor serves as both tint and ink, so it colours the lines and the content
            // alike; a missing or unknown colour falls back to the math colour.
            Long tint = color(enclose.attributes.get("mathcolor"));
            return frame(row(enclose.content, size, display, hints), size * 0.2f, rule, shapes, color(enclose.attributes.get("mathbackground")),
                    tint, tint);
        }
        if (node instanceof ColorBoxNode) {
            // \colorbox{background}{content}, \fcolorbox{frame}{background}{content}
            ColorBoxNode box = (ColorBoxNode) node;
            // Only \fcolorbox has a frame colour, so only it gets a rectangle; the content keeps
            // the math colour because ink is null.
            return frame(row(box.content, size, display, hints), size * 0.25f, rule, box.frame != null
                    ? Collections.singletonList(ShapeKind.RECTANGLE) : Collections.emptyList(), color(box.background),
                    color(box.frame), null);
        }
        if (node instanceof ColorTextNode) {
            // With no shapes and no inset, only the ink changes, and the box keeps the content's
            // size.
            return frame(row(((ColorTextNode) node).content, size, display, hints), 0f, rule, Collections.emptyList(), null, null,
                    color(((ColorTextNode) node).color));
        }
        if (node instanceof WrappedContentNode || node instanceof BoxedContentNode || node instanceof FramedContentNode) {
            // \phantom takes the content's size, \vphantom its height, \hphantom its width; none is shown
            MathBoxes content = row(((MathNode) node).children(), size, display, hints);
            // A BoxedContentNode keeps only the height, a FramedContentNode only the width, and a
            // WrappedContentNode both. The content's pieces are never added, so nothing is drawn.
            return node instanceof BoxedContentNode ? new MathBoxes(0f, content.ascent, content.descent)
                    : new MathBoxes(content.width, node instanceof FramedContentNode ? 0f : content.ascent,
                    node instanceof FramedContentNode ? 0f : content.descent);
        }
        if (node instanceof VerticalEdgeNode) {
            // \smash[t], \smash[b], \smash: the content shown, its height above, below or both counted as none
            VerticalEdge edge = ((VerticalEdgeNode) node).edge;
            MathBoxes content = row(((VerticalEdgeNode) node).content, size, display, hints);
            // BOTTOM keeps the ascent and TOP keeps the descent, while any other edge zeroes both;
            // the content is still added and drawn in every case.
            MathBoxes box = new MathBoxes(content.width, edge == VerticalEdge.BOTTOM ? content.ascent : 0f,
                    edge == VerticalEdge.TOP ? content.descent : 0f);
            box.add(content, 0f, 0f);
            return box;
        }
        if (node instanceof LapNode) {
            // \mathllap reaches left of its place, \mathrlap right, \mathclap both ways; none takes width
            LapNode lap = (LapNode) node;
            MathBoxes content = row(lap.content, size, display, hints);
            MathBoxes box = new MathBoxes(0f, content.ascent, content.descent);
            // The width is 0 for every kind. LLAP shifts the content a full width left, CLAP
            // shifts it half a width, and any other kind leaves it starting at the origin.
            box.add(content, lap.kind == LapKind.LLAP ? -content.width : lap.kind == LapKind.CLAP ? -content.width / 2f : 0f, 0f);
            return box;
        }
        if (node instanceof SpaceNode) {
            // The width is the em count times size, so 0.5 em at 20 px is 10 px, with no height.
            return new MathBoxes(((SpaceNode) node).width.em * size, 0f, 0f);
        }
        if (node instanceof LargeOpNode) {
            LargeOpNode op = (LargeOpNode) node;
            // The hinted operator size applies only in display style; the limits or scripts are
            // still laid out from size.
            float opSize = display && hints.bigOpHeightHint != null ? hints.bigOpHeightHint : size;
            MathBoxes symbol = text(SymbolTable.operatorText(op.name), opSize);
            // Limits go over and under for LIMITS, or for AUTO in display style; otherwise they
            // sit beside the operator as scripts.
            boolean limits = op.limits == LimitsMode.LIMITS || op.limits == LimitsMode.AUTO && display;
            if (!limits) {
                return scripts(symbol, op.sup, op.sub, size, hints);
            }
            return stack(symbol, op.sup, op.sub, size, hints);
        }
        if (node instanceof DelimitedNode) {
            DelimitedNode delimited = (DelimitedNode) node;
            MathBoxes content = row(delimited.content, size, display, hints);
            // Delimiters are drawn at the content's full height but never smaller than size.
            // Content with ascent 30 and descent 10 gives text size 40, so each delimiter box has
            // ascent 32 and descent 8.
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
            // Only a matrix has an environment name; arrays and tabulars use "", which matches no
            // delimiter.
            String env = node instanceof MatrixNode ? ((MatrixNode) node).environment : "";
            // The first letter picks the delimiter: p gives parentheses, b brackets and v bars,
            // and any other start gives the bare grid.
            String open = env.startsWith("p") ? "(" : env.startsWith("b") ? "[" : env.startsWith("v") ? "|" : null;
            if (open == null) {
                return grid;
            }
            List<MathBoxes> parts = new ArrayList<>();
            // Here the delimiters are exactly as tall as the grid, with no minimum, unlike the
            // DelimitedNode case.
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
                // The cell's nodes are copied into a new list, so removing leading rules below
                // leaves the parsed nodes unchanged.
                List<Node> content = new ArrayList<>(cell instanceof GroupNode ? ((GroupNode) cell).children : Collections.singletonList(cell));
                // Leading EmptyCommandNode, ClineNode and SpaceNode nodes are stripped. A space
                // makes no line, an EmptyCommandNode makes a line over all columns, and a
                // ClineNode makes one over its 1-based columns, converted to 0-based.
                while (!content.isEmpty() && (content.get(0) instanceof EmptyCommandNode || content.get(0) instanceof ClineNode
                        || content.get(0) instanceof SpaceNode)) {
                    Node rule = content.remove(0);
                    if (rule instanceof EmptyCommandNode) {
                        // Integer.MAX_VALUE stands for the last column and is clamped when the
                        // rules are placed.
                        lines.add(new HLineInfo(r, 0, Integer.MAX_VALUE));
                    } else if (rule instanceof ClineNode) {
                        lines.add(new HLineInfo(r, ((ClineNode) rule).first - 1, ((ClineNode) rule).last - 1));
                    }
                }
                MathBoxes box = row(content, size, false, hints);
                // widths grows by one entry when a row first reaches a column index, so rows may
                // differ in length and the grid is as wide as its longest row.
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
        // columnX holds each column's left edge, with the gap included: widths 10 and 20 at size
        // 20 (gap 16) give 0, 26 and 62.
        float[] columnX = new float[widths.size() + 1];
        for (int c = 0; c < widths.size(); c++) {
            columnX[c + 1] = columnX[c] + widths.get(c) + gap;
        }
        float height = 0f;
        float[] rowTop = new float[rows.size() + 1];
        float[] baseline = new float[rows.size()];
        for (int r = 0; r < cells.size(); r++) {
            // Every row is at least one text line tall, 0.8 of size above and 0.2 below, even when
            // it is empty.
            float a = size * 0.8f, d = size * 0.2f;
            for (MathBoxes cell : cells.get(r)) {
                a = Math.max(a, cell.ascent);
                d = Math.max(d, cell.descent);
            }
            // Baselines and row tops are measured down from the grid top, and each row is padded
            // by lead above and below.
            baseline[r] = height + lead + a;
            height += lead * 2f + a + d;
            rowTop[r + 1] = height;
        }
        // The grid's middle is placed on the math axis: height 60 at size 20 gives ascent 35 and
        // descent 25.
        float top = height / 2f + size * 0.25f;
        // The trailing gap is dropped and 0.2 of size is added, 0.1 on each side. With the example
        // widths that is 62 - 16 + 4 = 50, and a grid with no columns gets width 0.
        MathBoxes box = new MathBoxes(Math.max(0f, columnX[widths.size()] - gap + size * 0.2f), top, height - top);
        for (int r = 0; r < cells.size(); r++) {
            for (int c = 0; c < cells.get(r).size(); c++) {
                MathBoxes cell = cells.get(r).get(c);
                box.add(cell, size * 0.1f + columnX[c] + (widths.get(c) - cell.width) / 2f, baseline[r] - top);
            }
        }
        float rule = Math.max(1f, size * 0.06f);
        for (HLineInfo line : lines) {
            // Columns are clamped to the grid, and a line whose clamped range is empty, such as
            // one in a grid with no columns, is skipped.
            int first = Math.max(0, line.startCol), last = Math.min(widths.size() - 1, line.endCol);
            if (first <= last) {
                // The rule is centred on its row's top edge. When it reaches the last column its
                // width drops the trailing gap less 0.2 of size, so a full line in the example is
                // 62 - 12 = 50, the grid's width.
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
        // The superscript's baseline is raised at least 0.4 of size, or further so that its middle
        // reaches the base's top. Base ascent 16 at size 20 with a script ascent of 11.2 gives
        // -max(8, 10.4) = -10.4.
        float upBase = up != null ? -Math.max(size * 0.4f, base.ascent - up.ascent * 0.5f) : 0f;
        // The subscript is lowered at least 0.2 of size, or further so that its middle reaches the
        // base's bottom.
        float downBase = down != null ? Math.max(size * 0.2f, base.descent + down.ascent * 0.5f) : 0f;
        // Both scripts start at the base's right edge, so only the wider of the two adds width.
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
        // Moves from the top-left corner down to the baseline by the scaled ascent, and passes
        // this box's own scale on to every piece.
        draw((k31) scope, x, y + ascent * scale, color, scale);
    }

    /** Draws the pieces with the origin at (x, baseline), sizes times scale: frames through their ShapeDrawer. */
    void draw(k31 scope, float x, float baseline, long color, float scale) {
        // One paint serves every glyph; only its text size changes, set per glyph to the piece
        // size times scale.
        NativeCanvas canvas = scope.getDrawContext().getCanvas();
        AndroidPaint paint = PaintFactory.create();
        paint.setColor(color);
        for (int i = 0; i < glyphs.size(); i++) {
            float[] g = glyphs.get(i);
            ((android.graphics.Paint) paint.androidPaint).setTextSize(g[2] * scale);
            canvas.drawText(texts.get(i), x + g[0] * scale, baseline + (g[1] - g[2] * 0.8f) * scale, paint);
        }
        for (float[] r : rules) {
            // Rules are filled rectangles in the math colour at full alpha, drawn with source-over
            // blending.
            scope.drawRect(color, OffsetValues.pack(x + r[0] * scale, baseline + r[1] * scale), SizeValues.pack(r[2] * scale, r[3] * scale),
                    1f, Fill.INSTANCE, BlendModes.SrcOver);
        }
        for (Frame f : frames) {
            MathBoxes content = f.content;
            // A frame's content uses the frame's own ink when set, and the colour passed in
            // otherwise.
            long ink = f.ink != null ? f.ink : color;
            // The drawer calls this with the content's top-left corner; adding the scaled ascent
            // gives the baseline, and the outer scale is reused.
            PathStyle drawContent = new PathStyle((qm1) (s, left, top) -> {
                content.draw((k31) s, (Float) left, (Float) top + content.ascent * scale, ink, scale);
                return kotlin.Unit.INSTANCE;
            });
            // The drawer gets the frame box's size, the content plus the inset on each side, all
            // scaled. The background is wrapped only when present, and the tint falls back to the
            // colour passed in.
            new ShapeDrawer(f.background != null ? new oc0(f.background) : null, (content.width + f.inset * 2f) * scale,
                    (content.ascent + content.descent + f.inset * 2f) * scale, drawContent, f.inset * scale, f.stroke * scale, f.shapes,
                    f.tint != null ? f.tint : color).c(scope, x + f.x * scale, baseline + f.top * scale);
        }
    }
}
