/*
 * Lays out a sequence diagram. It reads per-element style overrides from the diagram's property
 * map and measures participant labels with the ComponentFactory to pack columns from left to
 * right. It then walks the events from top to bottom, giving each one a row and producing message
 * edges, note boxes, activation bars and fragment frames. Activation start positions wait on
 * per-participant stacks until a deactivating event or the end of the diagram closes them. The
 * result holds participant header bounds, edges, the extra named boxes and the overall diagram
 * bounds.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class SequenceDiagramLayout implements LayoutAlgorithm {
    public final ComponentFactory measurer;

    public SequenceDiagramLayout(ComponentFactory measurer) {
        this.measurer = measurer;
    }

    /**
     * Replaces the font name and size only where the override sets them, and keeps the base values
     * otherwise.
     */
    public static FontSpec applyFontStyle(FontSpec fontSpec, StyleOverride style) {
        String str = style.fontName;
        String name = str == null ? fontSpec.name : str;
        Float fontSize = style.fontSize;
        return FontSpec.copy(fontSpec, name, fontSize != null ? fontSize.floatValue() : fontSpec.size, 0, false, 12);
    }

    /**
     * Reads the keys "plantuml.sequence.style.<element>.<property>". Each field is null when it is
     * absent or invalid, so callers fall back to their base values. For example, fontSize "  0 "
     * becomes null, and fontName " \"Arial\" " becomes Arial.
     */
    public static final StyleOverride readStyle(SequenceDiagramLayout layout, Map map, String element) {
        String rawFontSize = (String) map.get("plantuml.sequence.style." + element + ".fontSize");
        Boolean shadowing = null;
        String trimmedFontSize;
        Float fontSize;
        // The negated greater-than test rejects zero, negative values and NaN alike.
        if (rawFontSize == null || (trimmedFontSize = StringUtils.trim(rawFontSize).toString()) == null || (fontSize = NumberParsing.toFloatOrNull(trimmedFontSize)) == null || !(fontSize.floatValue() > 0.0F)) {
            fontSize = null;
        }
        String rawFontName = (String) map.get("plantuml.sequence.style." + element + ".fontName");
        String trimmedFontName;
        String fontName;
        // Quote characters are trimmed from both ends after whitespace, and a name that ends up
        // empty counts as unset.
        if (rawFontName == null || (trimmedFontName = StringUtils.trim(rawFontName).toString()) == null || (fontName = StringUtils.trimChar(trimmedFontName, '"')) == null || fontName.length() <= 0) {
            fontName = null;
        }
        String rawLineThickness = (String) map.get("plantuml.sequence.style." + element + ".lineThickness");
        String trimmedLineThickness;
        Float lineThickness;
        if (rawLineThickness == null || (trimmedLineThickness = StringUtils.trim(rawLineThickness).toString()) == null || (lineThickness = NumberParsing.toFloatOrNull(trimmedLineThickness)) == null || !(lineThickness.floatValue() > 0.0F)) {
            lineThickness = null;
        }
        String rawShadowing = (String) map.get("plantuml.sequence.style." + element + ".shadowing");
        String trimmedShadowing;
        String shadowingValue;
        // Matching is case-insensitive through the root locale. Values other than 0/1, no/yes,
        // off/on and false/true leave shadowing null.
        if (rawShadowing != null && (trimmedShadowing = StringUtils.trim(rawShadowing).toString()) != null) {
            shadowingValue = trimmedShadowing.toLowerCase(Locale.ROOT);
        } else {
            shadowingValue = null;
        }
        if (shadowingValue != null) {
            switch (shadowingValue) {
                case "0":
                    shadowing = Boolean.FALSE;
                    break;
                case "1":
                    shadowing = Boolean.TRUE;
                    break;
                case "no":
                    shadowing = Boolean.FALSE;
                    break;
                case "on":
                    shadowing = Boolean.TRUE;
                    break;
                case "off":
                    shadowing = Boolean.FALSE;
                    break;
                case "yes":
                    shadowing = Boolean.TRUE;
                    break;
                case "true":
                    shadowing = Boolean.TRUE;
                    break;
                case "false":
                    shadowing = Boolean.FALSE;
                    break;
                default:
                    break;
            }
        }
        return new StyleOverride(fontSize, fontName, lineThickness, shadowing);
    }

    @Override
    public final LayoutResult layout(LayoutResult layoutResult, DiagramData2 diagramData, LayoutOptions layoutOptions) {
        // Any other DiagramData2 type fails this cast. The getClass calls that follow throw on
        // null data or options.
        ListData listData = (ListData) diagramData;
        listData.getClass();
        layoutOptions.getClass();
        List<Participant> list = listData.participants;
        DiagramStyle diagramStyle = listData.style;
        List<SequenceEvent> list2 = listData.events;
        // With no participants there is nothing to place, so the result is empty with zero-size
        // bounds.
        if (list.isEmpty()) {
            return new LayoutResult(listData, EmptyMapHolder.INSTANCE, EmptyListHolder.INSTANCE, EmptyMapHolder.INSTANCE, new Bounds(new Point2(0.0f, 0.0f), new Extent(0.0f, 0.0f)), 0L, null, 96);
        }
        Map<String, String> map = diagramStyle.properties;
        StyleOverride d = SequenceDiagramLayout.readStyle(this, map, "sequence");
        StyleOverride d2 = SequenceDiagramLayout.readStyle(this, map, "participant");
        StyleOverride d3 = SequenceDiagramLayout.readStyle(this, map, "actor");
        StyleOverride d4 = SequenceDiagramLayout.readStyle(this, map, "boundary");
        StyleOverride d5 = SequenceDiagramLayout.readStyle(this, map, "control");
        StyleOverride d6 = SequenceDiagramLayout.readStyle(this, map, "entity");
        StyleOverride d7 = SequenceDiagramLayout.readStyle(this, map, "database");
        StyleOverride d8 = SequenceDiagramLayout.readStyle(this, map, "collections");
        StyleOverride d9 = SequenceDiagramLayout.readStyle(this, map, "queue");
        StyleOverride d10 = SequenceDiagramLayout.readStyle(this, map, "note");
        StyleOverride d11 = SequenceDiagramLayout.readStyle(this, map, "box");
        // Note text starts from the resolved sequence font, so sequence-level overrides reach
        // notes too. Box titles start from their own 11-point base.
        FontSpec sequenceFont = SequenceDiagramLayout.applyFontStyle(new FontSpec("sans-serif", 11.0f, 12), d);
        FontSpec applyFontStyle = SequenceDiagramLayout.applyFontStyle(sequenceFont, d10);
        FontSpec applyFontStyle2 = SequenceDiagramLayout.applyFontStyle(new FontSpec("sans-serif", 11.0f, 8), d11);
        // Participant widths and the tallest participant header
        HashMap hashMap = new HashMap(list.size());
        ComponentFactory componentFactory = this.measurer;
        Iterator<Participant> it = list.iterator();
        // 40 is the minimum header height. The loop raises it to the tallest measured header.
        float f = 40.0f;
        while (it.hasNext()) {
            Participant next = it.next();
            Decoration decoration = next.label;
            TextLabel textLabel2 = decoration instanceof TextLabel ? (TextLabel) decoration : null;
            String str2 = next.id;
            String str3 = textLabel2 != null ? textLabel2.text : null;
            // An empty label text falls back to the participant id, just as a missing one does.
            if (str3 != null) {
                if (!(str3.length() > 0)) {
                    str3 = null;
                }
            }
            if (str3 == null) {
                str3 = str2;
            }
            String lowerCase = next.kind.name().toLowerCase(Locale.ROOT);
            // Each participant starts from 13-point text with the participant overrides applied. A
            // kind with its own style key then layers that style on top, and any other kind keeps
            // only the participant style.
            FontSpec applyFontStyle3 = SequenceDiagramLayout.applyFontStyle(new FontSpec("sans-serif", 13.0f, 12), d2);
            StyleOverride kindStyle;
            switch (lowerCase) {
                case "boundary":
                    kindStyle = d4;
                    break;
                case "entity":
                    kindStyle = d6;
                    break;
                case "actor":
                    kindStyle = d3;
                    break;
                case "queue":
                    kindStyle = d9;
                    break;
                case "control":
                    kindStyle = d5;
                    break;
                case "database":
                    kindStyle = d7;
                    break;
                case "collections":
                    kindStyle = d8;
                    break;
                default:
                    kindStyle = null;
                    break;
            }
            if (kindStyle != null) {
                applyFontStyle3 = SequenceDiagramLayout.applyFontStyle(applyFontStyle3, kindStyle);
            }
            TextSize create = componentFactory.create(str3, applyFontStyle3, null);
            // The column width is the label width plus 60, with a minimum of 120. A label 40 wide
            // gives 120, and one 90 wide gives 150.
            float f2 = create.width + 60.0f;
            if (f2 < 120.0f) {
                f2 = 120.0f;
            }
            hashMap.put(new NodeId(str2), Float.valueOf(f2));
            // The header height is the text height plus 18, and f keeps the tallest of these.
            float f3 = create.height + 18.0f;
            if (f < f3) {
                f = f3;
            }
        }
        // Left edge, center and right edge of each participant column
        HashMap hashMap2 = new HashMap(list.size());
        HashMap hashMap3 = new HashMap(list.size());
        HashMap hashMap4 = new HashMap(list.size());
        // Columns are packed with no gaps from x = 20. For widths 120 and 150, the first spans
        // 20..140 with its lifeline at 80, and the second spans 140..290 with its lifeline at 215.
        // Left edges go in hashMap3, centers in hashMap2 and right edges in hashMap4.
        float f5 = 20.0f;
        for (Participant ll3Var : list) {
            String str4 = ll3Var.id;
            float floatValue = ((Number) FormatTemplates.valueFor(str4, hashMap)).floatValue();
            hashMap3.put(new NodeId(str4), Float.valueOf(f5));
            hashMap2.put(new NodeId(str4), Float.valueOf(f5 + (floatValue / 2.0f)));
            hashMap4.put(new NodeId(str4), Float.valueOf(f5 + floatValue));
            f5 += floatValue;
        }
        // The total width adds a 20 margin on the right, so the example above gives 310.
        float f6 = f5 + 20.0f;
        String orDefault = (String) diagramStyle.properties.get("plantuml.sequence.boxes");
        if (orDefault == null) {
            orDefault = "";
        }
        float f7 = 0.0f;
        // Box entries are separated by "||". A title is taken from each entry, with escaped "\|"
        // turned back into "|", and entries or titles that end up empty are dropped.
        if (orDefault.length() != 0) {
            ArrayList boxSpecs = new ArrayList();
            for (Object str5 : StringUtils.split(orDefault, new String[]{"||"}, 0, 6)) {
                if (((String) str5).length() > 0) {
                    boxSpecs.add(str5);
                }
            }
            ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(boxSpecs, 10));
            for (Object str6 : boxSpecs) {
                String str7 = (String) CollectionKt.elementOrNull(StringUtils.split((String) str6, new String[]{"|"}, 3, 2));
                arrayList.add(ReplaceUtils.replace(str7 != null ? str7 : "", "\\|", "|", false));
            }
            ArrayList arrayList2 = new ArrayList();
            for (Object obj : arrayList) {
                if (((String) obj).length() > 0) {
                    arrayList2.add(obj);
                }
            }
            float f8 = 0.0f;
            if (!arrayList2.isEmpty()) {
                Iterator it2 = arrayList2.iterator();
                if (!it2.hasNext()) {
                    Assertions.noSuchElement();
                    return null;
                }
                float f9 = componentFactory.create((String) it2.next(), applyFontStyle2, null).height;
                while (it2.hasNext()) {
                    f9 = Math.max(f9, componentFactory.create((String) it2.next(), applyFontStyle2, null).height);
                }
                // The box band is as tall as the tallest title plus 14. It stays 0 when no title
                // survives.
                f8 = f9 + 14.0f;
            }
            f7 = f8;
        }
        // Headers start 20 below the box band, and f11 is the bottom of the tallest header, shared
        // by all participants.
        float f10 = f7 + 20.0f;
        float f11 = f10 + f;
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (Participant ll3Var2 : list) {
            String str8 = ll3Var2.id;
            NodeId nodeId = new NodeId(str8);
            float floatValue2 = ((Number) FormatTemplates.valueFor(str8, hashMap3)).floatValue();
            float floatValue3 = ((Number) FormatTemplates.valueFor(ll3Var2.id, hashMap4)).floatValue();
            // Every participant box spans its own column horizontally and the common header band
            // vertically.
            Bounds bounds = new Bounds(new Point2(floatValue2, f10), new Extent(floatValue3 - floatValue2, f11 - f10));
            linkedHashMap.put(nodeId, bounds);
        }
        ArrayList arrayList3 = new ArrayList();
        Map<NodeId, Bounds> linkedHashMap2 = new LinkedHashMap<>();
        // Open activation start positions per participant
        HashMap<NodeId, ValueDeque> hashMap5 = new HashMap<>();
        ArrayList arrayList4 = new ArrayList(list2.size());
        // f13 is the top of the current event row, starting 10 below the headers.
        float f13 = f11 + 10.0f;
        int i3 = 0;
        int i4 = 0;
        for (SequenceEvent sn4Var : list2) {
            Decoration sourceDecoration = sn4Var.label;
            String targetId = sn4Var.from;
            String source = sn4Var.to;
            boolean z = sn4Var.activate;
            EventKind kind = sn4Var.kind;
            boolean z2 = sn4Var.deactivate;
            if (!(sourceDecoration instanceof TextLabel)) {
                sourceDecoration = null;
            }
            TextLabel textLabel3 = (TextLabel) sourceDecoration;
            String str9 = textLabel3 != null ? textLabel3.text : null;
            if (str9 == null) {
                str9 = "";
            }
            // The row height is the label height plus 16, with a minimum of 36. Notes are measured
            // with the note font, and every other event with the sequence font.
            float f14 = componentFactory.create(str9, kind == EventKind.Note ? applyFontStyle : sequenceFont, null).height + 16.0f;
            if (f14 < 36.0f) {
                f14 = 36.0f;
            }
            // f15 is the row's vertical midline. arrayList4 keeps these midlines in event order so
            // fragments can look them up by event index.
            float f15 = (f14 / 2.0f) + f13;
            arrayList4.add(Float.valueOf(f15));
            switch (kind) {
                case Note:
                    // A Note event doubles as an activation marker. Activate-only pushes a start
                    // on the from participant, deactivate-only pops one, and any other combination
                    // draws an actual note box.
                    if (z && !z2) {
                        NodeId nodeId2 = new NodeId(targetId);
                        ValueDeque arrayDeque = hashMap5.get(nodeId2);
                        if (arrayDeque == null) {
                            arrayDeque = new ValueDeque();
                            hashMap5.put(nodeId2, arrayDeque);
                        }
                        arrayDeque.addLast(Float.valueOf(f15));
                    } else if (z2 && !z) {
                        NodeId nodeId3 = new NodeId(targetId);
                        ValueDeque arrayDeque2 = hashMap5.get(nodeId3);
                        if (arrayDeque2 == null) {
                            arrayDeque2 = new ValueDeque();
                            hashMap5.put(nodeId3, arrayDeque2);
                        }
                        // A deactivation with no open activation is ignored.
                        if (!arrayDeque2.isEmpty()) {
                            float floatValue4 = ((Number) arrayDeque2.removeLast()).floatValue();
                            float floatValue5 = ((Number) FormatTemplates.valueFor(targetId, hashMap2)).floatValue();
                            float f24 = floatValue5 - 6.0f;
                            // The activation bar is 12 wide, centered on the lifeline, and runs
                            // from the pushed midline to this row's midline.
                            Bounds bounds2 = new Bounds(new Point2(f24, floatValue4), new Extent(floatValue5 + 6.0f - f24, f15 - floatValue4));
                            // Activation ids use a single counter shared across all participants,
                            // so the numbers are unique within the diagram.
                            String activationId = targetId + "#act#" + i3;
                            NodeId.requireValid(activationId);
                            NodeMaps.putBounds(activationId, linkedHashMap2, bounds2);
                            i3++;
                        }
                    } else {
                        float floatValue7 = ((Number) FormatTemplates.valueFor(targetId, hashMap2)).floatValue();
                        float floatValue8 = ((Number) FormatTemplates.valueFor(source, hashMap2)).floatValue();
                        float min = Math.min(floatValue7, floatValue8);
                        float max = Math.max(floatValue7, floatValue8);
                        // The note width is the wrapped text width (at most 220) plus 24, but at
                        // least the lifeline span plus 100. With lifelines at 80 and 215, the span
                        // is 235, so text 150 wide still yields 235, centered at 147.5 from 30 to
                        // 265.
                        float f16 = componentFactory.create(str9, applyFontStyle, Float.valueOf(220.0f)).width + 24.0f;
                        float f18 = max - min + 100.0f;
                        if (!(f18 < f16)) {
                            f16 = f18;
                        }
                        float f19 = (floatValue7 + floatValue8) / 2.0f;
                        float f17 = f16 / 2.0f;
                        float f20 = f19 - f17;
                        float f21 = f19 + f17;
                        // The note is inset by 4 from the top and bottom of its row.
                        float f22 = f13 + 4.0f;
                        float f23 = f13 + f14 - 4.0f;
                        Bounds bounds3 = new Bounds(new Point2(f20, f22), new Extent(f21 - f20, f23 - f22));
                        NodeMaps.putBounds(FormatTemplates.indexed(i4, "note#"), linkedHashMap2, bounds3);
                        i4++;
                    }
                    break;
                default:
                    // Each message is a horizontal two-point polyline at the row midline, from the
                    // from lifeline to the to lifeline.
                    Point2 point2 = new Point2(((Number) FormatTemplates.valueFor(targetId, hashMap2)).floatValue(), f15);
                    Point2 point22 = new Point2(((Number) FormatTemplates.valueFor(source, hashMap2)).floatValue(), f15);
                    List points = CollectionUtils.listOf(point2, point22);
                    arrayList3.add(new EdgeCurve(targetId, source, points, CurveKind.Polyline));
                    // Activation opens on the receiving (to) participant, while deactivation below
                    // closes the sender's (from) most recent activation.
                    if (z) {
                        NodeId nodeId4 = new NodeId(source);
                        ValueDeque arrayDeque3 = hashMap5.get(nodeId4);
                        if (arrayDeque3 == null) {
                            arrayDeque3 = new ValueDeque();
                            hashMap5.put(nodeId4, arrayDeque3);
                        }
                        arrayDeque3.addLast(Float.valueOf(f15));
                    }
                    if (z2) {
                        NodeId nodeId5 = new NodeId(targetId);
                        ValueDeque arrayDeque4 = hashMap5.get(nodeId5);
                        if (arrayDeque4 == null) {
                            arrayDeque4 = new ValueDeque();
                            hashMap5.put(nodeId5, arrayDeque4);
                        }
                        if (!arrayDeque4.isEmpty()) {
                            float floatValue9 = ((Number) arrayDeque4.removeLast()).floatValue();
                            float floatValue10 = ((Number) FormatTemplates.valueFor(targetId, hashMap2)).floatValue();
                            float f25 = floatValue10 - 6.0f;
                            Bounds bounds4 = new Bounds(new Point2(f25, floatValue9), new Extent(floatValue10 + 6.0f - f25, f15 - floatValue9));
                            String activationId2 = targetId + "#act#" + i3;
                            NodeId.requireValid(activationId2);
                            NodeMaps.putBounds(activationId2, linkedHashMap2, bounds4);
                            i3++;
                        }
                    }
                    break;
            }
            // Advances the row cursor, so after the loop f13 is the bottom of the last row.
            f13 += f14;
        }
        // Activations still open at the end run to the bottom of the diagram
        for (Map.Entry<NodeId, ValueDeque> entry : hashMap5.entrySet()) {
            String activationLabel = entry.getKey().value;
            ValueDeque up = entry.getValue();
            while (!up.isEmpty()) {
                float floatValue12 = ((Number) up.removeLast()).floatValue();
                float floatValue13 = ((Number) FormatTemplates.valueFor(activationLabel, hashMap2)).floatValue();
                float f26 = floatValue13 - 6.0f;
                Bounds bounds5 = new Bounds(new Point2(f26, floatValue12), new Extent(floatValue13 + 6.0f - f26, f13 - floatValue12));
                String activationId3 = activationLabel + "#act#" + i3;
                NodeId.requireValid(activationId3);
                NodeMaps.putBounds(activationId3, linkedHashMap2, bounds5);
                i3++;
            }
        }
        // Maps each event to its row index. Events that are equal share the later index, because
        // put overwrites.
        HashMap<SequenceEvent, Integer> eventIndices = new HashMap<>(list2.size());
        int i5 = 0;
        for (SequenceEvent sn4Var2 : list2) {
            eventIndices.put(sn4Var2, Integer.valueOf(i5));
            i5++;
        }
        int i6 = 0;
        // Each fragment frame spans from the earliest to the latest row midline of its events,
        // plus 12 above and below. Horizontally it runs from 10 to 10 short of the diagram width.
        // Events not found in this diagram are skipped.
        for (FragmentBlock nn4Var : (List<FragmentBlock>) listData.fragments) {
            ArrayList events = CollectionUtils.asArrayList(nn4Var.items);
            if (!events.isEmpty()) {
                ArrayList<Integer> arrayList7 = new ArrayList<>();
                for (Object sn4Var3 : events) {
                    Integer num = eventIndices.get(sn4Var3);
                    if (num != null) {
                        arrayList7.add(num);
                    }
                }
                if (!arrayList7.isEmpty()) {
                    Iterator<Integer> it3 = arrayList7.iterator();
                    if (it3.hasNext()) {
                        Integer minIndex = it3.next();
                        while (it3.hasNext()) {
                            Integer candidate = it3.next();
                            if (minIndex.compareTo(candidate) > 0) {
                                minIndex = candidate;
                            }
                        }
                        int intValue = minIndex.intValue();
                        Iterator<Integer> it4 = arrayList7.iterator();
                        if (it4.hasNext()) {
                            Integer maxIndex = it4.next();
                            while (it4.hasNext()) {
                                Integer candidate2 = it4.next();
                                if (maxIndex.compareTo(candidate2) < 0) {
                                    maxIndex = candidate2;
                                }
                            }
                            int intValue2 = maxIndex.intValue();
                            float floatValue15 = ((Number) arrayList4.get(intValue)).floatValue() - 12.0f;
                            float floatValue16 = ((Number) arrayList4.get(intValue2)).floatValue() + 12.0f;
                            Bounds bounds6 = new Bounds(new Point2(10.0f, floatValue15), new Extent(f6 - 10.0f - 10.0f, floatValue16 - floatValue15));
                            NodeMaps.putBounds(FormatTemplates.indexed(i6, "frag#"), linkedHashMap2, bounds6);
                            i6++;
                            continue;
                        }
                        Assertions.noSuchElement();
                        return null;
                    }
                    Assertions.noSuchElement();
                    return null;
                }
            }
            // Fragments with no matching events place no box but still use up a number, so "frag#"
            // ids follow each fragment's position in the list.
            i6++;
        }
        // The overall bounds are the full width and the bottom of the last row plus a 20 margin.
        return new LayoutResult(listData, linkedHashMap, arrayList3, linkedHashMap2, new Bounds(new Point2(0.0f, 0.0f), new Extent(f6 - 0.0f, f13 + 20.0f - 0.0f)), 0L, null, 96);
    }
}
