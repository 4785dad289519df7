/*
 * Adds one fallback to ReflectiveRef: kind 12, with a TimeSeriesDiagram receiver and ClusterBatch
 * plus LayoutResult arguments, draws the gantt chart through render, and other cases fall back to
 * the parent. render appends commands to a DrawingBuilder in painting order, looks up boxes from
 * the layout by id and takes colours from the diagram scope. stepOf picks the tick spacing, format
 * turns tick times into labels, and weekdayOf and two are their helpers. All times are epoch
 * milliseconds read as UTC.
 */
package unnamed;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.TextStyle;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A two-argument function reference (receiver::name, see {@link ReflectiveRef}). Kind 12 is the
 * Mermaid gantt's render (IR, layout -> draw commands), which {@link TimeSeriesDiagram} keeps no
 * method for: it draws here from the gantt IR ({@link ClusterBatch}) and the time layout's boxes
 * (title, axis, section rows, task bars and labels): the background, title, tick lines with
 * labels in the axisFormat every tickInterval (or a step fitted to the span), alternating section
 * bands, the tasks (done / active / crit colouring, milestones as diamonds, "vert" tasks as
 * vertical markers) with their labels.
 */
public class FunctionRef2 extends ReflectiveRef {
    /**
     * One day in milliseconds; all whole-day and week arithmetic below works in multiples of it.
     */
    private static final long DAY = 86400000L;
    /**
     * Matches a count, optional spaces and a unit with an optional plural s, for example "2 weeks"
     * or "15minute"; stepOf ignores any text that does not match.
     */
    private static final Pattern INTERVAL = Pattern.compile("^(\\d+)\\s*(millisecond|second|minute|hour|day|week|month)s?$");

    public FunctionRef2(int arity, Object receiver, Class owner, String name, String signature, int flags, int extraFlags, int kind) {
        super(arity, receiver, owner, name, signature, flags, extraFlags, kind);
    }

    @Override
    protected Object fallback(Object[] args) {
        if (this.kind == 12 && this.receiver instanceof TimeSeriesDiagram && args.length == 2 && args[0] instanceof ClusterBatch
                && args[1] instanceof LayoutResult) {
            return render((TimeSeriesDiagram) this.receiver, (ClusterBatch) args[0], (LayoutResult) args[1]);
        }
        return super.fallback(args);
    }

    public static List render(TimeSeriesDiagram diagram, ClusterBatch ir, LayoutResult laid) {
        DrawingBuilder out = new DrawingBuilder();
        DiagramScope scope = diagram.scope;
        List<Integer> palette = scope.palette;
        // The background goes first so that everything later paints over it; without bounds no
        // background is drawn.
        if (laid.bounds != null) {
            out.add(new FillRectCommand(laid.bounds, scope.background, 0f, 0));
        }
        Bounds title = laid.nodeBox("title");
        if (title != null && ir.title != null) {
            out.add(PlantUmlPipelines.text(ir.title, title.origin, diagram.titleFont, scope.text, 6));
        }
        Bounds axis = laid.nodeBox("axis");
        // Without an axis box or overall bounds, only the background and title are drawn: no
        // ticks, section bands or tasks.
        if (axis == null || laid.bounds == null) {
            return out.build();
        }
        // The span is at least 1 ms, so the scale never divides by zero even when start equals
        // end.
        long span = Math.max(1L, ir.range.end - ir.range.start);
        // k is pixels per millisecond: a 600 px axis over 10 days (864000000 ms) gives about
        // 6.9e-7.
        float k = axis.width() / span;
        // Tick lines run from the axis bottom down to 16 px above the drawing's bottom edge.
        float bottom = laid.bounds.bottom() - 16f;
        StrokeStyle thin = new StrokeStyle(0.5f, null, "butt", "miter");
        String format = ir.style.get("gantt.axisFormat");
        // Without an axisFormat setting, labels show year-month-day with zero padding.
        String shown = format != null ? format : "%Y-%m-%d";
        // A label needs its own width and a little room before the next tick starts.
        float labelWidth = DiagramTextMeasurer.INSTANCE.create(format(ir.range.start, shown), diagram.axisFont, null).width + 8f;
        // The label at the range start stands in for all labels; its width over k, rounded up, is
        // the least time between ticks, so an 88 px label at 6.9e-7 px/ms needs about 1.27e8 ms,
        // roughly 1.5 days.
        long step = stepOf(ir.style.get("gantt.tickInterval"), span, shown, (long) Math.ceil(labelWidth / k));
        // Week ticks fall on the week's first day (the weekday setting, Sunday by default; epoch day 0 was a Thursday).
        long offset = step % (7 * DAY) == 0 ? Math.floorMod(weekdayOf(ir.style.get("gantt.weekday")) - 4, 7) * DAY : 0L;
        // Other steps of whole days count from the first midnight of the span.
        long first = offset == 0L && step % DAY == 0 ? Math.floorDiv(ir.range.start + DAY - 1, DAY) * DAY
                : Math.floorDiv(ir.range.start - offset + step - 1, step) * step + offset;
        // With the default Sunday, offset is floorMod(7 - 4, 7) = 3 days, so weekly ticks fall on
        // epoch days 3, 10, 17 and so on, all Sundays; first is the earliest tick at or after the
        // range start, and ticks stop once they pass the range end.
        for (long t = first; t <= ir.range.end; t += step) {
            // x grows from the axis' left edge by k for each millisecond past the range start.
            float x = axis.left() + (t - ir.range.start) * k;
            out.add(new StrokePathCommand(PlantUmlPipelines.polyline(List.of(new Point2(x, axis.bottom()), new Point2(x, bottom))), thin,
                    scope.grid, 1));
            out.add(new TextShape(format(t, shown), new Point2(x, axis.centerY()), diagram.axisFont, scope.text,
                    null, HAlign.Center, VerticalAlignment.Middle, 6, 0f));
        }
        int sectionIndex = 0;
        for (Object o : ir.sections) {
            SectionEntry s = (SectionEntry) o;
            Bounds row = laid.nodeBox(s.id);
            if (row == null) {
                continue;
            }
            // Bands cycle through the palette by section index; a section with no row box is
            // skipped before the index advances, so the next section takes its colour.
            int color = palette.get(Math.floorMod(sectionIndex++, palette.size()));
            // The colour's RGB is kept and its alpha set to 0x26 (38 of 255, about 15%), so the
            // bands stay faint behind the bars.
            out.add(new FillRectCommand(row, (color & 0x00FFFFFF) | 0x26000000, 0f, 2));
            // The section name sits 4 px inside the band's left edge, centred vertically.
            out.add(new TextShape(s.label.text, new Point2(row.left() + 4f, row.centerY()), diagram.noteFont, scope.text, null, HAlign.Start,
                    VerticalAlignment.Middle, 6, 0f));
        }
        String lastSection = null;
        int color = palette.isEmpty() ? scope.axis : palette.get(0);
        // Task colours follow trackId: counting starts at -1, so the first trackId takes palette
        // index 0, each change of trackId moves to the next colour, and a task with no trackId
        // keeps the current one.
        sectionIndex = -1;
        for (Object o : ir.tasks) {
            TimeElement e = (TimeElement) o;
            if (e.trackId != null && !e.trackId.equals(lastSection)) {
                lastSection = e.trackId;
                sectionIndex++;
                color = palette.isEmpty() ? scope.axis : palette.get(Math.floorMod(sectionIndex, palette.size()));
            }
            Bounds bar = laid.nodeBox(e.id);
            Bounds label = laid.nodeBox(e.id + ":label");
            // Tags are matched as substrings of the tags value's text; a missing value becomes
            // "null" and matches none of them.
            String tags = String.valueOf(e.payload.get("gantt.tags"));
            boolean crit = tags.contains("crit");
            boolean done = tags.contains("done");
            boolean active = tags.contains("active");
            // A label is drawn even when its task has no bar box, because this happens before the
            // bar check.
            if (label != null) {
                out.add(new TextShape(e.label.text, new Point2(label.left(), label.centerY()), diagram.labelFont, scope.text,
                        Float.valueOf(label.width()), HAlign.Start, VerticalAlignment.Middle, 6, 0f));
            }
            if (bar == null) {
                continue;
            }
            int fill = color;
            // crit replaces the section colour with the palette's last entry, or with a fixed
            // colour when the palette is empty.
            if (crit) {
                fill = palette.isEmpty() ? 0xFFD32F2F : palette.get(palette.size() - 1);
            }
            // done then mixes the fill with the grid colour at 0.6, and otherwise active mixes it
            // with the background at 0.45; done wins when both tags are present.
            if (done) {
                fill = BitmapColorHelper.mix(fill, scope.grid, 0.6f);
            } else if (active) {
                fill = BitmapColorHelper.mix(fill, scope.background, 0.45f);
            }
            Object kind = e.payload.get("gantt.kind");
            // A vert task is a 2 px vertical line at its bar's left edge, running from the axis
            // bottom to the same lower limit as the tick lines.
            if ("vert".equals(kind)) {
                float x = bar.left();
                out.add(new StrokePathCommand(PlantUmlPipelines.polyline(List.of(new Point2(x, axis.bottom()), new Point2(x, bottom))),
                        new StrokeStyle(2f, null, "butt", "miter"), fill, 7));
            } else if ("milestone".equals(kind)) {
                // A milestone is a diamond inside its bar box, filled and then outlined in the
                // fill mixed with the text colour at 0.4.
                out.add(new FillPathCommand(ShapePaths.diamond(bar), fill, 4));
                out.add(new StrokePathCommand(ShapePaths.diamond(bar), new StrokeStyle(1f, null, "butt", "miter"),
                        BitmapColorHelper.mix(fill, scope.text, 0.4f), 5));
            } else {
                // An ordinary task is a filled rectangle, then an outline in the fill mixed with
                // the text colour at 0.4.
                out.add(new FillRectCommand(bar, fill, 3f, 3));
                out.add(new StrokeRectCommand(bar, new StrokeStyle(1f, null, "butt", "miter"), BitmapColorHelper.mix(fill, scope.text, 0.4f),
                        3f, 5));
            }
        }
        return out.build();
    }

    /**
     * The tick step: the tickInterval setting ("1day", "2weeks", ...), else one fitted to about 12
     * ticks over the span, no finer than the finest unit the format shows (a day for a date) and
     * no shorter than least (the time a label's width covers).
     */
    static long stepOf(String interval, long span, String format, long least) {
        if (interval != null) {
            Matcher m = INTERVAL.matcher(interval.trim());
            if (m.matches()) {
                // A count of zero becomes 1, so "0day" means one day.
                long n = Math.max(1, Long.parseLong(m.group(1)));
                switch (m.group(2)) {
                    case "millisecond":
                        return n;
                    case "second":
                        return n * 1000L;
                    case "minute":
                        return n * 60000L;
                    case "hour":
                        return n * 3600000L;
                    case "day":
                        return n * DAY;
                    case "week":
                        return n * 7 * DAY;
                    default:
                        // month is taken as 30 days, so "2months" gives 60 days.
                        return n * 30 * DAY;
                }
            }
        }
        long unit = format.matches("(?s).*%[-_0]?[SL].*") ? 1000L : format.matches("(?s).*%[-_0]?M.*") ? 60000L
                : format.matches("(?s).*%[-_0]?[HIp].*") ? 3600000L : DAY;
        // Ticks are never finer than the format can tell apart, whatever the label width allows.
        least = Math.max(least, unit);
        // Candidate steps from one second up to 365 days, tried smallest first.
        long[] steps = {1000L, 60000L, 3600000L, 6 * 3600000L, DAY, 7 * DAY, 30 * DAY, 91 * DAY, 365 * DAY};
        for (long s : steps) {
            // Below a week a label may need a few days: as many whole days as it covers.
            long step = s == DAY && least > DAY && least < 7 * DAY ? (least + DAY - 1) / DAY * DAY : s;
            // Between one and seven days, the day candidate becomes least rounded up to whole
            // days, so 1.5 days becomes 2. The first candidate at least as long as least giving 12
            // or fewer ticks wins: a 90-day span with least one day rejects 1 day (90 ticks) and
            // takes 7 days (90 / 7 = 12 by integer division).
            if (step >= least && span / step <= 12) {
                return step;
            }
        }
        // When no candidate fits, such as a span beyond about 12 × 365 days, span / 12 gives
        // roughly 12 ticks, but the step is never below least.
        return Math.max(least, span / 12);
    }

    /** An epoch-millisecond time (UTC) in a strftime-style format (%Y %y %m %d %e %b %B %a %A %H %I %M %S %L %p %j %%). */
    static String format(long time, String format) {
        // Floor division keeps times before the epoch correct: -1 ms becomes second -1 plus 999
        // ms.
        LocalDateTime t = LocalDateTime.ofEpochSecond(Math.floorDiv(time, 1000L), (int) Math.floorMod(time, 1000L) * 1000000, ZoneOffset.UTC);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < format.length(); i++) {
            char c = format.charAt(i);
            // A % at the very end of the format is copied literally.
            if (c != '%' || i + 1 >= format.length()) {
                sb.append(c);
                continue;
            }
            char f = format.charAt(++i);
            // A padding flag (-, _ or 0) is skipped and has no other effect, so %-d still pads to
            // two digits.
            if ((f == '-' || f == '_' || f == '0') && i + 1 < format.length()) {
                f = format.charAt(++i);
            }
            switch (f) {
                case 'Y':
                    sb.append(t.getYear());
                    break;
                case 'y':
                    sb.append(two(t.getYear() % 100));
                    break;
                case 'm':
                    sb.append(two(t.getMonthValue()));
                    break;
                case 'd':
                    sb.append(two(t.getDayOfMonth()));
                    break;
                case 'e':
                    sb.append(t.getDayOfMonth());
                    break;
                case 'b':
                    // Month and weekday names are always in English, whatever the default locale.
                    sb.append(t.getMonth().getDisplayName(TextStyle.SHORT, Locale.ENGLISH));
                    break;
                case 'B':
                    sb.append(t.getMonth().getDisplayName(TextStyle.FULL, Locale.ENGLISH));
                    break;
                case 'a':
                    sb.append(t.getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.ENGLISH));
                    break;
                case 'A':
                    sb.append(t.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.ENGLISH));
                    break;
                case 'H':
                    sb.append(two(t.getHour()));
                    break;
                case 'I':
                    // 12-hour clock: hour 0 shows 12 and hour 13 shows 01.
                    sb.append(two(t.getHour() % 12 == 0 ? 12 : t.getHour() % 12));
                    break;
                case 'M':
                    sb.append(two(t.getMinute()));
                    break;
                case 'S':
                    sb.append(two(t.getSecond()));
                    break;
                case 'L':
                    // Milliseconds are always three digits, so 7 ms shows as 007.
                    sb.append(String.format(Locale.ROOT, "%03d", t.getNano() / 1000000));
                    break;
                case 'p':
                    sb.append(t.getHour() < 12 ? "AM" : "PM");
                    break;
                case 'j':
                    sb.append(String.format(Locale.ROOT, "%03d", t.getDayOfYear()));
                    break;
                case '%':
                    sb.append('%');
                    break;
                default:
                    // An unknown specifier is kept with its %, so %Q stays %Q; a skipped padding
                    // flag is not restored.
                    sb.append('%').append(f);
                    break;
            }
        }
        return sb.toString();
    }

    /** 1 (Monday) .. 7 (Sunday) for a weekday name; Sunday when none. */
    static int weekdayOf(String name) {
        if (name != null) {
            for (java.time.DayOfWeek d : java.time.DayOfWeek.values()) {
                // Only full English day names match, case-insensitively, so "monday" gives 1; an
                // abbreviation such as "mon" falls through to Sunday.
                if (d.name().equalsIgnoreCase(name.trim())) {
                    return d.getValue();
                }
            }
        }
        return 7;
    }

    private static String two(int v) {
        // Pads to two digits only; values of 100 or more print in full.
        return v < 10 ? "0" + v : String.valueOf(v);
    }
}
