/*
 * Turns the state gathered by a TimelineRenderer into a result on demand. It is a Provider whose
 * get() either assembles an ImageAction of type PLANTUML or returns a snapshot of a builder's
 * collected list, depending on kind. The diagram type, mapped through TimelineSwitchMap.KIND,
 * picks between the gantt builder and the timing builder. For gantt diagrams, tasks are placed one
 * by one: starts come from fixed values, earlier dependencies or a running cursor, and ends from
 * fixed values, working days or durations. For timing diagrams, open events are closed, clock
 * signals without events get generated pulses, and stored tracks are added, all ending in label
 * entries, time elements, an overall range and a property-based style.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The same class serves two jobs chosen by kind and keeps nothing beyond its two final fields, so
 * each get() reads the renderer's builders afresh.
 */
public final class RenderCallback implements Provider {
    /**
     * Selects the job in get(): 0 assembles the diagram, and any other value returns the collected
     * snapshot.
     */
    public final int kind;
    public final TimelineRenderer source;

    public RenderCallback(TimelineRenderer source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        TimelineRenderer source = this.source;
        switch (kind) {
            case 0: {
                // Ordinal 0 reads the gantt builder and 1 the timing builder; any other mapping
                // goes to Branches.unsupported().
                int ordinal = TimelineSwitchMap.KIND[source.diagramType.ordinal()];
                if (ordinal == 0) {
                    GanttBuilder builder = source.ganttBuilder;
                    ArrayList resources = builder.resources;
                    LinkedHashSet closedWeekdays = builder.closedWeekdays;
                    ArrayList closedRanges = builder.closedRanges;
                    ArrayList sections = builder.sections;

                    // Section rows come first, and each id is built from the "gantt:section:"
                    // prefix and the zero-based position of the section.
                    ArrayList sectionEntries = new ArrayList<>(CannedAccess.sizeHint(sections, 10));
                    int sectionCount = sections.size();
                    int sectionIndex = 0;
                    int sectionPosition = 0;
                    while (sectionPosition < sectionCount) {
                        Object item = sections.get(sectionPosition);
                        sectionPosition++;
                        int nextIndex = sectionIndex + 1;
                        // A negative index means the counter wrapped past Integer.MAX_VALUE; throw
                        // null ends the branch even if failOverflow returns.
                        if (sectionIndex < 0) {
                            CannedAccess.failOverflow();
                            throw null;
                        }
                        String name = (String) item;
                        String id = UtilsEncodingK.concatIndex(sectionIndex, "gantt:section:");
                        sectionEntries.add(new LabelEntry(new TextLabel(name), id));
                        sectionIndex = nextIndex;
                    }

                    // Resource rows use their own counter starting at 0 and a different prefix, so
                    // a section and a resource with the same index still get distinct ids; their
                    // labels gain "Resource: " in front.
                    ArrayList resourceEntries = new ArrayList<>(CannedAccess.sizeHint(resources, 10));
                    int resourceCount = resources.size();
                    int resourceIndex = 0;
                    int resourcePosition = 0;
                    while (resourcePosition < resourceCount) {
                        Object item = resources.get(resourcePosition);
                        resourcePosition++;
                        int nextIndex = resourceIndex + 1;
                        if (resourceIndex < 0) {
                            CannedAccess.failOverflow();
                            throw null;
                        }
                        String name = (String) item;
                        String id = UtilsEncodingK.concatIndex(resourceIndex, "gantt:resource:");
                        resourceEntries.add(new LabelEntry(new TextLabel(TextUtils.concat("Resource: ", name)), id));
                        resourceIndex = nextIndex;
                    }

                    // Sections precede resources in the combined list, which matters below because
                    // a task matching neither a resource nor a section falls back to the first
                    // entry.
                    ArrayList allEntries = Data.plus(sectionEntries, resourceEntries);

                    // Name to NodeId lookups rebuilt from the same prefix and index as the entries
                    // above, so they match those entry ids; with a repeated name the later index
                    // overwrites the earlier value, and tasks then point at the last row of that
                    // name.
                    IndexingIterable indexedSections = Data.withIndex(sections);
                    int sectionCapacity = MapUtil.mapCapacity(CannedAccess.sizeHint(indexedSections, 10));
                    LinkedHashMap sectionIds = new LinkedHashMap<>(sectionCapacity < 16 ? 16 : sectionCapacity);
                    Iterator sectionIterator = indexedSections.iterator();
                    while (true) {
                        IndexingIterator cursor = (IndexingIterator) sectionIterator;
                        if (!cursor.delegate.hasNext()) {
                            break;
                        }
                        IndexedValue entry = (IndexedValue) cursor.next();
                        sectionIds.put(entry.value, new NodeId(UtilsEncodingK.concatIndex(entry.index, "gantt:section:")));
                    }

                    IndexingIterable indexedResources = Data.withIndex(resources);
                    int resourceCapacity = MapUtil.mapCapacity(CannedAccess.sizeHint(indexedResources, 10));
                    LinkedHashMap resourceIds = new LinkedHashMap<>(resourceCapacity >= 16 ? resourceCapacity : 16);
                    Iterator resourceIterator = indexedResources.iterator();
                    while (true) {
                        IndexingIterator cursor = (IndexingIterator) resourceIterator;
                        if (!cursor.delegate.hasNext()) {
                            break;
                        }
                        IndexedValue entry = (IndexedValue) cursor.next();
                        resourceIds.put(entry.value, new NodeId(UtilsEncodingK.concatIndex(entry.index, "gantt:resource:")));
                    }

                    // Scheduling state: endTimes holds the end of each task already placed,
                    // cursorTime is the latest end so far starting from builder.startTime, and
                    // minStart and maxEnd collect the overall span.
                    ArrayList elements = new ArrayList<>();
                    LinkedHashMap endTimes = new LinkedHashMap<>();
                    long cursorTime = builder.startTime;
                    long minStart = Long.MAX_VALUE;
                    long maxEnd = Long.MIN_VALUE;
                    // Tasks are placed in the iteration order of builder.tasks, and that order
                    // matters: a dependency only counts if its task was placed earlier, since
                    // endTimes holds nothing else yet.
                    Iterator taskIterator = builder.tasks.values().iterator();
                    while (taskIterator.hasNext()) {
                        GanttTask task = (GanttTask) taskIterator.next();
                        String taskId = task.id;
                        Iterable dependencies = (Iterable) task.dependencies;
                        ArrayList dependencyEnds = new ArrayList<>();
                        // Dependencies not yet in endTimes do not affect the start, though they
                        // still become dependency ids further down.
                        for (Object dependency : dependencies) {
                            Long dependencyEnd = (Long) endTimes.get((String) dependency);
                            if (dependencyEnd != null) {
                                dependencyEnds.add(dependencyEnd);
                            }
                        }
                        // This takes the latest end among the resolved dependencies.
                        Long lastDependencyEnd = dependencyEnds.isEmpty() ? null : (Long) Collections.max(dependencyEnds);
                        Long fixedStart = task.start;
                        long start;
                        // A fixed start wins, then the latest dependency end, then the cursor.
                        // Example: with startTime 0 and a first task of one default day, a second
                        // task without a start or dependencies starts at 86400000, where the first
                        // ended.
                        if (fixedStart != null) {
                            start = fixedStart;
                        } else if (lastDependencyEnd == null) {
                            start = cursorTime;
                        } else {
                            start = lastDependencyEnd;
                        }

                        long end;
                        // A fixed end wins, then working days when any closed day exists, then the
                        // duration, which defaults to one day.
                        computeEnd: {
                            Long fixedEnd = task.end;
                            if (fixedEnd != null) {
                                end = fixedEnd;
                                break computeEnd;
                            }
                            Number workingDays = task.workingDays;
                            // Working days only apply when closed weekdays or closed ranges exist
                            if (workingDays != null && !(closedWeekdays.isEmpty() && closedRanges.isEmpty())) {
                                // Walks forward a day at a time from start, spending one working
                                // day on each day that is neither a closed weekday nor inside a
                                // closed range; the 4096-step cap bounds the walk when nearly
                                // every day is closed. A workingDays of 0 or less skips the loop,
                                // so end becomes start + 1.
                                int remaining = workingDays.intValue();
                                int steps = 0;
                                long day = start;
                                while (remaining > 0 && steps < 4096) {
                                    // Floor division by one day
                                    long dayNumber = day / 86400000L;
                                    // The XOR is negative only when day is negative, so a negative
                                    // time off a day boundary rounds down rather than toward zero:
                                    // day = -1 gives dayNumber -1, not 0.
                                    if (day % 86400000L != 0L && (day ^ 86400000L) < 0L) {
                                        dayNumber -= 1L;
                                    }
                                    // Day of week from the epoch day, stored as 1 to 7
                                    long weekday = (dayNumber + 3L) % 7L;
                                    if (weekday < 0L) {
                                        weekday += 7L;
                                    }
                                    if (!closedWeekdays.contains((int) weekday + 1)) {
                                        boolean closed = false;
                                        int rangeCount = closedRanges.size();
                                        for (int r = 0; r < rangeCount; r++) {
                                            TimeRange closedRange = (TimeRange) closedRanges.get(r);
                                            // Ranges are half-open, and only the instant reached
                                            // at each step is tested, so a range lying wholly
                                            // between two steps never closes a day.
                                            if (day >= closedRange.start && day < closedRange.end) {
                                                closed = true;
                                                break;
                                            }
                                        }
                                        if (!closed) {
                                            remaining--;
                                        }
                                    }
                                    day += 86400000L;
                                    steps++;
                                }
                                // day stops one step past the last day examined, so the last
                                // working day falls inside the span. Example: start on day 0
                                // (Thursday), two working days and Friday (5) closed: Thursday
                                // counts, Friday is skipped, Saturday counts, and end is three
                                // days after start.
                                end = Math.max(day, start + 1L);
                                break computeEnd;
                            }
                            Long duration = task.duration;
                            end = start + (duration != null ? duration : 86400000L);
                        }

                        // Recording the end before the next task is read lets later tasks depend
                        // on this one; cursorTime only grows, so independent tasks line up one
                        // after another.
                        endTimes.put(taskId, end);
                        cursorTime = Math.max(cursorTime, end);
                        minStart = Math.min(minStart, start);
                        maxEnd = Math.max(maxEnd, end);
                        NodeId.validate(taskId);
                        TextLabel label = new TextLabel(task.label);
                        // A fixed end earlier than the start is clamped to a zero-length range
                        // here, while endTimes, cursorTime and maxEnd keep the raw end.
                        TimeRange range = new TimeRange(start, Math.max(end, start));

                        // The resource row wins when the resource name is known, then the section
                        // row, then the first combined entry, which is the first section if there
                        // are any, otherwise the first resource.
                        String sectionId = null;
                        String resource = task.resource;
                        if (resource != null) {
                            NodeId resourceId = (NodeId) resourceIds.get(resource);
                            String resourceValue = resourceId != null ? resourceId.id : null;
                            NodeId resourceNode = resourceValue != null ? new NodeId(resourceValue) : null;
                            sectionId = resourceNode != null ? resourceNode.id : null;
                        }
                        if (sectionId == null) {
                            NodeId sectionNode = (NodeId) sectionIds.get(task.section);
                            sectionId = sectionNode != null ? sectionNode.id : null;
                            if (sectionId == null) {
                                sectionId = ((LabelEntry) Data.first(allEntries)).id;
                            }
                        }

                        // Every listed dependency becomes an id, including those that did not
                        // affect the start because they were not yet placed.
                        ArrayList dependencyIds = new ArrayList<>(CannedAccess.sizeHint(dependencies, 10));
                        for (String dependency : (Iterable<String>) dependencies) {
                            NodeId.validate(dependency);
                            dependencyIds.add(new NodeId(dependency));
                        }

                        // Optional task attributes travel as string properties: only non-null
                        // values and a true milestone flag are written. gantt.workingDays is
                        // recorded even when no closed days exist and the end came from the
                        // duration.
                        PropertyMap properties = new PropertyMap();
                        String resourceName = task.resource;
                        if (resourceName != null) {
                            properties.put("gantt.resource", resourceName);
                        }
                        String color = task.color;
                        if (color != null) {
                            properties.put("gantt.color", color);
                        }
                        Number progress = task.progress;
                        if (progress != null) {
                            properties.put("gantt.progress", String.valueOf(progress.intValue()));
                        }
                        if (task.milestone) {
                            properties.put("gantt.kind", "milestone");
                        }
                        String style = task.style;
                        if (style != null) {
                            properties.put("gantt.style", style);
                        }
                        String note = task.note;
                        if (note != null) {
                            properties.put("gantt.note", note);
                        }
                        Number taskWorkingDays = task.workingDays;
                        if (taskWorkingDays != null) {
                            properties.put("gantt.workingDays", String.valueOf(taskWorkingDays.intValue()));
                        }
                        PropertyMap built = properties.build();
                        elements.add(new TimeElement(taskId, label, range, sectionId, dependencyIds, built));
                    }

                    long rangeEnd;
                    // With no tasks the span is one day from builder.startTime; otherwise it runs
                    // from the earliest start to the latest end, and the max below keeps it at
                    // least 1 long.
                    if (minStart == Long.MAX_VALUE) {
                        minStart = builder.startTime;
                        rangeEnd = minStart + 86400000L;
                    } else {
                        rangeEnd = maxEnd;
                    }
                    TimeRange totalRange = new TimeRange(minStart, Math.max(rangeEnd, minStart + 1L));
                    String title = builder.title;
                    PropertyMap diagramProperties = new PropertyMap();
                    // The diagram configuration travels as style properties: the series kind and a
                    // year-month-day axis format.
                    diagramProperties.put("plantuml.timeseries.kind", "gantt");
                    diagramProperties.put("gantt.axisFormat", "%Y-%m-%d");
                    // Closed weekdays are written sorted and comma-separated, and closed ranges
                    // are joined with "|" through RangeFormatter; each key appears only when its
                    // collection is non-empty.
                    if (!closedWeekdays.isEmpty()) {
                        diagramProperties.put("gantt.closedWeekdays",
                                Data.joinToText((Iterable) Data.sorted(closedWeekdays), ",", null, null, null, 62));
                    }
                    if (!closedRanges.isEmpty()) {
                        diagramProperties.put("gantt.closedRanges",
                                Data.joinToText(closedRanges, "|", null, null, new RangeFormatter(17), 30));
                    }
                    PropertyMap builtProperties = diagramProperties.build();
                    DiagramStyle style = new DiagramStyle(null, builtProperties, 3);
                    return new ImageAction(allEntries, elements, totalRange, title, DiagramType.PLANTUML, style);
                }
                ImageAction result;
                if (ordinal == 1) {
                    TimingBuilder builder = source.timingBuilder;
                    ArrayList tracks = builder.tracks;
                    LinkedHashMap signals = builder.signals;
                    ArrayList events = builder.events;

                    Iterable openEvents = (Iterable) builder.openEvents.values();
                    // Example: an event opened at 5 with lastTime 3 ends at 6, while one opened at
                    // 2 ends at 4.
                    ArrayList closedEvents = new ArrayList<>(CannedAccess.sizeHint(openEvents, 10));
                    for (TimingEvent event : (Iterable<TimingEvent>) openEvents) {
                        // Events still open end after the last known time
                        Long end = Math.max(builder.lastTime + 1L, event.start + 1L);
                        closedEvents.add(new TimingEvent(event.track, event.state, event.start, end, event.text, event.boundary));
                    }
                    // Explicit events keep their order, followed by the closed-off open events.
                    ArrayList allEvents = Data.plus(events, closedEvents);
                    List signalList = Data.toList((Iterable) signals.values());

                    // usedTracks holds every track named by an event, so a clock signal with any
                    // explicit event gets no generated pulses.
                    ArrayList usedTrackNames = new ArrayList<>(CannedAccess.sizeHint(allEvents, 10));
                    int eventCount = allEvents.size();
                    for (int i = 0; i < eventCount; i++) {
                        usedTrackNames.add(((TimingEvent) allEvents.get(i)).track);
                    }
                    Set usedTracks = Data.toSet(usedTrackNames);

                    // Latest end over all tracks, 0 when there are none; it is used only to
                    // stretch the clock horizon.
                    Iterator trackIterator = tracks.iterator();
                    Long latestTrackEnd;
                    if (!trackIterator.hasNext()) {
                        latestTrackEnd = null;
                    } else {
                        latestTrackEnd = ((TimingTrack) trackIterator.next()).range.end;
                        while (trackIterator.hasNext()) {
                            Long candidate = ((TimingTrack) trackIterator.next()).range.end;
                            if (latestTrackEnd.compareTo(candidate) < 0) {
                                latestTrackEnd = candidate;
                            }
                        }
                    }
                    long trackEnd = latestTrackEnd != null ? latestTrackEnd : 0L;

                    ArrayList clockSignals = new ArrayList<>();
                    for (Object item : (Iterable) signals.values()) {
                        TimingSignal signal = (TimingSignal) item;
                        if (CoroutineUtils.sameText(signal.kind, "clock") && !usedTracks.contains(signal.id)) {
                            clockSignals.add(item);
                        }
                    }

                    // Generate high/low pulses for clock signals without explicit events
                    ArrayList clockEvents = new ArrayList<>();
                    int clockCount = clockSignals.size();
                    for (int i = 0; i < clockCount; i++) {
                        TimingSignal signal = (TimingSignal) clockSignals.get(i);
                        Long configuredPeriod = signal.period;
                        long period;
                        // The period comes from the signal, else the builder's scale, else 1.
                        // Without a duty percentage the period is doubled and split in half, so
                        // the given period becomes the length of each phase: period 10 gives a
                        // high of 10 and a low of 10.
                        if (configuredPeriod == null && (configuredPeriod = builder.scale) == null) {
                            period = 1L;
                        } else {
                            period = configuredPeriod;
                        }
                        Double duty = signal.dutyPercent;
                        if (duty == null) {
                            period *= 2L;
                        }
                        // Clamping to 1 through period - 1 keeps both phases at least 1 long.
                        // A period of 1 leaves the whole period to the high phase.
                        long highLength = RangeUtils.coerceIn(
                                (long) (period * ((duty != null ? duty.doubleValue() : 50.0) / 100.0)), 1L,
                                period == 1L ? 1L : period - 1L);
                        // Example with duty 25 and period 10: high is (long) 2.5 = 2, low is 8 and
                        // the cycle is 10.
                        long lowLength = period - highLength;
                        long cycle = lowLength + highLength;
                        Long configuredOffset = signal.offset;
                        long offset;
                        // A missing or negative offset counts as 0.
                        if (configuredOffset == null || (offset = configuredOffset) < 0L) {
                            offset = 0L;
                        }
                        // Pulses run at least two full cycles past the offset, and further when
                        // events or tracks reach later; the check below keeps at least one cycle.
                        long horizon = Math.max(Math.max(builder.lastTime, trackEnd), 2L * cycle + offset);
                        if (horizon < cycle) {
                            horizon = cycle;
                        }
                        ArrayList pulses = new ArrayList<>();
                        long time;
                        boolean high;
                        // With an offset the signal sits low until the offset and then starts
                        // high; without one it starts low at 0.
                        if (offset > 0L) {
                            pulses.add(new TimingEvent(signal.id, "low", 0L, Math.min(offset, horizon), null, null, 48));
                            time = Math.min(offset, horizon);
                            high = true;
                        } else {
                            high = false;
                            time = 0L;
                        }
                        // Each pulse is cut at the horizon, and the 1024 cap bounds the list when
                        // the horizon is far beyond the cycle. Example: period 10, no duty or
                        // offset, lastTime 0 and no tracks give horizon 40 and pulses low 0-10,
                        // high 10-20, low 20-30, high 30-40.
                        while (time < horizon && pulses.size() < 1024) {
                            long next = Math.min(time + (high ? highLength : lowLength), horizon);
                            pulses.add(new TimingEvent(signal.id, high ? "high" : "low", time, next, null, null, 48));
                            high = !high;
                            time = next;
                        }
                        Data.addAll(clockEvents, pulses);
                    }

                    // Generated pulses come last, so explicit events take the lowest indexes in
                    // the element ids.
                    ArrayList allWithClock = Data.plus(allEvents, clockEvents);
                    ArrayList elements = new ArrayList<>();
                    Iterator eventIterator = allWithClock.iterator();
                    int index = 0;
                    long minStart = Long.MAX_VALUE;
                    long maxEnd = Long.MIN_VALUE;
                    while (eventIterator.hasNext()) {
                        TimingEvent event = (TimingEvent) eventIterator.next();
                        Long eventEnd = event.end;
                        String state = event.state;
                        String text = event.text;
                        long start = event.start;
                        String track = event.track;
                        // An event without an end gets a span of 1.
                        long end = eventEnd != null ? eventEnd.longValue() : start + 1L;
                        minStart = Math.min(minStart, start);
                        maxEnd = Math.max(maxEnd, end);
                        // The index runs across all events rather than per track, so each id is
                        // unique even when one track has several events.
                        String id = "timing:" + track + ":" + index;
                        index++;
                        NodeId.validate(id);
                        TextLabel label = new TextLabel(text == null ? state : text);
                        TimeRange range = new TimeRange(start, Math.max(end, start));
                        String trackId = UtilsEncodingK.concat("timing:track:", track);
                        PropertyMap properties = new PropertyMap();
                        properties.put("timing.state", state);
                        if (text != null) {
                            properties.put("timing.text", text);
                        }
                        String boundary = event.boundary;
                        if (boundary != null) {
                            properties.put("timing.boundary", boundary);
                        }
                        // The signal stored under the track name supplies the kind, defaulting to
                        // "concise" when there is no signal or no kind, plus its clock period,
                        // duty and offset when each is set.
                        TimingSignal kindSignal = (TimingSignal) signals.get(track);
                        String trackKind;
                        if (kindSignal == null || (trackKind = kindSignal.kind) == null) {
                            trackKind = "concise";
                        }
                        properties.put("timing.trackKind", trackKind);
                        TimingSignal periodSignal = (TimingSignal) signals.get(track);
                        if (periodSignal != null) {
                            Number clockPeriod = periodSignal.period;
                            if (clockPeriod != null) {
                                properties.put("timing.clockPeriodMs", String.valueOf(clockPeriod.longValue()));
                            }
                        }
                        TimingSignal dutySignal = (TimingSignal) signals.get(track);
                        if (dutySignal != null) {
                            Number clockDuty = dutySignal.dutyPercent;
                            if (clockDuty != null) {
                                double dutyValue = clockDuty.doubleValue();
                                properties.put("timing.clockDutyPercent",
                                        dutyValue % 1.0 == 0.0 ? (long) dutyValue + ".0" : String.valueOf(dutyValue));
                            }
                        }
                        TimingSignal offsetSignal = (TimingSignal) signals.get(track);
                        if (offsetSignal != null) {
                            Number clockOffset = offsetSignal.offset;
                            if (clockOffset != null) {
                                properties.put("timing.clockOffsetMs", String.valueOf(clockOffset.longValue()));
                            }
                        }
                        PropertyMap built = properties.build();
                        elements.add(new TimeElement(id, label, range, trackId, built));
                    }

                    // Tracks become elements as stored, with their own id, row and properties, and
                    // they widen the overall span.
                    int trackCount = tracks.size();
                    for (int i = 0; i < trackCount; i++) {
                        TimingTrack timingTrack = (TimingTrack) tracks.get(i);
                        TimeRange range = timingTrack.range;
                        minStart = Math.min(minStart, range.start);
                        maxEnd = Math.max(maxEnd, range.end);
                        elements.add(new TimeElement(timingTrack.id, new TextLabel(timingTrack.label), range,
                                timingTrack.trackId, timingTrack.properties));
                    }
                    // With no events and no tracks the span runs from 0 to lastTime, at least 1.
                    if (minStart == Long.MAX_VALUE) {
                        maxEnd = Math.max(builder.lastTime, 1L);
                        minStart = 0L;
                    }

                    // Only tracks whose timing.track property is "constraints" or "events" add a
                    // row label with a fixed id, so several such tracks would produce repeated
                    // entries.
                    ArrayList extraEntries = new ArrayList<>();
                    for (int i = 0; i < trackCount; i++) {
                        String trackName = (String) ((TimingTrack) tracks.get(i)).properties.get("timing.track");
                        LabelEntry labelEntry;
                        if (CoroutineUtils.sameText(trackName, "constraints")) {
                            NodeId.validate("timing:track:constraints");
                            labelEntry = new LabelEntry(new TextLabel("Constraints"), "timing:track:constraints");
                        } else if (CoroutineUtils.sameText(trackName, "events")) {
                            NodeId.validate("timing:track:events");
                            labelEntry = new LabelEntry(new TextLabel("Events"), "timing:track:events");
                        } else {
                            labelEntry = null;
                        }
                        if (labelEntry != null) {
                            extraEntries.add(labelEntry);
                        }
                    }

                    // Repeats are dropped by id, keeping the first occurrence in its original
                    // order.
                    HashSet seen = new HashSet<>();
                    ArrayList uniqueEntries = new ArrayList<>();
                    int extraCount = extraEntries.size();
                    for (int i = 0; i < extraCount; i++) {
                        Object item = extraEntries.get(i);
                        String entryId = ((LabelEntry) item).id;
                        if (seen.add(new NodeId(entryId))) {
                            uniqueEntries.add(item);
                        }
                    }

                    // Signal rows come first, in the signal map's iteration order, followed by the
                    // special rows.
                    ArrayList signalEntries = new ArrayList<>(CannedAccess.sizeHint(signalList, 10));
                    for (TimingSignal signal : (Iterable<TimingSignal>) signalList) {
                        String id = UtilsEncodingK.concat("timing:track:", signal.id);
                        signalEntries.add(new LabelEntry(new TextLabel(signal.label), id));
                    }
                    ArrayList allEntries = Data.plus(signalEntries, uniqueEntries);
                    TimeRange totalRange = new TimeRange(minStart, Math.max(maxEnd, minStart + 1L));
                    // The timing style is marked compact; axis hiding, scale and scale label are
                    // added only when set.
                    PropertyMap diagramProperties = new PropertyMap();
                    diagramProperties.put("plantuml.timeseries.kind", "timing");
                    diagramProperties.put("gantt.axisFormat", "%s");
                    diagramProperties.put("gantt.displayMode", "compact");
                    if (builder.hideAxis) {
                        diagramProperties.put("timing.hideAxis", "true");
                    }
                    Number scale = builder.scale;
                    if (scale != null) {
                        diagramProperties.put("timing.scaleMs", String.valueOf(scale.longValue()));
                    }
                    String scaleLabel = builder.scaleLabel;
                    if (scaleLabel != null) {
                        diagramProperties.put("timing.scaleLabel", scaleLabel);
                    }
                    PropertyMap builtProperties = diagramProperties.build();
                    DiagramStyle style = new DiagramStyle(null, builtProperties, 3);
                    // Timing results carry no title.
                    result = new ImageAction(allEntries, elements, totalRange, null, DiagramType.PLANTUML, style);
                } else {
                    // If Branches.unsupported() returns, the result is null.
                    Branches.unsupported();
                    result = null;
                }
                return result;
            }
            default: {
                // Any other kind returns the active builder's collected list through snapshot(),
                // chosen by the same ordinal mapping as above.
                int ordinal = TimelineSwitchMap.KIND[source.diagramType.ordinal()];
                List list;
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        TimingBuilder timingBuilder = source.timingBuilder;
                        list = timingBuilder.collected.snapshot();
                    } else {
                        Branches.unsupported();
                        list = null;
                    }
                } else {
                    GanttBuilder ganttBuilder = source.ganttBuilder;
                    list = ganttBuilder.collected.snapshot();
                }
                return list;
            }
        }
    }
}
