/*
 * Builds a PieModel from pie chart source one line at a time and hands drawing to a pipeline.
 * resolveFont sorts each trimmed line into one of these: a comment or blank line, a skinparam
 * block or line, the pie keyword, a title, a legend setting, or else a slice "label : value
 * [color]". A slice is appended to the model's entries, and its color goes into the properties
 * map. resolveDefault reports a missing closing delimiter, and resolveSpan forwards to the
 * pipeline. That pipeline is wired to the model's snapshots, the chart renderer's layout and a
 * render step. arcPath, pointOnArc and parseColor are static geometry and color helpers.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class PieParser implements TextStyleProvider {
    public final PieModel model;
    public final PieSettings settings;
    public final WrapperHelper pipeline;
    public final FontSpec titleFont;
    public final FontSpec labelFont;

    public PieParser(ComponentFactory registry, DiagramTheme theme) {
        // A null theme throws NullPointerException before any state is built.
        theme.getClass();
        this.model = new PieModel();
        this.settings = DotIrBuilder.createSettings(theme);
        ChartRenderer renderer = new ChartRenderer(registry);
        // The pipeline steps are bound to this exact model and renderer instance, so every
        // snapshot sees all lines parsed so far.
        this.pipeline = new WrapperHelper(
                new DiagramFactory(0, this.model, PieModel.class, "snapshot", "snapshot()Lcom/hrm/diagram/core/ir/PieIR;", 0, 0, 25),
                new DiagramFactory(0, this.model, PieModel.class, "diagnosticsSnapshot", "diagnosticsSnapshot()Ljava/util/List;", 0, 0, 26),
                new LayoutDispatcher(3, renderer, ChartRenderer.class, "layout", "layout(Lcom/hrm/diagram/layout/LaidOutDiagram;Lcom/hrm/diagram/core/ir/PieIR;Lcom/hrm/diagram/core/layout/LayoutOptions;)Lcom/hrm/diagram/layout/LaidOutDiagram;", 0, 0, 19),
                new DiagramRenderer6(2, this, PieParser.class, "render", "render(Lcom/hrm/diagram/core/ir/PieIR;Lcom/hrm/diagram/layout/LaidOutDiagram;)Ljava/util/List;", 0, 0, 2),
                null,
                112);
        this.titleFont = new FontSpec("sans-serif", 14.0f, 8);
        this.labelFont = new FontSpec("sans-serif", 12.0f, 12);
    }

    @Override
    public final DiagramResult resolveFont(String line) {
        line.getClass();
        PieModel m = this.model;
        ArrayList<PieEntry> entries = m.entries;
        Map<String, String> properties = m.properties;
        SkinParser skin = m.skin;
        MultiHolder context = m.context;
        // The counter advances before any early return, so blank and comment lines are counted
        // too.
        context.incrementCounter();
        PieSlice slice;
        String trimmed = StringUtils.trim(line).toString();
        if (trimmed.length() == 0 || StringUtils2.startsWith(trimmed, "'", false) || StringUtils2.startsWith(trimmed, "//", false))
            return context.createSnapshotState();
        String block = skin.openBlock;
        // While a skinparam block is open, every line except the closing brace goes to the block
        // parser, so keywords and slices inside it are not recognized.
        if (block != null) {
            if (trimmed.equals("}")) {
                skin.openBlock = null;
                return context.createSnapshotState();
            }
            String b = skin.openBlock;
            b.getClass();
            return skin.parseBlockLine(b, trimmed);
        }
        if (StringUtils2.startsWith(trimmed, "skinparam", true))
            return skin.parseSkinparam(trimmed);
        if (trimmed.equalsIgnoreCase("pie"))
            return context.createSnapshotState();
        // Keeps the text after the first space as the title; e.g. "title Sales" sets "Sales".
        if (StringUtils2.startsWith(trimmed, "title ", true)) {
            String stripped = MapUtils.substringAfterOrDefault(trimmed, ' ', trimmed);
            m.title = stripped.length() > 0 ? stripped : null;
            return context.createSnapshotState();
        }
        if (StringUtils2.startsWith(trimmed, "legend ", true)) {
            String loc = MapUtils.substringAfterOrDefault(trimmed, ' ', trimmed).toLowerCase(Locale.ROOT);
            loc.getClass();
            // Only these four positions are accepted. Another word, such as "legend center", falls
            // through to slice parsing and is reported as an invalid slice unless it holds a
            // usable colon.
            if (ArrayUtil.listOf(new String[]{"left", "right", "top", "bottom"}).contains(loc)) {
                properties.put("plantuml.chart.legend", loc);
                return context.createSnapshotState();
            }
        }
        if (trimmed.equalsIgnoreCase("hide legend") || trimmed.equalsIgnoreCase("legend off")) {
            properties.put("plantuml.chart.legend", "none");
            return context.createSnapshotState();
        }
        slice = null;
        int idx = StringUtils.indexOf(trimmed, ':', 0, 6);
        // The colon must be neither the first nor the last character, so ":5" and "Cats:" are
        // rejected.
        if (idx > 0 && idx != trimmed.length() - 1) {
            String lhs = FormatTemplates.substring(0, idx, trimmed);
            String rhs = FormatUtils.substringFrom(idx, 1, trimmed);
            // An optional "color ; label" prefix before the colon, e.g. "#ff0000 ; Apples" or
            // "red;Apples", puts an explicit color in group 1 and the label in group 2; without it
            // the whole left side is the label.
            Pattern regex = Pattern.compile("^(#[A-Za-z0-9_]+|[A-Za-z]+)\\s*;\\s*(.+)$");
            regex.getClass();
            lhs.getClass();
            Matcher matcher = regex.matcher(lhs);
            matcher.getClass();
            RegexMatch argb = !matcher.matches() ? null : new MatchData(matcher, lhs);
            sj3 rawLabel = argb != null
                    ? new sj3(((GroupList) argb.getGroups()).get(1), ((GroupList) argb.getGroups()).get(2))
                    : new sj3(null, lhs);
            CompiledPattern splitter = new CompiledPattern("\\s+");
            ArrayList<Object> rest = new ArrayList<>();
            // Blank tokens from the whitespace split are dropped, so the first kept token is the
            // value.
            for (Object o : (Iterable) splitter.split(rhs, 0)) {
                if (!StringUtils.isBlank((String) o))
                    rest.add(o);
            }
            String first = (String) CollectionKt.firstOrNull(rest);
            // A trailing % is removed before parsing, so "42%" and "42" both give 42.0; a missing
            // or unparseable value leaves this null and the line is rejected.
            Double valueParsed = null;
            if (first != null)
                valueParsed = NumberParsing.parseDoubleOrNull(StringUtils.removeSuffix(first, "%"));
            // First further token that is a '#' color or a purely alphabetic color name
            String implicitColor = null;
            for (Object o : (Iterable) CollectionKt.drop(rest, 1)) {
                String token = (String) o;
                boolean alphabetic = true;
                if (!StringUtils2.startsWith(token, "#", false)) {
                    for (int i = 0; i < token.length(); i++) {
                        if (!Character.isLetter(token.charAt(i))) {
                            alphabetic = false;
                            break;
                        }
                    }
                }
                if (!alphabetic)
                    continue;
                implicitColor = token;
                break;
            }
            // Strips surrounding whitespace (the space before the colon), double quotes, then single
            // quotes, then whitespace. An empty result rejects the line.
            String labelText = StringUtils.trim(StringUtils.removeSurrounding(StringUtils.removeSurrounding(
                    StringUtils.trim((String) rawLabel.b).toString(), "\""), "'")).toString();
            if (labelText.length() != 0 && valueParsed != null) {
                String c = (String) rawLabel.a;
                // The prefix color wins over a color token; e.g. "red;A : 5 #00ff00" gets red.
                slice = new PieSlice(valueParsed, labelText, c != null ? c : implicitColor);
            }
        }
        if (slice == null) {
            // Every line that reaches this point without a slice, including unknown keywords, is
            // reported with this message and code.
            DiagramNodeResult error = context.createError("Invalid PlantUML pie slice line '" + trimmed + "'", "PLANTUML-E021");
            return ((SourceInfo) context.primary).report(error);
        }
        // The index is the list size before adding, so the third slice's color is stored under
        // plantuml.chart.sliceColor.2.
        int index = entries.size();
        entries.add(new PieEntry(new TextLabel(slice.label), slice.value));
        String color = slice.color;
        if (color != null)
            properties.put("plantuml.chart.sliceColor." + index, color);
        return context.createSnapshotState();
    }

    @Override
    public final ScopedResult resolveSpan(ScopeInput input, long start, boolean op) {
        input.getClass();
        return this.pipeline.loadBitmap(input, start, op);
    }

    @Override
    public final DiagramResult resolveDefault(boolean b) {
        // When b is false, input ended without the closing delimiter, which is reported with the
        // same code as slice errors.
        PieModel m = this.model;
        if (b)
            return m.context.createSnapshotState();
        MultiHolder context = m.context;
        DiagramNodeResult err = context.createError("Missing @endpie closing delimiter", "PLANTUML-E021");
        return ((SourceInfo) context.primary).report(err);
    }

    /**
     * Builds a wedge path: from the center to the arc point at angle deltaLen, then along the
     * circle of the given radius to angle derivative, in radians.
     */
    public static PathShape arcPath(Point2 center, float radius, double deltaLen, double derivative) {
        ArrayList<PathSegment> out = new ArrayList<>();

        out.add(new MoveTo(center));
        Point2 startPt = pointOnArc(center, radius, deltaLen);

        out.add(new LineTo(startPt));

        double dir;
        // The sweep can run either way; a negative dir also makes step and h negative, so the
        // control points follow the reversed tangent.
        if (derivative >= deltaLen) {
            dir = 1.0d;
        } else {
            dir = -1.0d;
        }

        double rem = derivative - deltaLen;

        // Approximate the arc with cubic curves of at most a quarter turn each
        while (dir * rem > 1.0E-6d) {
            double maxStep = 1.5707963267948966d;
            // E.g. a sweep from 0 to pi emits two quarter-turn curves; the 1e-6 threshold stops
            // the loop once the remainder is negligible.
            double step = Math.min(dir * rem, maxStep) * dir;
            double cur = deltaLen + step;
            // 4/3 * tan(theta / 4) is the usual cubic control length for a circular arc of angle
            // theta; a quarter turn gives about 0.552 times the radius.
            double h = Math.tan((cur - deltaLen) / ((double) 4)) * ((double) 4 / (double) 3);
            Point2 c = pointOnArc(center, radius, deltaLen);
            Point2 e = pointOnArc(center, radius, cur);

            // Each control point offsets an end point along the circle's tangent there, (-sin a,
            // cos a) at the start and (sin b, -cos b) at the end, scaled by h and the radius.
            double m1 = (-Math.sin(deltaLen)) * h;
            double m2 = Math.cos(deltaLen) * h;
            double m3 = Math.sin(cur) * h;
            double m4 = (-Math.cos(cur)) * h;

            float r = radius;
            float cx1 = c.x + (float) (m1 * ((double) r));
            float cy1 = c.y + (float) (m2 * ((double) r));
            float cx2 = e.x + (float) (m3 * ((double) r));
            float cy2 = e.y + (float) (m4 * ((double) r));
            Point2 b = new Point2(cx1, cy1);
            Point2 d = new Point2(cx2, cy2);

            out.add(new CurveTo(b, d, e));
            rem = derivative - cur;
            deltaLen = cur;
        }
        // The path always ends with the EmptySegment marker after the last curve.
        out.add(EmptySegment.INSTANCE);
        return new PathShape(out);
    }

    /**
     * Returns null for null, blank, unknown names and malformed hex; names and hex are matched
     * after trimming and lower-casing.
     */
    public static ColorFormat parseColor(String text) {
        if (text == null)
            return null;
        CharSequence base = StringUtils.trim(text);
        String lower = base.toString();
        if (lower == null)
            return null;
        String norm = lower.toLowerCase(Locale.ROOT);
        norm.getClass();
        if (norm.length() == 0)
            return null;
        if (!StringUtils2.startsWith(norm, "#", false)) {
            switch (norm) {
                case "red":
                    return new ColorFormat(-1754827);
                case "green":
                case "lime":
                    return new ColorFormat(-12345273);
                case "blue":
                    return new ColorFormat(-14776091);
                case "yellow":
                    return new ColorFormat(-141259);
                case "orange":
                    return new ColorFormat(-291840);
                case "white":
                    return new ColorFormat(-1);
                case "black":
                    return new ColorFormat(-16777216);
                case "gray":
                case "grey":
                    return new ColorFormat(-8875876);
                case "purple":
                    return new ColorFormat(-7461718);
            }
            return null;
        }
        String hex = StringUtils.removePrefix(norm, "#");
        // The short form doubles each digit, e.g. "#f80" becomes 0xFF8800 with opaque alpha; an
        // invalid digit returns null.
        if (hex.length() == 3) {
            try {
            char c0 = hex.charAt(0);
            char c1 = hex.charAt(0);
            StringBuilder rBuf = new StringBuilder();
            rBuf.append(c0);
            rBuf.append(c1);
            CharUtils.checkRadix(16);
            int r = Integer.parseInt(rBuf.toString(), 16) << 16;

            char c2 = hex.charAt(1);
            char c3 = hex.charAt(1);
            StringBuilder gBuf = new StringBuilder();
            gBuf.append(c2);
            gBuf.append(c3);
            CharUtils.checkRadix(16);
            int g = Integer.parseInt(gBuf.toString(), 16) << 8;

            char c4 = hex.charAt(2);
            char c5 = hex.charAt(2);
            StringBuilder bBuf = new StringBuilder();
            bBuf.append(c4);
            bBuf.append(c5);
            CharUtils.checkRadix(16);
            int b = Integer.parseInt(bBuf.toString(), 16);
            return new ColorFormat(r | g | b | 0xFF000000);
            } catch (NumberFormatException ex) {
                return null;
            }
        }
        // Six digits get an opaque alpha. Eight digits are kept as they are, so the first two
        // digits become the alpha byte, e.g. "#80ff0000" keeps alpha 0x80. Any other length
        // returns null.
        if (hex.length() != 6) {
            if (hex.length() == 8) {
                Long l = StringUtils2.parseLong(16, hex);
                if (l != null) {
                    return new ColorFormat((int) l.longValue());
                }
            }
        } else {
            Number num = StringUtils2.parseNumber(16, hex);
            if (num != null) {
                return new ColorFormat(num.intValue() | 0xFF000000);
            }
        }
        return null;
    }

    /**
     * Returns center + midX * (cos midY, sin midY), with midY as an angle in radians and midX as
     * the radius; e.g. midY 0 gives the point midX to the right of center.
     */
    public static Point2 pointOnArc(Point2 center, float midX, double midY) {
        double otherCy = center.y;
        double sinMidY = Math.sin(midY);
        float sx = (float) ((Math.cos(midY) * ((double) midX)) + center.x);
        float sy = (float) ((sinMidY * ((double) midX)) + otherCy);

        return new Point2(sx, sy);
    }
}
