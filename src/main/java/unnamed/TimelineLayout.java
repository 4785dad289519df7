/*
 * Lays out a timeline diagram as positioned boxes: an optional title, then one row per track down
 * the page. Each row holds a label, one fixed-width slot card per distinct time across all
 * elements, each stacking that track's event cards, and a box around the slots. Slots run across
 * in LR and down in TB. Every box is stored by id in a LinkedHashMap through resolveFrame, which
 * lets incremental layouts keep earlier positions, and the canvas is sized to cover them all.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Timeline layout: tracks + fixed slot cards per time bucket.
 */
public final class TimelineLayout implements LayoutAlgorithm {
    public final ComponentFactory textMeasurer;

    public final FontSpec titleStyle;

    public final FontSpec trackStyle;

    public final FontSpec eventStyle;

    public final FontSpec periodStyle;

    public TimelineLayout(ComponentFactory textMeasurer) {
        this.textMeasurer = textMeasurer;
        // The styles differ in size: 14 for the title, 12 for track labels and events, 10 for
        // period text; the third FontSpec argument is 12 for events and 8 otherwise.
        this.titleStyle = new FontSpec("sans-serif", 14.0f, 8);
        this.trackStyle = new FontSpec("sans-serif", 12.0f, 8);
        this.eventStyle = new FontSpec("sans-serif", 12.0f, 12);
        this.periodStyle = new FontSpec("sans-serif", 10.0f, 8);
    }

    @Override
    public final LayoutResult measure(LayoutResult previous, DiagramData2 model, LayoutOptions options) {
        // Only ImageAction models are accepted; any other DiagramData2 throws ClassCastException
        // in the cast.
        return measureTimeline(previous, (ImageAction) model, options);
    }

    public final LayoutResult measureTimeline(LayoutResult previous, ImageAction model, LayoutOptions options) {
        List<TimeElement> items = model.elements;
        // Without a previous result resolveFrame gets an empty map, so every box keeps its
        // computed bounds.
        Map previousBounds = previous != null ? previous.nodes : null;
        if (previousBounds == null) {
            previousBounds = EmptyMapValue.INSTANCE;
        }
        LinkedHashMap bounds = new LinkedHashMap();
        float padding = 18.0f;
        float y = 18.0f;
        String title = model.title;
        // A blank or missing title adds no box and leaves y at 18; otherwise the title sits at
        // (18, 18) and rows start its height plus 10 lower, e.g. at 45 for a 17-high title.
        if (title != null && !StringUtils.isBlank(title)) {
            TextSize titleSize = this.textMeasurer.create(title, this.titleStyle, (Float) null);
            Bounds titleBounds = new Bounds(new Point2(padding, y), new Size3(titleSize.width, titleSize.height));
            NodeId.requireValid("timeline:title");
            NodeId titleId = new NodeId("timeline:title");
            NodeId.requireValid("timeline:title");
            bounds.put(titleId, resolveFrame(previousBounds, "timeline:title", titleBounds, options));
            y += titleSize.height + 10.0f;
        }
        ArrayList slotTimes = new ArrayList(CollectionUtils.sizeHint(items, 10));
        for (TimeElement item : items) {
            slotTimes.add(Long.valueOf(item.timeSlot.time));
        }
        // Distinct times, sorted ascending, define slot columns shared by every track, so a track
        // gets an empty 72-high slot for a time used only by other tracks.
        List uniqueSlots = CollectionKt.sorted((Iterable) CollectionKt.distinct(slotTimes));
        IndexedIterable indexedSlots = CollectionKt.withIndex(uniqueSlots);
        int slotIndexCapacity = MapSizing.mapCapacity(CollectionUtils.sizeHint(indexedSlots, 10));
        Map slotIndex = new LinkedHashMap(slotIndexCapacity < 16 ? 16 : slotIndexCapacity);
        Iterator slotIterator = indexedSlots.iterator();
        while (true) {
            IndexedIterator indexedIterator = (IndexedIterator) slotIterator;
            if (!indexedIterator.source.hasNext()) {
                break;
            }
            IndexedItem indexedSlot = (IndexedItem) indexedIterator.next();
            slotIndex.put(indexedSlot.value, indexedSlot.index);
        }

        float slotWidth = 180.0f;
        float slotGap = 12.0f;
        float stackGap = 10.0f;
        float stackPadding = 10.0f;
        float stackGapY = 6.0f;
        // A missing direction means LR, so only an explicit TB stacks slots vertically.
        Direction direction = model.settings.direction;
        if (direction == null) {
            direction = Direction.LR;
        }

        for (TimelineTrack track : (List<TimelineTrack>) model.tracks) {
            String trackName = track.name;
            String trackNodeId = "timeline:track:".concat(trackName);
            NodeId.requireValid(trackNodeId);
            float startX = padding;
            float startY = y;

            // track.label itself must be non-null; only its text falls back to the track name.
            String label = track.label.text;
            if (label == null) {
                label = trackName;
            }
            TextSize labelSize = this.textMeasurer.create(label, this.trackStyle, 520.0f);
            bounds.put(new NodeId(trackNodeId), resolveFrame(previousBounds, trackNodeId, new Bounds(new Point2(startX, startY), new Size3(labelSize.width, labelSize.height)), options));
            float startY2 = labelSize.height + 6.0f + startY;

            // Events are matched to a track by name and grouped by time in input order, which is
            // the order they stack in a slot.
            List<TimeElement> trackItems = new ArrayList<>();
            for (TimeElement obj : items) {
                if (CoroutineUtils.areEqual(obj.trackName, trackName)) {
                    trackItems.add(obj);
                }
            }
            LinkedHashMap itemsByTime = new LinkedHashMap();
            for (TimeElement item : trackItems) {
                Long key = Long.valueOf(item.timeSlot.time);
                Object list = itemsByTime.get(key);
                if (list == null) {
                    list = new ArrayList();
                    itemsByTime.put(key, list);
                }
                ((List) list).add(item);
            }

            int stackCapacity = MapSizing.mapCapacity(CollectionUtils.sizeHint(uniqueSlots, 10));
            LinkedHashMap stackHeight = new LinkedHashMap(stackCapacity < 16 ? 16 : stackCapacity);
            for (Object obj2 : uniqueSlots) {
                List slotItems = (List) itemsByTime.get(((Number) obj2).longValue());
                if (slotItems == null) {
                    slotItems = EmptyListValue.INSTANCE;
                }
                float stackHeightValue;
                // A slot is its cards' heights joined by 6-unit gaps plus 10 of padding above and
                // below, never under 72: two 40-high cards give 40+6+40+20 = 106, an empty slot
                // 72.
                if (slotItems.isEmpty()) {
                    stackHeightValue = 72.0f;
                } else {
                    double contentHeight = 0.0;
                    for (TimeElement event : (List<TimeElement>) slotItems) {
                        contentHeight += measureItemWidth(event) + stackGapY;
                    }
                    float it = (float) contentHeight - stackGapY;
                    stackHeightValue = Math.max(72.0f, it + stackPadding * 2);
                }
                stackHeight.put(obj2, stackHeightValue);
            }

            float stackMaxHeight;
            float contentWidth;
            // In TB each slot sits 10 below the previous one; the summed height keeps that gap
            // after the last slot too, so slots of 72 and 106 give 198.
            if (direction == Direction.TB) {
                float cursorY = startY2;
                for (Object obj3 : uniqueSlots) {
                    layoutSlot(stackHeight, track, bounds, this, previousBounds, options, itemsByTime, ((Number) obj3).longValue(), startX, cursorY);
                    Float slotHeight = (Float) stackHeight.get(Long.valueOf(((Number) obj3).longValue()));
                    cursorY += (slotHeight != null ? slotHeight.floatValue() : 72.0f) + stackGap;
                }
                double stackHeightSum = 0.0;
                for (Object obj4 : uniqueSlots) {
                    Float slotHeight = (Float) stackHeight.get(Long.valueOf(((Number) obj4).longValue()));
                    stackHeightSum += (slotHeight != null ? slotHeight.floatValue() : 72.0f) + stackGap;
                }
                stackMaxHeight = (float) stackHeightSum;
                contentWidth = slotWidth;
            } else {
                // In LR slots sit side by side, 180 wide with 12 between, so three slots need
                // 3×180 + 2×12 = 564 width and the row is as tall as its tallest slot.
                float cursorX = startX;
                for (Object obj5 : uniqueSlots) {
                    layoutSlot(stackHeight, track, bounds, this, previousBounds, options, itemsByTime, ((Number) obj5).longValue(), cursorX, startY2);
                    cursorX += slotWidth + slotGap;
                }
                contentWidth = uniqueSlots.isEmpty() ? 0.0f : (uniqueSlots.size() * slotWidth) + ((uniqueSlots.size() - 1) * slotGap);
                Float maxHeight = CollectionKt.maxOrNull((Iterable) stackHeight.values());
                stackMaxHeight = maxHeight != null ? maxHeight.floatValue() : 72.0f;
            }
            // The next track starts 12 below this one's slots; the track box is at least one slot
            // wide and 72 high even with no times at all.
            float rowHeight = startY2 + stackMaxHeight + 12.0f;
            String trackBoxId = "timeline:trackBox:".concat(trackName);
            bounds.put(FormatUtils.keyOf(trackBoxId, trackBoxId), resolveFrame(previousBounds, trackBoxId, new Bounds(new Point2(padding, startY2), new Size3(Math.max(contentWidth, slotWidth), Math.max(stackMaxHeight, 72.0f))), options));
            y = rowHeight;
        }
        // The canvas reaches the far right and bottom edges of the frames plus the padding (s9: it
        // read the widest and tallest single frame, which cut off every row but the first). Its
        // origin stays at (0,0).
        float maxX = 0.0f;
        Collection nodeBounds = bounds.values();
        nodeBounds.getClass();
        Iterator nodeIterator = ((Iterable) nodeBounds).iterator();
        boolean nodeHasValue = nodeIterator.hasNext();
        Float maxWidth;
        if (!nodeHasValue) {
            maxWidth = null;
        } else {
            float maxWidthAcc = ((Bounds) nodeIterator.next()).right();
            while (nodeIterator.hasNext()) {
                maxWidthAcc = Math.max(maxWidthAcc, ((Bounds) nodeIterator.next()).right());
            }
            maxWidth = maxWidthAcc;
        }
        // With no boxes, which needs no title and no tracks, the canvas falls back to 180 + 18 +
        // 18 = 216 wide and 72 + 18 + 18 = 108 high.
        float maxWidth2 = maxWidth != null ? ((Number) maxWidth).floatValue() : slotWidth + padding;
        Collection nodeBounds2 = bounds.values();
        nodeBounds2.getClass();
        Iterator nodeIterator2 = ((Iterable) nodeBounds2).iterator();
        boolean nodeHasValue2 = nodeIterator2.hasNext();
        Float maxHeight;
        if (!nodeHasValue2) {
            maxHeight = null;
        } else {
            float maxHeightAcc = ((Bounds) nodeIterator2.next()).bottom();
            while (nodeIterator2.hasNext()) {
                maxHeightAcc = Math.max(maxHeightAcc, ((Bounds) nodeIterator2.next()).bottom());
            }
            maxHeight = maxHeightAcc;
        }
        float maxHeight2 = maxHeight != null ? ((Number) maxHeight).floatValue() : 72.0f + padding;
        return new LayoutResult(model, bounds, EmptyListValue.INSTANCE, EmptyMapValue.INSTANCE, new Bounds(new Point2(maxX, maxX), new Size3(maxWidth2 + padding, maxHeight2 + padding)), 0L, null, 96);
    }

    /**
     * Places one slot card and its event cards for one time in a track; static, so it takes the
     * layout to call measureItemWidth. A time missing from stackHeight gets 72.
     */
    public static final void layoutSlot(LinkedHashMap stackHeight, TimelineTrack track, LinkedHashMap bounds, TimelineLayout layout, Map previousBounds, LayoutOptions options, LinkedHashMap itemsByTime, long timeValue, float slotX, float slotY) {
        float slotWidth = 180.0f;
        float stackGapY = 6.0f;
        float stackPadding = 10.0f;
        Float stackHeightValue = (Float) stackHeight.get(Long.valueOf(timeValue));
        float stackMaxHeight = stackHeightValue != null ? stackHeightValue.floatValue() : 72.0f;
        // Slot ids join track name and time, e.g. timeline:slot:main:5 for track main at time 5.
        String slotId = "timeline:slot:" + track.name + ":" + timeValue;
        NodeId.requireValid(slotId);
        bounds.put(new NodeId(slotId), resolveFrame(previousBounds, slotId, new Bounds(new Point2(slotX, slotY), new Size3(slotWidth, stackMaxHeight)), options));
        List slotItems = (List) itemsByTime.get(Long.valueOf(timeValue));
        if (slotItems == null) {
            slotItems = EmptyListValue.INSTANCE;
        }
        // Cards start 10 inside the slot, are 160 wide (180 less 10 each side) and step down by
        // their height plus 6, e.g. at 10 and 56 below the slot top for two 40-high cards.
        float itemY = slotY + stackPadding;
        for (Object obj : slotItems) {
            TimeElement item = (TimeElement) obj;
            float itemHeight = layout.measureItemWidth(item);
            float offsetY = itemHeight + stackGapY;
            String itemId = StringHelpers.concat("timeline:item:", item.name);
            bounds.put(new NodeId(itemId), resolveFrame(previousBounds, itemId, new Bounds(new Point2(slotX + stackPadding, itemY), new Size3(160.0f, itemHeight)), options));
            itemY += offsetY;
        }
    }

    /**
     * In incremental mode a box already laid out under the same id keeps its previous bounds;
     * otherwise, or for a new id, the computed bounds are used.
     */
    public static Bounds resolveFrame(Map previousBounds, String id, Bounds computed, LayoutOptions options) {
        if (options.incremental) {
            Bounds value = (Bounds) MapUtils.lookup(id, previousBounds);
            return value == null ? computed : value;
        }
        return computed;
    }

    /**
     * Returns an event card's height: text comes from the event attribute, then the label text,
     * then the element name, measured in the event style with 160 as third argument.
     */
    public final float measureItemWidth(TimeElement diagramElement) {
        Float minWidth = 160.0f;
        String eventText = (String) diagramElement.attributes.get("event");
        if (eventText == null) {
            eventText = diagramElement.label != null ? diagramElement.label.text : null;
            if (eventText == null) {
                eventText = diagramElement.name;
            }
        }
        TextSize eventSize = this.textMeasurer.create(eventText, this.eventStyle, minWidth);
        String period = (String) diagramElement.attributes.get("period");
        float periodHeight = 0.0f;
        if (period != null) {
            periodHeight = this.textMeasurer.create(period, this.periodStyle, minWidth).height;
        }
        // The 8 gap is added only when the period text measured taller than 0; with 14 of padding
        // and a 24 floor, a 16-high event and 13-high period give 51, a lone 16-high event 30.
        float periodGap = periodHeight > 0.0f ? 8.0f : 0.0f;
        return Math.max(24.0f, eventSize.height + periodGap + periodHeight + 14.0f);
    }

}
