/*
 * Parses chart source one line at a time into a ChartModel and passes the model to a layout and
 * render pipeline. resolveFont sorts each trimmed line into one kind and updates the model to
 * match: a comment, a skinparam block, an axis, a legend, stack or orientation option, a series,
 * or a label: value pair. It returns a diagnostics snapshot or an error result. resolveDefault
 * ends parsing, and resolveSpan hands each span to the WrapperHelper built in the constructor.
 * That helper is wired to the model's snapshot and diagnostics methods, a MediaRenderer layout and
 * this parser's render method. computePoint and computeY map data values into pixel positions
 * inside a Bounds.
 */
package unnamed;

import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class ChartParser implements TextStyleProvider
{
    /**
     * Collects the title, labels, values, axes, options and skin parameters while lines are
     * parsed; the pipeline's snapshot actions are bound to this same instance, so parsing and
     * rendering share it.
     */
    public final ChartModel model;

    public final DiagramScope scope;

    public final WrapperHelper pipeline;

    /**
     * Starts as EmptyMapHolder.INSTANCE; the constructor derives state from the value this field
     * holds at that moment.
     */
    public Map properties;

    public RenderConfig state;

    public final FontSpec titleFont = new FontSpec("sans-serif", 14.0f, 8);

    public final FontSpec axisFont = new FontSpec("sans-serif", 12.0f, 8);

    public final FontSpec labelFont = new FontSpec("sans-serif", 11.0f, 12);

    public ChartParser(ChartKind type, ComponentFactory query, DiagramTheme configuration) {
        // Throws a NullPointerException when configuration is null, before any field is assigned.
        configuration.getClass();
        this.model = new ChartModel(type);
        MediaRenderer framework = new MediaRenderer(query);
        this.scope = ScopeFactory.create(configuration);
        this.properties = EmptyMapHolder.INSTANCE;
        // Has to come after the scope and properties assignments because it reads both fields.
        this.state = BoundsFactory.create(this.scope, this.properties);
        // The first two dispatchers bind the model's snapshot and diagnosticsSnapshot methods, so
        // the pipeline reads the very model that resolveFont fills.
        ActionDispatcher snapshotAction = new ActionDispatcher(0, this.model, ChartModel.class, "snapshot", "snapshot()Lcom/hrm/diagram/core/ir/XYChartIR;", 0, 0, 7);
        ActionDispatcher diagnosticsAction = new ActionDispatcher(0, this.model, ChartModel.class, "diagnosticsSnapshot", "diagnosticsSnapshot()Ljava/util/List;", 0, 0, 8);
        // The MediaRenderer built from query is reachable only through this layout dispatcher.
        LayoutDispatcher layoutAction = new LayoutDispatcher(3, framework, MediaRenderer.class, "layout", "layout(Lcom/hrm/diagram/layout/LaidOutDiagram;Lcom/hrm/diagram/core/ir/XYChartIR;Lcom/hrm/diagram/core/layout/LayoutOptions;)Lcom/hrm/diagram/layout/LaidOutDiagram;", 0, 0, 26);
        DiagramRenderer6 renderAction = new DiagramRenderer6(2, this, ChartParser.class, "render", "render(Lcom/hrm/diagram/core/ir/XYChartIR;Lcom/hrm/diagram/layout/LaidOutDiagram;)Ljava/util/List;", 0, 0, 9);
        this.pipeline = new WrapperHelper(snapshotAction, diagnosticsAction, layoutAction, renderAction, null, 112);
    }

    /**
     * A Linear x axis places the point by its value between xAxis.min and xAxis.max; any other
     * axis type puts it at the centre of slot dataIndex, each slot groupWidth wide. The y position
     * comes from computeY in both cases.
     */
    public static final Point2 computePoint(MediaData data, Bounds bounds, float groupWidth, double axisMax, double axisMin, int dataIndex, double xValue, double yValue) {
        Point2 origin = bounds.origin;
        AxisSpec mermaidAxis = data.xAxis;
        AxisType mermaidAxisType = mermaidAxis.type;
        if (mermaidAxisType == AxisType.Linear) {
            float curveX;
            if (mermaidAxisType != AxisType.Linear) {
                curveX = (dataIndex + 0.5f) * groupWidth + origin.x;
                computeY(axisMax, axisMin, bounds, 0.0);
            } else {
                // A missing min defaults to 0 and a missing max to 1, so an axis with neither set
                // maps x over [0, 1].
                Double axisMinValue = mermaidAxis.min;
                double xMin;
                if (axisMinValue != null) {
                    xMin = axisMinValue;
                } else {
                    xMin = 0.0;
                }
                Double axisMaxValue = data.xAxis.max;
                double fallbackRange = 1.0;
                double xDivisor = (axisMaxValue != null ? axisMaxValue.doubleValue() : 1.0) - xMin;
                Double xDiv = xDivisor;
                // A zero range is replaced by fallbackRange so there is no division by zero; with
                // min = max = 3, x = 5 gives (5 - 3) / 1 = 2, which the clamp turns into 1.
                if (xDivisor == 0.0) {
                    xDiv = null;
                }
                // Clamping pins x values outside the axis to the left or right edge. Example: min
                // 0, max 10, x 5, width 200 and origin.x 20 give 0.5 * 200 + 20 = 120.
                double safeXRange = NumberUtil.clamp((xValue - xMin) / (xDiv != null ? xDiv.doubleValue() : fallbackRange), 0.0, 1.0);
                double originX = origin.x;
                curveX = (float) (bounds.size.width * safeXRange + originX);
            }
            float curveY = computeY(axisMax, axisMin, bounds, yValue);
            return new Point2(curveX, curveY);
        }
        // Category placement: dataIndex 2 with groupWidth 40 and origin.x 10 gives (2 + 0.5) * 40
        // + 10 = 110, the middle of the third slot.
        float curveX = (dataIndex + 0.5f) * groupWidth + origin.x;
        float curveY = computeY(axisMax, axisMin, bounds, yValue);
        return new Point2(curveX, curveY);
    }

    /**
     * Maps y linearly from [minY, maxY] onto the bounds' height, measured upward from
     * bounds.bottom(), so a larger value gets a smaller pixel y.
     */
    public static final float computeY(double maxY, double minY, Bounds bounds, double y) {
        double yRange = maxY - minY;
        Double yDiv = yRange;
        // Equal min and max would divide by zero, so the range falls back to 1.
        if (yRange == 0.0) {
            yDiv = null;
        }
        double maxRange = (yDiv != null ? yDiv.doubleValue() : 1.0);
        // The clamp puts values below minY on the bottom edge and values above maxY on the top
        // edge. Example: min 0, max 100, y 25, height 200 and bottom 300 give 300 - 200 * 0.25 =
        // 250.
        double safeYRange = NumberUtil.clamp((y - minY) / maxRange, 0.0, 1.0);
        double pixelHeight = bounds.size.height;
        return (float) (bounds.bottom() - pixelHeight * safeYRange);
    }

    @Override
    public final ScopedResult resolveSpan(ScopeInput bindings, long parsed, boolean isFinal)
    {
        // Rejects a null bindings argument, then hands the whole span to the pipeline built in the
        // constructor.
        bindings.getClass();
        return this.pipeline.loadBitmap(bindings, parsed, isFinal);
    }

    @Override
    public final DiagramResult resolveFont(String content)
    {
        // content must not be null. The diagnostics collector is reset before any check, so every
        // return path, including lines that are ignored, starts from a reset collector.
        content.getClass();
        ChartModel model = this.model;
        SkinParamHandler skinParams = model.skinParams;
        Map options = model.options;
        MultiHolder diagnostics = model.diagnostics;
        diagnostics.reset();
        String trimmed = StringUtils.trim(content).toString();
        String text = null;
        // Blank lines and lines that start with a single quote or // count as comments and leave
        // the model untouched.
        if (trimmed.length() == 0) {
            return diagnostics.createSnapshotState();
        }
        if (StringUtils2.startsWith(trimmed, String.valueOf("'"), false)) {
            return diagnostics.createSnapshotState();
        }
        if (StringUtils2.startsWith(trimmed, String.valueOf("//"), false)) {
            return diagnostics.createSnapshotState();
        }
        String block = skinParams.openBlock;
        Pair pair;
        // While a skinparam block is open, every line except a lone } goes to handleBlockLine
        // before any keyword check, so a line such as title X inside a block is not read as a
        // title; } closes the block.
        if (block != null) {
            if (trimmed.equals("}")) {
                skinParams.openBlock = null;
                return diagnostics.createSnapshotState();
            }
            String block2 = skinParams.openBlock;
            block2.getClass();
            return skinParams.handleBlockLine(block2, trimmed);
        }
        // Lines starting with skinparam skip every chart keyword and go straight to
        // skinParams.handle at the end of the method.
        if (!StringUtils2.startsWith(trimmed, "skinparam", true)) {
            // A bare chart-type keyword carries no data and is accepted silently; a series line
            // needs the keyword, a space and arguments, which is checked further down.
            if (trimmed.equalsIgnoreCase("chart") || trimmed.equalsIgnoreCase("bar") || trimmed.equalsIgnoreCase("line") || trimmed.equalsIgnoreCase("scatter")) {
                return diagnostics.createSnapshotState();
            }
            if (StringUtils2.startsWith(trimmed, "title ", true)) {
                String maybeTitle = StringHelpers.textAfter(trimmed, ' ', trimmed);
                // An empty remainder stores null rather than an empty title.
                model.title = maybeTitle.length() > 0 ? maybeTitle : text;
                return diagnostics.createSnapshotState();
            }
            // x-axis and h-axis mean the same thing, as do y-axis and v-axis; the trimmed
            // remainder goes to the model to be parsed.
            if (StringUtils2.startsWith(trimmed, "x-axis ", true)) {
                String string = StringUtils.substringAfter(trimmed, ' ', trimmed);
                string = StringUtils.trim(string).toString();
                model.setXAxis(string);
                return diagnostics.createSnapshotState();
            }
            if (StringUtils2.startsWith(trimmed, "h-axis ", true)) {
                String string2 = StringUtils.substringAfter(trimmed, ' ', trimmed);
                string2 = StringUtils.trim(string2).toString();
                model.setXAxis(string2);
                return diagnostics.createSnapshotState();
            }
            if (StringUtils2.startsWith(trimmed, "y-axis ", true)) {
                String string3 = StringUtils.substringAfter(trimmed, ' ', trimmed);
                string3 = StringUtils.trim(string3).toString();
                model.setYAxis(string3);
                return diagnostics.createSnapshotState();
            }
            if (StringUtils2.startsWith(trimmed, "v-axis ", true)) {
                String string3 = StringUtils.substringAfter(trimmed, ' ', trimmed);
                string3 = StringUtils.trim(string3).toString();
                model.setYAxis(string3);
                return diagnostics.createSnapshotState();
            }
            // Only the four positions are stored. Any other word falls out of the switch into the
            // later checks, so legend off reaches the hide check below instead of being rejected
            // here.
            if (StringUtils2.startsWith(trimmed, "legend ", true)) {
                String string4 = StringHelpers.textAfter(trimmed, ' ', trimmed);
                string4 = string4.toLowerCase(Locale.ROOT);
                string4.getClass();
                switch (string4) {
                    case "bottom":
                    case "left":
                    case "right":
                    case "top": {
                        options.put("plantuml.chart.legend", string4);
                        return diagnostics.createSnapshotState();
                    }
                    default:
                        break;
                }
            }
            if (trimmed.equalsIgnoreCase("hide legend") || trimmed.equalsIgnoreCase("legend off")) {
                options.put("plantuml.chart.legend", "none");
                return diagnostics.createSnapshotState();
            }
            // A value other than grouped or stacked here, or other than horizontal or vertical for
            // orientation, falls through and ends as the invalid-line error unless the line also
            // holds a label: value pair.
            if (StringUtils2.startsWith(trimmed, "stackMode ", true)) {
                String string5 = StringHelpers.textAfter(trimmed, ' ', trimmed);
                string5 = string5.toLowerCase(Locale.ROOT);
                string5.getClass();
                switch (string5) {
                    case "grouped":
                    case "stacked": {
                        options.put("plantuml.chart.stackMode", string5);
                        return diagnostics.createSnapshotState();
                    }
                    default:
                        break;
                }
            }
            if (StringUtils2.startsWith(trimmed, "orientation ", true)) {
                String string5 = StringHelpers.textAfter(trimmed, ' ', trimmed);
                string5 = string5.toLowerCase(Locale.ROOT);
                string5.getClass();
                switch (string5) {
                    case "horizontal":
                    case "vertical": {
                        options.put("plantuml.chart.orientation", string5);
                        return diagnostics.createSnapshotState();
                    }
                    default:
                        break;
                }
            }
            // A series line returns addSeries' result directly instead of a snapshot, so addSeries
            // decides between success and error. The keyword needs a space after it, so line: 5
            // does not match here and is parsed as a label instead.
            if (StringUtils2.startsWith(trimmed, "bar ", true)) {
                String string6 = StringUtils.substringAfter(trimmed, ' ', trimmed);
                string6 = StringUtils.trim(string6).toString();
                return model.addSeries(ChartKind.Bar, string6);
            }
            if (StringUtils2.startsWith(trimmed, "line ", true)) {
                String string6 = StringUtils.substringAfter(trimmed, ' ', trimmed);
                string6 = StringUtils.trim(string6).toString();
                return model.addSeries(ChartKind.Line, string6);
            }
            if (StringUtils2.startsWith(trimmed, "scatter ", true)) {
                String string6 = StringUtils.substringAfter(trimmed, ' ', trimmed);
                string6 = StringUtils.trim(string6).toString();
                return model.addSeries(ChartKind.Scatter, string6);
            }
            // "label: value" lines, the value may carry a trailing '%'
            int colon = StringUtils.indexOf(trimmed, ':', 0, 6);
            // The colon must be neither the first nor the last character, so :5 and a: are
            // rejected. Example: Apples: 42% yields the label Apples and the value 42.0 once the
            // percent sign is stripped.
            if (colon > 0 && colon != trimmed.length() - 1) {
                String prefix = trimmed.substring(0, colon);
                prefix = StringUtils.trim(prefix).toString();
                prefix = ChartModel.normalizeLabel(prefix);
                // A label that is blank after normalizeLabel, or a value that does not parse as a
                // number, leaves pair null and leads to the error below.
                if (!StringUtils.isBlank(prefix)) {
                    String rawValue = trimmed.substring(colon + 1);
                    rawValue = StringUtils.trim(rawValue).toString();
                    rawValue = StringUtils.removeSuffix(rawValue, "%");
                    Double valueOrNull = NumberParsing.parseDoubleOrNull(rawValue);
                    if (valueOrNull != null) {
                        pair = new Pair(prefix, valueOrNull);
                    } else {
                        pair = null;
                    }
                } else {
                    pair = null;
                }
            } else {
                pair = null;
            }
            if (pair != null) {
                String text1 = (String) pair.first;
                double second = ((Number) pair.second).doubleValue();
                // Labels and values are appended together, so index i of labels names index i of
                // values.
                List list = model.labels;
                list.add(text1);
                List list2 = model.values;
                Double boxed = second;
                list2.add(boxed);
                return diagnostics.createSnapshotState();
            }
            // Any line that no branch accepts is reported through diagnostics.primary with code
            // PLANTUML-E022, and the message quotes the trimmed line.
            DiagramNodeResult result = diagnostics.createError("Invalid PlantUML chart line '" + trimmed + "'", "PLANTUML-E022");
            return ((SourceInfo) diagnostics.primary).report(result);
        }
        return skinParams.handle(trimmed);
    }

    @Override
    public final DiagramResult resolveDefault(boolean isStarted)
    {
        ChartModel model = this.model;
        DiagramResult result;
        MultiHolder diagnostics;
        DiagramNodeResult error;
        // A true flag yields the current diagnostics snapshot; false reports a missing closing
        // delimiter, using the same PLANTUML-E022 code as invalid lines.
        if (isStarted) {
            diagnostics = model.diagnostics;
            result = diagnostics.createSnapshotState();
            return result;
        } else {
            diagnostics = model.diagnostics;
            error = diagnostics.createError("Missing chart closing delimiter", "PLANTUML-E022");
            SourceInfo source = (SourceInfo) diagnostics.primary;
            result = source.report(error);
            return result;
        }
    }
}
