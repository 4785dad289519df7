/*
 * Turns Gantt or Timing diagram source into diagram results, one line at a time, and draws the
 * parts of the timeline. The constructor creates only the builder that matches the diagram type.
 * resolveFont sends each source line to that builder: Gantt lines are parsed right here into
 * GanttBuilder state, and Timing lines go to TimingBuilder.parse. resolveDefault finishes the
 * diagram once the input has ended. Rendering goes through the WrapperHelper built in the
 * constructor, which lays out with ImageRenderer and draws through render. The static helpers turn
 * element attributes into strokes, colours, labels and x positions, and drawTicks and drawNote add
 * shapes to a DrawingBuilder.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

public final class TimelineRenderer implements TextStyleProvider{
    public final DiagramType diagramType;

    /**
     * Non-null only when diagramType is Gantt, and the Gantt branches assert this before they use
     * it.
     */
    public final GanttBuilder ganttBuilder;
    /**
     * Non-null only when diagramType is Timing, so for any other type both builders are null.
     */
    public final TimingBuilder timingBuilder;

    public final DefaultStyle theme;
    /**
     * The top byte of this ARGB literal is 0xFF, so the background is fully opaque.
     */
    public final int backgroundColor;

    public final WrapperHelper renderer;

     public final TextStyle titleFont = new TextStyle("sans-serif", 14f, 8);
     public final TextStyle labelFont = new TextStyle("sans-serif", 12f, 8);
     /**
      * noteFont is the font drawNote uses, and its third argument differs from the two label
      * fonts.
      */
     public final TextStyle noteFont = new TextStyle("sans-serif", 12f, 12);

    /**
     * The casts are needed because WrapperHelper takes Kotlin function types:
     * imageRenderer::layout is its layout step and this::render its drawing step. The two
     * RenderCallback instances differ only by index, 0 and 1, and 112 is passed through as given.
     */
    public TimelineRenderer(final DiagramType diagramType, ComponentFactory bitmapFactory, final DiagramTheme diagramTheme) {
        this.diagramType = diagramType;
        this.ganttBuilder = diagramType == DiagramType.Gantt ? new GanttBuilder() : null;
        this.timingBuilder = diagramType == DiagramType.Timing ? new TimingBuilder(): null;

        this.theme = LayoutMetricsFactory.create(diagramTheme);
        this.backgroundColor = 0xFFD32F2F;

        final ImageRenderer imageRenderer = new ImageRenderer(bitmapFactory);
        renderer = new WrapperHelper(new RenderCallback(this, 0), new RenderCallback(this, 1), (kotlin.jvm.functions.Function3<LayoutResult, DiagramData2, LayoutOptions, Object>) imageRenderer::layout, (kotlin.jvm.functions.Function2<ImageAction, LaidOutDiagram, Object>) this::render, null, 112);
    }

    /**
     * The "gantt.style" attribute is lowercased in the root locale, so matching ignores case:
     * "Bold" gives width 2.2. "critical" gives 2.0, "dashed" gives width 1.2 with a 5-on, 3-off
     * dash pattern, and a missing or unknown value gives the plain 1.0 stroke.
     */
    public static StrokeStyle strokeStyle(TimeElement element) {
        final String style = (String) element.attributes.get("gantt.style");
        final String lowercase = style != null ? style.toLowerCase(Locale.ROOT) : null;
        if (lowercase == null) {
            return new StrokeStyle(1.0F, null, 14);
        }

        if ("critical".equals(lowercase)) {
            return new StrokeStyle(2.0F, null, 14);
        }

        if ("bold".equals(lowercase)) {
            return new StrokeStyle(2.2F, null, 14);
        }

        return "dashed".equals(lowercase)
                ? new StrokeStyle(1.2F, CollectionUtils.listOf(new Float[]{5.0F, 3.0F}), 12)
                : new StrokeStyle(1.0F, null, 14);
    }

    /**
     * WrapperHelper calls this as its render function, and the work itself is done by
     * TimelineLayoutStructural.
     */
    private List render(ImageAction series, LaidOutDiagram laidOut) {
        return TimelineLayoutStructural.render(this, series, laidOut);
    }

    /**
     * Returns true when another concise-track element in the same group touches the given element
     * exactly. With atStart, its end must equal this element's start, otherwise its start must
     * equal this element's end. For example, key span 10..20 and other span 0..10 with atStart
     * gives true, but 0..15 does not, because overlapping spans do not count.
     */
    public static boolean hasConciseOverlap(ImageAction ctx, TimeElement element, boolean atStart) {
        ImageAction instance = ctx;
        Iterable<TimeElement> elements = instance.elements;
        TimeElement key = element;
        // The early exit applies only when the Iterable is also a Collection, while any other
        // empty Iterable still reaches the loop and returns false there.
        if ((elements instanceof Collection) && ((Collection) elements).isEmpty()) {
            return false;
        }

        for (Object element2 : elements) {
            TimeElement other = (TimeElement) element2;
            boolean concise;
            // Elements are skipped by equal id rather than by identity, so a different element
            // that shares the key's id is never compared.
            if (!CoroutineUtils.equal(other.id, key.id)) {
                if (CoroutineUtils.equal(other.group, key.group)) {
                    // Elements that have any "timing.kind" attribute are left out whatever their
                    // track kind.
                    if (other.attributes.get("timing.kind") != null) {
                        continue;
                    }
                    concise = CoroutineUtils.equal(other.attributes.get("timing.trackKind"), "concise");
                    if (concise) {
                        if (atStart) {
                            long otherEnd = other.span.end;
                            long currentStart = key.span.start;
                            if (otherEnd == currentStart) {
                                return true;
                            }
                        } else {
                            long otherStart = other.span.start;
                            long currentEnd = key.span.end;
                            if (otherStart == currentEnd) {
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * A null input becomes "" and falls through to the default colour. A "#" followed by exactly
     * six hex digits is forced opaque, and eight digits are used as given, so the first two hex
     * digits are the alpha. Anything else, including hex that does not parse, goes to the name
     * lookup below.
     */
    public static int parseColor(String raw) {
        String safeRaw = raw != null ? StringTools.trim(raw).toString() : null;
        if (safeRaw == null) {
            safeRaw = "";
        }

        long rgba;
        Long parsed;
        if (StringSearch.startsWith(safeRaw, "#", false)) {
            final String hex = StringTools.substringFrom(1, safeRaw);
            if (hex.length() == 6) {
                parsed = StringSearch.parseString(16, hex);
                if (parsed != null) {
                    // 4278190080 is 0xFF000000, so OR-ing sets full alpha: "#00FF00" becomes
                    // 0xFF00FF00.
                    rgba = 4278190080L;
                    rgba |= parsed;
                    return (int)rgba;
                }
            }

            if (hex.length() == 8) {
                parsed = StringSearch.parseString(16, hex);
                if (parsed != null) {
                    // The narrowing cast keeps the low 32 bits, so values with an alpha of 0x80 or
                    // more come out as negative ints, like the constants below.
                    rgba = parsed;
                    return (int)rgba;
                }
            }
        }

        final String lowercase = safeRaw.toLowerCase(Locale.ROOT);

    // Names are matched without regard to case, and lime/green and gray/grey give the same values.
    // A "#" string that failed hex parsing never matches a name, so it gets the default.
    switch (lowercase) {
        case "lime":
        case "green":
            return -12345273;
        case "blue":
            return -14776091;
        case "red":
            return -1754827;
        case "orange":
            return -291840;
        case "yellow":
            return -141259;
        case "gray":
        case "grey":
            return -8875876;
        case "purple":
            return -7461718;
        default:
            return -12409355;
    }
    }

    /**
     * Only TextLabel and ImageDecoration carry bodyText. Any other LabelSource goes to
     * ErrorHandler.fail, and null is returned if that call comes back.
     */
    public static String getLabel(LabelSource variant) {
        String label;
        if (variant instanceof TextLabel) {
            label = ((TextLabel) variant).bodyText;
        } else if (variant instanceof ImageDecoration) {
            label = ((ImageDecoration) variant).bodyText;
        } else {
            ErrorHandler.fail();
            label = null;
        }
        return label;
    }

    /**
     * status must be non-null, since it is lowercased at once. Truthy words map to the same value
     * parseColor gives "green", falsy words to its "red", and anything else to a third colour.
     */
    public static int statusColor(String status) {
        final String lowercase = status.toLowerCase(Locale.ROOT);

        switch (lowercase) {
            case "high":
            case "on":
            case "true":
            case "1":
                return -12345273;
            case "low":
            case "false":
            case "0":
            case "off":
                return -1754827;
            default:
                return -10720320;
        }

    }

    /**
     * Maps time linearly across ctx.span onto the horizontal extent of bounds. The duration is
     * kept at 1 or more, so an empty or inverted span never divides by zero, and progress is
     * clamped so that out-of-span times pin to an edge. For example, span 0..100, time 25, origin
     * x 10 and width 200 give 0.25*200+10 = 60.
     */
    public static float timeToX(long time, ImageAction ctx, Bounds bounds) {
        final long safeDuration = Math.max(1L, ctx.span.end - ctx.span.start);
        double progress = (double)(time - ctx.span.start) / (double) safeDuration;
        progress = NumberUtil.coerceInDouble(progress, 0.0, 1.0);
        return (float) (bounds.size.width * progress + bounds.origin.x);
    }


    /**
     * Handles one source line and returns the builder's current snapshot or an error result. For
     * Gantt the checks run in a fixed order, and the first match decides the line: ignorable
     * lines, delimiters, title, project start, closed weekday, closed date, alias, section,
     * dependency, and finally a task operation. Dependencies must be tested before task operations
     * because both start with a task reference.
     */
    @Override
    public DiagramResult resolveFont(final String rawLine) {
        Integer n = null;
        String src = rawLine;

        return switch (this.diagramType) {
            case Gantt -> {
                GanttBuilder gantt = ganttBuilder;
                assert gantt != null;
                MultiHolder results = gantt.results;
                ArrayList<String> sections = gantt.sections;
                ArrayList<String> tags = gantt.tags;

                // The counter is bumped before any early yield, so blank and comment lines are
                // counted too.
                results.incrementCounter();

                String line = StringTools.trim(rawLine).toString();
                if (line.length() == 0 || StringSearch.startsWith(line, "'", false) || StringSearch.startsWith(line, "//", false)) {
                    yield results.createSnapshotState();
                }

                if (line.equalsIgnoreCase("@startgantt") || line.equalsIgnoreCase("@endgantt")) {
                    yield results.createSnapshotState();
                }

                // The title prefix is matched case-insensitively, and a blank title keeps the
                // earlier one.
                if (StringSearch.startsWith(line, "title ", true)) {
                    String title = StringSlices.afterChar(line, ' ', line);
                    gantt.title = StringTools.isBlank(title) ? gantt.title : title;
                    yield results.createSnapshotState();
                }

                // A date that does not parse is dropped without an error, and projectStart keeps
                // its earlier value.
                if (StringSearch.startsWith(line, "Project starts", true)) {
                    String dateText = StringTools.trim(StringTools.substringAfter(line, "starts", line)).toString();
                    Long date = DateParser.parseDate(dateText);
                    if (date != null) {
                        gantt.projectStart = date;
                    }
                    yield results.createSnapshotState();
                }

                var closedWeekday = GanttBuilder.CLOSED_WEEKDAY.find(line);
                if (closedWeekday != null) {
                    final String dayRaw = ((String) ((MatchGroups) closedWeekday.getGroups()).get(1)).toLowerCase(Locale.ROOT);
                    // Dropping a trailing "s" lets plural forms work: "Saturdays" becomes
                    // "saturday", then 6, on a Monday=1 to Sunday=7 scale. Unknown day names are
                    // accepted but add nothing.
                    String dayLower = StringTools.removeSuffix(dayRaw, "s");

                    Integer day = switch (dayLower) {
                        case "monday" -> 1;
                        case "tuesday" -> 2;
                        case "wednesday" -> 3;
                        case "thursday" -> 4;
                        case "friday" -> 5;
                        case "saturday" -> 6;
                        case "sunday" -> 7;
                        default -> null;
                    };

                    if (day != null) {
                        gantt.closedWeekdays.add(day);
                    }
                    yield results.createSnapshotState();
                }

                var closedDate = GanttBuilder.CLOSED_DATE.find(line);
                if (closedDate != null) {
                    Long endTimestamp, startTimestamp = DateParser.parseDate((String) ((MatchGroups) closedDate.getGroups()).get(1));
                    if (startTimestamp == null) {
                        yield gantt.error("Invalid PlantUML gantt closed date: " + line);
                    }
                    String endRaw = (String) ListAccess.getOrNull(2, closedDate.getGroups());
                    endRaw = endRaw != null ? endRaw : "";
                    if (StringTools.isBlank(endRaw)) {
                        endTimestamp = Long.valueOf(startTimestamp);
                    } else {
                        Long endDate = DateParser.parseDate(endRaw);
                        if (endDate == null) {
                            yield gantt.error("Invalid PlantUML gantt closed date: " + line);
                        }
                        endTimestamp = endDate;
                    }
                    // The range is half-open and runs one day (86,400,000 ms) past the later date,
                    // so both end days are closed even when they are written in reverse. A single
                    // date T, or a blank end, gives T..T+1 day.
                    gantt.closedDates.add(new TimeRange(Math.min(startTimestamp, endTimestamp), Math.max(startTimestamp, endTimestamp) + 86400000L));
                    yield results.createSnapshotState();
                }

                    var alias = GanttBuilder.ALIAS.find(line);
                    if (alias != null) {

                        String name = StringTools.trim((String) ((MatchGroups) alias.getGroups()).get(1)).toString();
                        String aliasValue = StringTools.trim((String) ((MatchGroups) alias.getGroups()).get(2)).toString();
                        // A name or alias that is blank after trimming leaves the line accepted
                        // with no effect.
                        if (name.length() > 0 && aliasValue.length() > 0) {
                            gantt.taskFor(name).alias = aliasValue;
                        }
                        yield results.createSnapshotState();
                    }
                // Hyphens are stripped to get the section name, and a blank result becomes
                // "section". The sections list keeps first-seen order without duplicates, and
                // currentSection stays in effect for later task lines.
                if (StringSearch.startsWith(line, "--", false) && StringSearch.endsWith(line, "--", false)) {
                    String section = StringTools.trim(StringTools.removeChar(line, '-')).toString();
                    gantt.currentSection = StringTools.isBlank(section) ? "section" : section;
                    if (!sections.contains(gantt.currentSection)) {
                        sections.add(gantt.currentSection);
                    }
                    yield results.createSnapshotState();
                }
                // Dependency detection
                ValuePair link = null;
                // The pattern is a task reference, then "->" right after the first "]", then a
                // second reference. "[A] -> [B]" adds the normalized A to the dependsOn of B's
                // task, so the right-hand task is the one that depends.
                String left = GanttBuilder.parseTaskRef(line);
                if (left != null) {
                    String tail = StringTools.trim(StringTools.substringAfter(line,"]" , line)).toString();
                    if (StringSearch.startsWith(tail, "->", false)) {
                        String right = GanttBuilder.parseTaskRef(StringTools.trim(StringTools.substringAfterString(tail, "->")).toString());
                        if (right != null) {
                            String from = DateParser.normalizeTaskName(left);
                            String to = DateParser.normalizeTaskName(right);
                            link = new ValuePair(from, to);
                        }
                    }
                }

                if (link != null) {
                    GanttTask deptask = gantt.taskFor((String) link.second);
                    deptask.dependsOn.add((String) link.first);
                    yield results.createSnapshotState();
                }

                // Any line that reached this point and does not start with a task reference is an
                // error.
                String taskName = GanttBuilder.parseTaskRef(line);
                if (taskName == null) {
                    yield gantt.error("Invalid PlantUML gantt line: " + line);
                }
                GanttTask task = gantt.taskFor(taskName);
                // The section is reassigned on every mention, so a task named again under a later
                // section moves there.
                task.section = gantt.currentSection;
                String remaining = StringTools.trim(StringTools.substringAfter(line,"]" , line)).toString();


                // An optional tag and then an optional id must each sit at position 0 of the
                // remaining text. Each one is cut off before the next check, so a tag has to come
                // before the id.
                var tagMatch = GanttBuilder.TAG.findAt(remaining, 0);
                if (tagMatch != null) {
                    String tag = StringTools.trim((String) ((MatchGroups) tagMatch.getGroups()).get(1)).toString();
                    if (tag.length() > 0) {
                        task.tag = tag;
                        if (!tags.contains(tag)) {
                            tags.add(tag);
                        }
                    }
                    remaining = StringTools.trim(StringTools.dropChars(remaining, tagMatch.end()).toString()).toString();
                }

                var idp = GanttBuilder.ID.findAt(remaining, 0);
                if (idp != null) {
                    String id = StringTools.trim((String) ((MatchGroups) idp.getGroups()).get(1)).toString();
                    if (id.length() > 0) {
                        task.id = id;
                    }
                    remaining = StringTools.trim(StringTools.dropChars(remaining, idp.end()).toString()).toString();
                }

                // The longer "starts at " is checked before its own prefix "starts ", and "ends at
                // " before "ends ". A date that does not parse stores null over any earlier value.
                if (StringSearch.startsWith(remaining, "starts at ", true)) {
                    task.start = DateParser.parseDate(StringTools.trim(GanttBuilder.stripPrefix(remaining, "starts at ")).toString());
                } else if (StringSearch.startsWith(remaining, "starts ", true)) {
                    task.start = DateParser.parseDate(StringTools.trim(GanttBuilder.stripPrefix(remaining, "starts ")).toString());
                } else if (StringSearch.startsWith(remaining, "ends at ", true)) {
                    task.end = DateParser.parseDate(StringTools.trim(GanttBuilder.stripPrefix(remaining, "ends at ")).toString());
                } else if (StringSearch.startsWith(remaining, "ends ", true)) {
                    task.end = DateParser.parseDate(StringTools.trim(GanttBuilder.stripPrefix(remaining, "ends ")).toString());
                } else if (StringSearch.startsWith(remaining, "lasts ", true)) {
                    task.duration = DateParser.parseDuration(StringTools.trim(GanttBuilder.stripPrefix(remaining, "lasts ")).toString());
                    var durMatch = GanttBuilder.DURATION_COUNT.find(remaining);
                    if (durMatch != null) {
                        Integer count = StringSearch.parseInt((String) ((MatchGroups) durMatch.getGroups()).get(1));
                        if (count != null) {

                            // Counts below 1 are raised to 1, so "lasts 0 days" still gives one
                            // working day.
                            n = count < 1 ? 1 : count;

                        }
                        task.workingDays = n;
                    }
                } else if (StringSearch.startsWith(remaining, "happens at ", true)) {
                    Long at = DateParser.parseDate(StringTools.trim(GanttBuilder.stripPrefix(remaining, "happens at ")).toString());
                    task.start = at;
                    // A milestone spans 43,200,000 ms (half a day) from its date, and a date that
                    // does not parse leaves both ends null.
                    task.end = at != null ? at + 43_200_000L : null;
                    task.milestone = true;
                } else if (remaining.equalsIgnoreCase("is complete") || remaining.equalsIgnoreCase("is completed")) {
                    task.progress = 100;
                } else if (GanttBuilder.PROGRESS.matches(remaining)) {
                    var progressMatch = GanttBuilder.PROGRESS.find(remaining);
                    task.progress = NumberUtil.coerceInInt(Integer.parseInt((String) ((MatchGroups) progressMatch.getGroups()).get(1)), 0, 100);
                } else if (GanttBuilder.STATUS.matches(remaining)) {
                    var statusMatch = GanttBuilder.STATUS.find(remaining);
                    String newStatus = ((String) ((MatchGroups) statusMatch.getGroups()).get(1)).toLowerCase(Locale.ROOT);
                    // "milestone" sets the flag and leaves status unchanged, while any other
                    // status word is stored lowercased.
                    if (newStatus.equals("milestone")) {
                        task.milestone = true;
                    } else {
                        task.status = newStatus;
                    }
                } else if (!StringSearch.startsWith(remaining, "on ", true) && !StringSearch.startsWith(remaining, "is colored", true)) {
                    if (StringTools.isBlank(remaining)) {
                        yield results.createSnapshotState();
                    }
                    yield gantt.error("Unsupported PlantUML gantt task operation: " + line);
                }
                yield results.createSnapshotState();
            }
            case Timing ->{
                TimingBuilder timing = timingBuilder;
                assert timing != null;
                // Timing lines are parsed entirely by TimingBuilder, which gets the untrimmed
                // line.
                yield timing.parse(src);
            }
                default -> {
                    // No parsing exists for other diagram types.
                    ErrorHandler.fail();
                    yield null;
                }

        };
    }


    @Override
    public ScopedResult resolveSpan(final ScopeInput span, final long maxRows, final boolean maxCols){
        // All arguments are passed unchanged to the WrapperHelper built in the constructor.
        return renderer.loadBitmap(span, maxRows, maxCols);
    }

    /**
     * Called at the end of input, with closed showing whether the closing delimiter was seen. An
     * unclosed Gantt diagram gives only an error. Timing always returns its source lines, and adds
     * the "PLANTUML-E016" error only when unclosed.
     */
    @Override
    public DiagramResult resolveDefault(final boolean closed){

          return switch (diagramType) {
                case Gantt -> {
                    GanttBuilder builder = this.ganttBuilder;
                    assert builder != null;
                    if (closed) {
                        yield builder.results.createSnapshotState();
                    }
                    var errorDiagram = builder.error("Missing @endgantt closing delimiter");
                    yield errorDiagram;
                }
                case Timing -> {
                    TimingBuilder builder2 = this.timingBuilder;
                    assert builder2 != null;
                    MultiHolder res = builder2.results;

                    ArrayList list = new ArrayList<>();
                    if (!closed) {
                        list.add(res.createError(
                                "Missing @enduml closing delimiter for timing diagram",
                                "PLANTUML-E016"
                        ));
                    }
                    yield new DiagramResult(list, ((SourceInfo) res.primary).lines);
            }
                default -> {
                ErrorHandler.fail();
                yield null;
             }
        };

    }

    /**
     * Draws five vertical lines from top to bottom at quarters of the width, both edges included.
     * Origin x 10 and width 200 give x = 10, 60, 110, 160, 210, each in the theme's axis colour.
     */
    public final void drawTicks(final Bounds scope, DrawingBuilder cmds) {
        for (int i = 0; i < 5; ++i) {
            final float x = scope.origin.x + scope.size.width * (float)i / 4f;


            List pathSegments = CollectionUtils.listOf(new PathSegment[] { new MoveTo(new Point2(x, scope.origin.y)), new LineTo(new Point2(x, scope.bottom())) });
            int theme = this.theme.axisColor;
            cmds.add(new ArrowPathShape(new PathShape(pathSegments), StrokeStyle.DEFAULT, theme, 1));
        }
    }

    public final void drawNote(TimeElement task, final Bounds bounds, DrawingBuilder cmds) {
        String note = (String) task.attributes.get("gantt.note");
        // A missing note and a blank note both draw nothing.
        if (note == null) {
            return;
        }
        note = StringTools.isBlank(note) ? null : note;
        if (note == null) {
            return;
        }
        // The note sits 6 units right of the task bounds, at a y that computeAlignedY works out
        // from the bounds, with middle vertical alignment.
        Point2 position = new Point2(bounds.right() + 6f, FormatTemplates.computeAlignedY(bounds, bounds.origin.y, 2f));
        TextShape noteShape = new TextShape(note, position, this.noteFont, theme.noteColor, (float) 180, null, VerticalAlignment.Middle, 10, 288);
        cmds.add(noteShape);
    }

}
