/*
 * Parses chart source fragments into the inherited ChartBuilder fields. Axis specs become AxisSpec
 * values whose parts are mirrored onto the builder's flat axis fields, and series specs become
 * ChartSeries appended to the series list. Failures come back through the diagnostics holder
 * rather than as exceptions, so the caller decides whether to go on after a bad line.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * A chart being collected (PlantUML bar/line/scatter charts, Mermaid pie): title, x and y axis
 * (title or "[a, b, c]" categories), series, "label: value" entries (labels, values, and slices
 * as (label, value) pairs), settings (options) and diagnostics. The title, settings, diagnostics,
 * series, values and axis values live in {@link ChartBuilder} (the names the PlantUML chart
 * snapshot reads; diagram2); labels is ChartBuilder's categories list.
 */
public class ChartModel extends ChartBuilder {
    public final ChartKind kind;
    public final SkinParamHandler skinParams = new SkinParamHandler(this.options, this.diagnostics);
    /**
     * Same list object as categories, not a copy: superclass fields are initialized before this
     * one, so adding to either list is seen through both names.
     */
    public final ArrayList labels = this.categories;
    public final ArrayList slices = new ArrayList();
    /**
     * Both axes start as empty specs, with no title, range or categories, until setXAxis or
     * setYAxis replaces them.
     */
    public AxisSpec xAxis = new AxisSpec(null, null, null, null);
    public AxisSpec yAxis = new AxisSpec(null, null, null, null);

    public ChartModel(ChartKind kind) {
        super(kind);
        this.kind = kind;
    }

    public final void setXAxis(String spec) {
        // Overwrites every mirrored field, even with null when the new spec lacks a title or
        // range, so the last axis line wins completely.
        this.xAxis = axis(spec);
        this.xAxisTitle = this.xAxis.title;
        this.xMin = this.xAxis.min;
        this.xMax = this.xAxis.max;
        this.xAxisLabels = this.xAxis.categories;
    }

    public final void setYAxis(String spec) {
        // Unlike setXAxis, this copies no categories, so a bracketed list in a y spec is kept only
        // in yAxis and xAxisLabels is left untouched.
        this.yAxis = axis(spec);
        this.yAxisTitle = this.yAxis.title;
        this.yMin = this.yAxis.min;
        this.yMax = this.yAxis.max;
    }

    /** An axis from "Title", "[a, b, c]", "Title [a, b]" or "Title min --> max". */
    static AxisSpec axis(String spec) {
        String s = DgText.trim(spec);
        List categories = new ArrayList();
        int open = s.indexOf('[');
        int close = s.lastIndexOf(']');
        // Only the first '[' and the last ']' count. The text between them is split on commas,
        // with blank items skipped and quotes removed, and the spec is then cut back to what
        // precedes '[', so any text after ']' is discarded.
        if (open >= 0 && close > open) {
            for (String part : s.substring(open + 1, close).split(",")) {
                String p = DgText.trim(part);
                if (!p.isEmpty()) {
                    categories.add(normalizeLabel(p));
                }
            }
            s = DgText.trim(s.substring(0, open));
        }
        Float min = null, max = null;
        int arrow = s.indexOf("-->");
        // A range needs text before the arrow (arrow > 0): the last word before it becomes min and
        // everything after it becomes max, and an unreadable number silently gives null. For
        // example, "Sales 0 --> 100" gives min 0 and max 100.
        if (arrow > 0) {
            String[] head = DgText.trim(s.substring(0, arrow)).split("\\s+");
            min = DgNumbers.toFloatOrNull(head[head.length - 1]);
            max = DgNumbers.toFloatOrNull(DgText.trim(s.substring(arrow + 3)));
            // The title is what precedes the min token: for "Sales 0 --> 100", lastIndexOf("0") in
            // "Sales 0 " cuts the text back to "Sales". A lone "0 --> 100" leaves an empty title.
            s = head.length > 1 ? DgText.trim(s.substring(0, s.substring(0, arrow).lastIndexOf(head[head.length - 1]))) : "";
        }
        // An empty title becomes null; the category list is never null, just empty when there were
        // no brackets.
        return new AxisSpec(s.isEmpty() ? null : normalizeLabel(s), min, max, categories);
    }

    /** A series "[Name] [v1, v2, ...]": its values; an unreadable series gives a diagnostic. */
    public final DiagramResult addSeries(ChartKind kind, String spec) {
        // For example, "Revenue [1, 2.5, 3]" adds a series named Revenue with the values 1.0, 2.5
        // and 3.0, while "[4, 5]" adds one with a null name.
        int open = spec.indexOf('[');
        int close = spec.lastIndexOf(']');
        // Missing or reversed brackets fail before anything is added.
        if (open < 0 || close < open) {
            return ((ResultSink) this.diagnostics.sink).fail(this.diagnostics.createError("Invalid chart series '" + spec + "'", "PLANTUML-E022"));
        }
        List vals = new ArrayList();
        for (String part : spec.substring(open + 1, close).split(",")) {
            String p = DgText.trim(part);
            if (p.isEmpty()) {
                continue;
            }
            Float f = DgNumbers.toFloatOrNull(p);
            // One bad number fails the whole series, and since the add happens only after the
            // loop, no partial series is left behind.
            if (f == null) {
                return ((ResultSink) this.diagnostics.sink).fail(this.diagnostics.createError("Invalid number '" + p + "' in chart series",
                        "PLANTUML-E022"));
            }
            // Values are parsed as Float and then widened, so they keep only float precision: 0.1
            // is stored as about 0.10000000149.
            vals.add(Double.valueOf(f.doubleValue()));
        }
        String name = normalizeLabel(DgText.trim(spec.substring(0, open)));
        this.series.add(new ChartSeries(kind, name.isEmpty() ? null : name, vals));
        return this.diagnostics.createSnapshotState();
    }

    /** A label without surrounding quotes. */
    public static String normalizeLabel(String label) {
        // Strips one matching pair of double or single quotes after trimming. Mismatched quotes
        // stay, so "\"a'" is returned unchanged, while "\"\"" becomes empty.
        String t = DgText.trim(label);
        if (t.length() >= 2 && (t.startsWith("\"") && t.endsWith("\"") || t.startsWith("'") && t.endsWith("'"))) {
            return t.substring(1, t.length() - 1);
        }
        return t;
    }
}
