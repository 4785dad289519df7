/*
 * Computes a complete state-diagram layout: each state's size is derived bottom-up, top-level
 * states are placed in a near-square grid, and the result is mirrored for right-to-left or
 * bottom-to-top directions. After that, notes and composite frames are added as overlay boxes, and
 * each transition becomes a four-point Bezier route between the borders of its two states.
 * Finally, notes are nudged until they stop overlapping other content, and everything is shifted
 * to a 20-unit margin. sizeNode must fill the shared sizes and childBounds maps for a subtree
 * before placeNode runs on it, because placeNode reads both maps to turn parent-relative child
 * offsets into absolute bounds. The geometry helpers (nodeCenter, clipToBorder, borderNormal,
 * overlaps) are pure static functions that the layout pass calls for edges and note collisions.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Holds no layout state besides the measuring host; each layout call builds its own maps and
 * lists, so results do not depend on earlier calls.
 */
public final class StateLayoutEngine implements LayoutAlgorithm {

    /**
     * Text measurer used for state headers, leaf labels, transition labels and notes; its create
     * result supplies the width and height that drive every text-dependent size.
     */
    public final DiagramHost measurer;

    public StateLayoutEngine(DiagramHost host) {
        measurer = host;
    }

    /**
     * Center point of the given bounds.
     */
    public static Point2 nodeCenter(Bounds bounds) {
        Point2 position = bounds.position;
        return new Point2(LayoutSupport.alongWidth(bounds, position.x, 2.0F),
                LayoutSupport.alongHeight(bounds, position.y, 2.0F));
    }

    /**
     * Point on the node-to-node ray clipped to the rectangle border.
     */
    public static Point2 clipToBorder(Bounds bounds, Point2 target) {
        Point2 position = bounds.position;
        // The center is computed first because the clipped point lies on the ray from this center
        // toward the target.
        float centerX = LayoutSupport.alongWidth(bounds, position.x, 2.0F);
        float centerY = LayoutSupport.alongHeight(bounds, position.y, 2.0F);
        float dx = target.x - centerX;
        float dy = target.y - centerY;
        // When the target sits exactly on the center there is no direction to follow, so the
        // center itself is returned instead of dividing by zero below.
        if (dx == 0.0F && dy == 0.0F) {
            return new Point2(centerX, centerY);
        }
        // Half extents bound how far the ray may travel horizontally and vertically before leaving
        // the rectangle.
        float halfWidth = (bounds.right() - position.x) / 2.0F;
        float halfHeight = (bounds.bottom() - position.y) / 2.0F;
        float absDx;
        if (dx < 0.0F) {
            absDx = -dx;
        } else {
            absDx = dx;
        }
        float absDy;
        if (dy < 0.0F) {
            absDy = -dy;
        } else {
            absDy = dy;
        }
        // A zero component along an axis means that axis never limits the ray, which is why its
        // factor starts at positive infinity.
        float scaleY = Float.POSITIVE_INFINITY;
        float scale;
        if (absDx > 0.0F) {
            scale = halfWidth / absDx;
        } else {
            scale = Float.POSITIVE_INFINITY;
        }
        if (absDy > 0.0F) {
            scaleY = halfHeight / absDy;
        }
        // The smaller factor wins because the ray leaves through whichever side it reaches first.
        // Example: a 100x40 box at (0,0) has center (50,20); toward target (250,60), dx=200 and
        // dy=40, so the factors are 50/200=0.25 and 20/40=0.5, and the result is (100,30) on the
        // right side.
        if (!(scale < scaleY)) {
            scale = scaleY;
        }
        return new Point2(dx * scale + centerX, dy * scale + centerY);
    }

    /**
     * Outward normal of the side nearest to the given point.
     */
    public static Point2 borderNormal(Bounds bounds, Point2 point) {
        float x = point.x;
        Point2 position = bounds.position;
        // Distances to all four sides are compared, and ties resolve in the order left, right,
        // top, bottom because of the order of the equality checks below.
        float distLeft = Math.abs(x - position.x);
        float distRight = Math.abs(x - bounds.right());
        float y = point.y;
        float distTop = Math.abs(y - position.y);
        // Example: for a 100x40 box at (0,0) and point (100,30), the distances are 100, 0, 30 and
        // 10, so the right side wins and (1,0) is returned.
        float nearest = FloatMath.minOfFour(distLeft, distRight, distTop, Math.abs(y - bounds.bottom()));
        if (nearest == distLeft) {
            return new Point2(-1.0F, 0.0F);
        }
        if (nearest == distRight) {
            return new Point2(1.0F, 0.0F);
        }
        if (nearest == distTop) {
            return new Point2(0.0F, -1.0F);
        }
        return new Point2(0.0F, 1.0F);
    }

    /**
     * Places a node subtree recursively using already-computed sizes.
     */
    public static void placeNode(StateNode node, LinkedHashMap nodeById, HashMap sizes, HashMap childBounds,
            LinkedHashMap bounds, Point2 position) {
        String id = node.id;
        List children = node.children;
        // The size must already exist for this id, so sizeNode has to have covered this node
        // before placement.
        sj3 size = (sj3) LayoutSupport.require(id, sizes);
        float width = ((Number) size.a).floatValue();
        float height = ((Number) size.b).floatValue();
        NodeId key = new NodeId(id);
        float x = position.x;
        float y = position.y;
        Point2 origin = new Point2(x, y);
        Size2 extent = new Size2(width + x - x, height + y - y);
        // Writes the absolute box for this node; for a composite the box is written before the
        // children, so parents precede their children in the map's insertion order.
        bounds.put(key, new Bounds(origin, extent));
        // Child offsets in childBounds are relative to the parent's origin, so they are added to
        // this node's position. Example: a parent at (100,50) with a child stored at (12,40)
        // places the child at (112,90).
        if (node.kind == NodeKind.Composite && !children.isEmpty()) {
            Map localBounds = (Map) IdMaps.get(id, childBounds);
            if (localBounds != null) {
                for (NodeId childId : (List<NodeId>) children) {
                    String childKey = childId.value;
                    Bounds local = (Bounds) IdMaps.find(childKey, localBounds);
                    // Children without a stored local box or without a node entry are skipped
                    // silently and receive no bounds at all.
                    if (local == null) {
                        continue;
                    }
                    StateNode child = (StateNode) LayoutSupport.lookup(nodeById, childKey);
                    if (child == null) {
                        continue;
                    }
                    Point2 offset = local.position;
                    float childX = offset.x + x;
                    float childY = offset.y + y;
                    placeNode(child, nodeById, sizes, childBounds, bounds, new Point2(childX, childY));
                }
            }
        }
    }

    /**
     * Strict rectangle intersection test.
     */
    public static boolean overlaps(Bounds lhs, Bounds rhs) {
        Point2 position = lhs.position;
        float lhsX = position.x;
        float rhsRight = rhs.right();
        Point2 otherPosition = rhs.position;
        // The comparisons are strict, so boxes that only share an edge do not count; x ranges
        // [0,10] and [10,20] do not overlap.
        return lhsX < rhsRight && lhs.right() > otherPosition.x && position.y < rhs.bottom()
                && lhs.bottom() > otherPosition.y;
    }

    /**
     * Applies an optional (possibly quoted) font family and a positive font size to the given style.
     */
    public static TextStyle applyFontStyle(TextStyle style, String fontName, String fontSize) {
        Float size = null;
        String trimmed;
        String family;
        // The family is trimmed and passed through l05.T0 with a double quote; a null or empty
        // result keeps the style's existing family.
        if (fontName == null || (trimmed = l05.S0(fontName).toString()) == null
                || (family = l05.T0(trimmed, '"')) == null || family.length() <= 0) {
            family = null;
        }
        String fontFamily = family == null ? style.fontFamily : family;
        if (fontSize != null) {
            String normalizedText = l05.S0(fontSize).toString();
            if (normalizedText != null) {
                Float parsedSize = r05.P(normalizedText);
                // Only a parsed size above zero replaces the style size, so text such as "0", "-3"
                // or unparsable input leaves the inherited size in place.
                if (parsedSize != null && parsedSize.floatValue() > 0.0F) {
                    size = parsedSize;
                }
            }
        }
        return TextStyle.copy(style, fontFamily, size != null ? size.floatValue() : style.size, 0, false, 12);
    }

    /**
     * Delegates to the state-diagram overload.
     */
    @Override
    public final DiagramResult layout(DiagramResult parsed, DiagramData2 input, LayoutOptions options) {
        // The parsed argument is ignored, and the input must be a StateDiagram for the cast to
        // succeed.
        return layout((StateDiagram) input, options);
    }

    public final DiagramResult layout(StateDiagram diagram, LayoutOptions options) {
        DiagramStyle style = diagram.style;
        List transitions = diagram.transitions;
        Float negativeOne = -1.0F;
        Float positiveOne = 1.0F;
        Float zero = 0.0F;
        List nodes = diagram.nodes;
        // A diagram without nodes gets an empty result with zero-sized bounds and skips all
        // further work.
        if (nodes.isEmpty()) {
            Point2 origin = new Point2(0.0F, 0.0F);
            Size2 size = new Size2(0.0F, 0.0F);
            Bounds emptyBounds = new Bounds(origin, size);
            w71 emptyMap = w71.a;
            List emptyList = v71.a;
            return new DiagramResult(diagram, emptyMap, emptyList, emptyMap, emptyBounds, 0L, null, 96);
        }
        Map properties = style.properties;
        // Node font defaults to sans-serif 12 and is then overridden by the state font properties;
        // the note font starts from the node font, so notes inherit any state overrides that the
        // note properties do not replace.
        TextStyle nodeFont = applyFontStyle(new TextStyle("sans-serif", 12.0F, 12),
                (String) properties.get("plantuml.state.style.state.fontName"),
                (String) properties.get("plantuml.state.style.state.fontSize"));
        TextStyle noteFont = applyFontStyle(nodeFont, (String) properties.get("plantuml.state.style.note.fontName"),
                (String) properties.get("plantuml.state.style.note.fontSize"));
        // Transition labels use the node size minus one with a floor of 10: a node size of 14
        // gives 13, and 12 gives 11, while 10 would give 9 and is therefore raised to 10.
        float labelSize = nodeFont.size - 1.0F;
        TextStyle labelFont = TextStyle.copy(nodeFont, null, labelSize < 10.0F ? 10.0F : labelSize, 0, false, 13);
        StateLayoutFonts fonts = new StateLayoutFonts(labelFont, nodeFont, noteFont);
        // Maps each child id to the node that lists it; if two nodes list the same child, the
        // later node in the list wins.
        HashMap parentOf = new HashMap<>();
        for (StateNode node : (List<StateNode>) nodes) {
            for (NodeId childId : (List<NodeId>) node.children) {
                String childKey = childId.value;
                NodeId key = new NodeId(childKey);
                String parentKey = node.id;
                parentOf.put(key, new NodeId(parentKey));
            }
        }
        Iterable nodeIterable = nodes;
        int capacity = vs2.H(jc0.w(nodeIterable, 10));
        int initialCapacity = capacity < 16 ? 16 : capacity;
        // The initial capacity never drops below 16, and insertion order follows the node list.
        LinkedHashMap nodeById = new LinkedHashMap<>(initialCapacity);
        for (Object element : nodeIterable) {
            String id = ((StateNode) element).id;
            nodeById.put(new NodeId(id), element);
        }
        // Roots are the nodes that no other node lists as a child, kept in their original order.
        ArrayList roots = new ArrayList<>();
        for (Object element : nodeIterable) {
            String id = ((StateNode) element).id;
            if (!parentOf.containsKey(new NodeId(id))) {
                roots.add(element);
            }
        }
        // Direction comes from the diagram style first, then from the options, and defaults to
        // top-to-bottom.
        Direction direction = style.direction;
        if (direction == null) {
            direction = options.direction;
            if (direction == null) {
                direction = Direction.TB;
            }
        }
        Direction rightToLeft = Direction.RL;
        // For left-right directions the grids fill column by column instead of row by row.
        boolean useBuckets = direction == Direction.LR || direction == rightToLeft;
        HashMap sizes = new HashMap<>();
        HashMap childBounds = new HashMap<>();
        int rootCount = roots.size();
        int sizeIndex = 0;
        // Each root's subtree is sized recursively, which fills sizes and childBounds for every
        // node reachable through composites.
        while (sizeIndex < rootCount) {
            Object root = roots.get(sizeIndex);
            sizeIndex++;
            sizeNode((StateNode) root, nodeById, sizes, childBounds, useBuckets, fonts);
        }
        LinkedHashMap bounds = new LinkedHashMap<>();
        Iterator widthIterator = roots.iterator();
        // This is reached only when roots is empty, which happens when every node is listed as
        // some node's child; the case goes to ob3.v and the method returns null.
        if (!widthIterator.hasNext()) {
            ob3.v();
            return null;
        }
        // Every top-level cell uses the largest root width and height, so the grid has uniform
        // cells.
        float maxWidth = ((Number) ((sj3) LayoutSupport.require(((StateNode) widthIterator.next()).id, sizes)).a)
                .floatValue();
        while (widthIterator.hasNext()) {
            maxWidth = Math.max(maxWidth,
                    ((Number) ((sj3) LayoutSupport.require(((StateNode) widthIterator.next()).id, sizes)).a)
                            .floatValue());
        }
        Iterator heightIterator = roots.iterator();
        if (!heightIterator.hasNext()) {
            ob3.v();
            return null;
        }
        float maxHeight = ((Number) ((sj3) LayoutSupport.require(((StateNode) heightIterator.next()).id, sizes)).b)
                .floatValue();
        while (heightIterator.hasNext()) {
            maxHeight = Math.max(maxHeight,
                    ((Number) ((sj3) LayoutSupport.require(((StateNode) heightIterator.next()).id, sizes)).b)
                            .floatValue());
        }
        int rootTotal = roots.size();
        int rows;
        int columns;
        // The grid is near square. For 5 roots in LR/RL, rows=ceil(sqrt 5)=3 and
        // columns=ceil(5/3)=2; in TB/BT the same numbers swap, giving 3 columns and 2 rows.
        if (useBuckets) {
            float count = rootTotal;
            rows = (int) (float) Math.ceil((float) Math.sqrt(count));
            if (rows < 1) {
                rows = 1;
            }
            int computed = (int) (float) Math.ceil(count / rows);
            columns = computed < 1 ? 1 : computed;
        } else {
            float count = rootTotal;
            columns = (int) (float) Math.ceil((float) Math.sqrt(count));
            if (columns < 1) {
                columns = 1;
            }
            int computed = (int) (float) Math.ceil(count / columns);
            rows = computed < 1 ? 1 : computed;
        }
        DiagramHost host = this.measurer;
        TextStyle labelStyle = (TextStyle) fonts.labelFont;
        float maxLabelWidth = 0.0F;
        // Only text labels count toward the widest transition label, which is measured with the
        // label font; empty or non-text labels are ignored.
        for (StateTransition transition : (List<StateTransition>) transitions) {
            Label label = transition.label;
            TextLabel textLabel;
            if (label instanceof TextLabel) {
                textLabel = (TextLabel) label;
            } else {
                textLabel = null;
            }
            String text;
            if (textLabel != null) {
                text = textLabel.text;
            } else {
                text = null;
            }
            if (text == null) {
                text = "";
            }
            if (text.length() > 0) {
                float width = host.create(text, labelStyle, null).width;
                if (width > maxLabelWidth) {
                    maxLabelWidth = width;
                }
            }
        }
        // The gap between cells grows with the widest label. Example: a 100-wide label gives 160,
        // a 200-wide label gives 280, which is capped to 220, and no labels gives 40.
        float dynamicGap = maxLabelWidth * 1.2F + 40.0F;
        if (dynamicGap > 220.0F) {
            dynamicGap = 220.0F;
        }
        Iterator rootIterator = roots.iterator();
        int index = 0;
        while (rootIterator.hasNext()) {
            int nextIndex = index + 1;
            StateNode root = (StateNode) rootIterator.next();
            sj3 cell;
            // Bucket mode fills down a column before moving right. Example: with rows=3, index 4
            // maps to column 1, row 1; in row mode with columns=3, index 4 also maps to column 1,
            // row 1, but index 2 maps to column 2, row 0 rather than column 0, row 2.
            if (useBuckets) {
                Integer columnIndex = index / rows;
                Integer rowIndex = index % rows;
                cell = new sj3(columnIndex, rowIndex);
            } else {
                Integer columnIndex = index % columns;
                Integer rowIndex = index / columns;
                cell = new sj3(columnIndex, rowIndex);
            }
            int column = ((Number) cell.a).intValue();
            int row = ((Number) cell.b).intValue();
            sj3 size = (sj3) LayoutSupport.require(root.id, sizes);
            float nodeWidth = ((Number) size.a).floatValue();
            float nodeHeight = ((Number) size.b).floatValue();
            // Each cell starts at (maxWidth + gap) * column + 20, where 20 is the outer margin,
            // and the root is offset inside that cell by centerOffset using the cell and node
            // sizes.
            float x = LayoutSupport.centerOffset(maxWidth, nodeWidth, 2.0F, (maxWidth + dynamicGap) * column + 20.0F);
            float y = LayoutSupport.centerOffset(maxHeight, nodeHeight, 2.0F, (maxHeight + dynamicGap) * row + 20.0F);
            placeNode(root, nodeById, sizes, childBounds, bounds, new Point2(x, y));
            index = nextIndex;
        }
        // Mirror the layout for bottom-to-top and right-to-left directions.
        if (direction == Direction.BT || direction == rightToLeft) {
            Iterator rightIterator = bounds.values().iterator();
            if (!rightIterator.hasNext()) {
                ob3.v();
                return null;
            }
            // The largest right edge and the largest bottom edge are the axes for mirroring, which
            // keeps the mirrored content in the same overall span.
            float maxRight = ((Bounds) rightIterator.next()).right();
            while (rightIterator.hasNext()) {
                maxRight = Math.max(maxRight, ((Bounds) rightIterator.next()).right());
            }
            Iterator bottomIterator = bounds.values().iterator();
            if (!bottomIterator.hasNext()) {
                ob3.v();
                return null;
            }
            float maxBottom = ((Bounds) bottomIterator.next()).bottom();
            while (bottomIterator.hasNext()) {
                maxBottom = Math.max(maxBottom, ((Bounds) bottomIterator.next()).bottom());
            }
            for (Object element : ic0.S0(bounds.entrySet())) {
                Map.Entry entry = (Map.Entry) element;
                String key = ((NodeId) entry.getKey()).value;
                Bounds current = (Bounds) entry.getValue();
                Point2 position = current.position;
                NodeId nodeKey = new NodeId(key);
                Bounds mirrored;
                if (direction == rightToLeft) {
                    // Right-to-left reflects x: with maxRight 300, a box spanning x 20..120 moves
                    // to 180..280, while its y extent stays the same.
                    float left = maxRight - current.right();
                    float top = position.y;
                    float right = maxRight - position.x;
                    float bottom = current.bottom();
                    Point2 origin = new Point2(left, top);
                    Size2 extent = new Size2(right - left, bottom - top);
                    mirrored = new Bounds(origin, extent);
                } else {
                    float left = position.x;
                    // Bottom-to-top reflects y the same way, using maxBottom.
                    float top = maxBottom - current.bottom();
                    float right = current.right();
                    float bottom = maxBottom - position.y;
                    Point2 origin = new Point2(left, top);
                    Size2 extent = new Size2(right - left, bottom - top);
                    mirrored = new Bounds(origin, extent);
                }
                bounds.put(nodeKey, mirrored);
            }
        }
        // Overlay boxes hold everything drawn on top of the states: composite frames, stored under
        // a key built from "composite#" and the state id, and notes, added later.
        LinkedHashMap overlayBounds = new LinkedHashMap<>();
        for (StateNode node : (List<StateNode>) nodes) {
            NodeKind kind = node.kind;
            String nodeKey = node.id;
            if (kind == NodeKind.Composite) {
                Bounds frame = (Bounds) LayoutSupport.lookup(bounds, nodeKey);
                if (frame != null) {
                    IdMaps.put(LayoutSupport.concat("composite#", nodeKey), overlayBounds, frame);
                }
            }
        }
        LinkedHashMap anchors = new LinkedHashMap<>();
        // nextFreeY tracks where the next untargeted note starts in its stacked column; it begins
        // at the 20-unit margin.
        Iterator noteIterator = diagram.notes.iterator();
        float nextFreeY = 20.0F;
        int noteIndex = 0;
        while (noteIterator.hasNext()) {
            int nextNoteIndex = noteIndex + 1;
            StateNote note = (StateNote) noteIterator.next();
            Label labelText = note.text;
            NotePosition placement = note.placement;
            TextLabel textLabel;
            if (labelText instanceof TextLabel) {
                textLabel = (TextLabel) labelText;
            } else {
                textLabel = null;
            }
            String noteText;
            if (textLabel != null) {
                noteText = textLabel.text;
            } else {
                noteText = null;
            }
            if (noteText == null) {
                noteText = "";
            }
            Float maxNoteWidth = 180.0F;
            // Note text is measured with the note font and 180 as the width argument, whereas
            // transition labels pass null.
            TextBounds noteTextSize = host.create(noteText, fonts.noteFont, maxNoteWidth);
            // Notes get 16 of horizontal and 12 of vertical padding, with a floor of 60x28; an
            // empty note therefore ends up at least 60x28.
            float noteWidth = noteTextSize.width + 16.0F;
            if (noteWidth < 60.0F) {
                noteWidth = 60.0F;
            }
            float noteHeight = noteTextSize.height + 12.0F;
            if (noteHeight < 28.0F) {
                noteHeight = 28.0F;
            }
            String targetState = note.targetState;
            Bounds target;
            // A note whose target id has no placed box is treated like a note without a target.
            if (targetState != null) {
                target = (Bounds) LayoutSupport.lookup(bounds, targetState);
            } else {
                target = null;
            }
            Bounds placed;
            if (target != null) {
                Point2 position = target.position;
                // Placement ordinals map to sides: 0 is left of the target, 2 is above, 3 is
                // below, and 1 and 4 are to the right, each separated from the target by 16.
                switch (placement.ordinal()) {
                    case 0: {
                        float x = position.x;
                        // Left placement aligns the note's top with the target's top. Example: a
                        // target at x=100 with a note width of 80 gives a note spanning x 4..84.
                        float left = x - 16.0F - noteWidth;
                        float top = position.y;
                        Point2 origin = new Point2(left, top);
                        Size2 extent = new Size2(x - 16.0F - left, top + noteHeight - top);
                        placed = new Bounds(origin, extent);
                        break;
                    }
                    case 2: {
                        // Above and below placements center the note horizontally on the target's
                        // center.
                        float centerX = LayoutSupport.alongWidth(target, position.x, 2.0F);
                        float halfWidth = noteWidth / 2.0F;
                        float left = centerX - halfWidth;
                        float targetTop = position.y;
                        float top = targetTop - 16.0F - noteHeight;
                        Point2 origin = new Point2(left, top);
                        Size2 extent = new Size2(centerX + halfWidth - left, targetTop - 16.0F - top);
                        placed = new Bounds(origin, extent);
                        break;
                    }
                    case 3: {
                        float centerX = LayoutSupport.alongWidth(target, position.x, 2.0F);
                        float halfWidth = noteWidth / 2.0F;
                        float left = centerX - halfWidth;
                        float top = target.bottom() + 16.0F;
                        float bottom = target.bottom() + 16.0F + noteHeight;
                        Point2 origin = new Point2(left, top);
                        Size2 extent = new Size2(centerX + halfWidth - left, bottom - top);
                        placed = new Bounds(origin, extent);
                        break;
                    }
                    case 1:
                    case 4: {
                        // Right placement starts 16 past the target's right edge and aligns the
                        // tops.
                        float left = target.right() + 16.0F;
                        float top = position.y;
                        float right = target.right() + 16.0F + noteWidth;
                        float bottom = position.y + noteHeight;
                        Point2 origin = new Point2(left, top);
                        Size2 extent = new Size2(right - left, bottom - top);
                        placed = new Bounds(origin, extent);
                        break;
                    }
                    default:
                        o91.a();
                        return null;
                }
            } else {
                // Notes without a target are stacked in a column right of the diagram.
                Iterator rightIterator = bounds.values().iterator();
                Float maxRight;
                if (!rightIterator.hasNext()) {
                    maxRight = null;
                } else {
                    float right = ((Bounds) rightIterator.next()).right();
                    while (rightIterator.hasNext()) {
                        right = Math.max(right, ((Bounds) rightIterator.next()).right());
                    }
                    maxRight = right;
                }
                // The column sits 24 to the right of the rightmost placed box, or at 44 when
                // nothing has been placed yet.
                float left = (maxRight != null ? maxRight.floatValue() : 20.0F) + 24.0F;
                float right = left + noteWidth;
                float bottom = nextFreeY + noteHeight;
                Point2 origin = new Point2(left, nextFreeY);
                Size2 extent = new Size2(right - left, bottom - nextFreeY);
                placed = new Bounds(origin, extent);
                // Each untargeted note moves the stacking cursor down by its height plus 12.
                // Example: heights 30 and 40 give tops of 20 and 62.
                nextFreeY = noteHeight + 12.0F + nextFreeY;
            }
            String key = LayoutSupport.indexed(noteIndex, "note#");
            sj3 nudge;
            if (target != null) {
                // The nudge direction matches the side the note sits on, so when a note collides
                // it moves further away from its target; untargeted notes move downward.
                switch (placement.ordinal()) {
                    case 0:
                        nudge = new sj3(negativeOne, zero);
                        break;
                    case 2:
                        nudge = new sj3(zero, negativeOne);
                        break;
                    case 3:
                        nudge = new sj3(zero, positiveOne);
                        break;
                    case 1:
                    case 4:
                        nudge = new sj3(positiveOne, zero);
                        break;
                    default:
                        o91.a();
                        return null;
                }
            } else {
                nudge = new sj3(zero, positiveOne);
            }
            // Anchors and overlayBounds share the same note key, and the collision loop below
            // relies on this to pair each box with its direction.
            anchors.put(new NodeId(key), nudge);
            overlayBounds.put(new NodeId(key), placed);
            noteIndex = nextNoteIndex;
        }
        int transitionCount = transitions.size();
        ArrayList edges = new ArrayList<>(transitionCount);
        // Only transitions whose two endpoints both have placed bounds become edges; any others
        // are dropped without a route.
        for (StateTransition transition : (List<StateTransition>) transitions) {
            String fromId = transition.from;
            String toId = transition.to;
            Bounds fromBounds = (Bounds) LayoutSupport.lookup(bounds, fromId);
            if (fromBounds == null) {
                continue;
            }
            Bounds toBounds = (Bounds) LayoutSupport.lookup(bounds, toId);
            if (toBounds == null) {
                continue;
            }
            // Each end is clipped to its own state's border along the line joining the two
            // centers, so the curve starts and ends on the outlines rather than at the centers.
            Point2 start = clipToBorder(fromBounds, nodeCenter(toBounds));
            float startY = start.y;
            float startX = start.x;
            Point2 end = clipToBorder(toBounds, nodeCenter(fromBounds));
            float endY = end.y;
            float endX = end.x;
            float dx = endX - startX;
            float dy = endY - startY;
            // The control distance is 0.4 times the straight distance between the clipped ends,
            // passed to i42.o together with 20 and 90.
            float reach = i42.o((float) Math.sqrt(dy * dy + dx * dx) * 0.4F, 20.0F, 90.0F);
            Point2 startNormal = borderNormal(fromBounds, start);
            Point2 endNormal = borderNormal(toBounds, end);
            // Control points sit at that distance along each end's border normal, so the curve
            // leaves and enters its states perpendicular to the touched side.
            Point2 startControl = new Point2(startNormal.x * reach + startX, startNormal.y * reach + startY);
            Point2 endControl = new Point2(endNormal.x * reach + endX, endNormal.y * reach + endY);
            Point2[] points = {start, startControl, endControl, end};
            String sourceId = transition.from;
            List pointList = jc0.P(points);
            CurveKind curve = CurveKind.Bezier;
            edges.add(new EdgeRoute(sourceId, toId, pointList, curve));
        }
        // Shift everything so that the top-left content starts at the margin.
        ArrayList allBounds = ic0.E0(bounds.values(), overlayBounds.values());
        // The minimum is taken over state and overlay boxes but not edge points, because edge
        // points lie on state borders or extend outward from them by the control distance.
        Iterator minXIterator = allBounds.iterator();
        if (!minXIterator.hasNext()) {
            ob3.v();
            return null;
        }
        float minX = ((Bounds) minXIterator.next()).position.x;
        while (minXIterator.hasNext()) {
            minX = Math.min(minX, ((Bounds) minXIterator.next()).position.x);
        }
        Iterator minYIterator = allBounds.iterator();
        if (!minYIterator.hasNext()) {
            ob3.v();
            return null;
        }
        float minY = ((Bounds) minYIterator.next()).position.y;
        while (minYIterator.hasNext()) {
            minY = Math.min(minY, ((Bounds) minYIterator.next()).position.y);
        }
        float shiftX;
        // Content is shifted only to the right or down, and only when it starts inside the 20
        // margin. Example: minX = -30 gives shiftX = 50, while minX = 35 gives no shift.
        if (minX < 20.0F) {
            shiftX = 20.0F - minX;
        } else {
            shiftX = 0.0F;
        }
        float shiftY;
        if (minY < 20.0F) {
            shiftY = 20.0F - minY;
        } else {
            shiftY = 0.0F;
        }
        if (shiftX != 0.0F || shiftY != 0.0F) {
            Translation shift = new Translation(shiftX, shiftY, 3);
            // The same offset is applied to states, overlays and every edge point, so the routes
            // stay attached to the moved borders.
            for (Map.Entry entry : (Set<Map.Entry>) vs2.V(bounds).entrySet()) {
                String key = ((NodeId) entry.getKey()).value;
                Bounds value = (Bounds) entry.getValue();
                bounds.put(new NodeId(key), shift.apply(value));
            }
            for (Map.Entry entry : (Set<Map.Entry>) vs2.V(overlayBounds).entrySet()) {
                String key = ((NodeId) entry.getKey()).value;
                Bounds value = (Bounds) entry.getValue();
                overlayBounds.put(new NodeId(key), shift.apply(value));
            }
            int edgeCount = edges.size();
            for (int i = 0; i < edgeCount; i++) {
                EdgeRoute edge = (EdgeRoute) edges.get(i);
                Iterable points = (Iterable) edge.points;
                int pointCount = jc0.w(points, 10);
                ArrayList shifted = new ArrayList<>(pointCount);
                for (Point2 point : (Iterable<Point2>) points) {
                    float x = point.x + shiftX;
                    float y = point.y + shiftY;
                    shifted.add(new Point2(x, y));
                }
                edges.set(i, EdgeRoute.withPoints(edge, shifted));
            }
        }
        // Only note keys are collected, so composite frames in the overlay map are never nudged.
        List noteKeys = ic0.S0(anchors.keySet());
        // Collision checks use only the root boxes, which enclose their nested states, so notes
        // are tested against the outer frames.
        ArrayList rootBounds = new ArrayList<>();
        int rootBoundsCount = roots.size();
        int rootIndex = 0;
        while (rootIndex < rootBoundsCount) {
            Object root = roots.get(rootIndex);
            rootIndex++;
            Bounds rootBox = (Bounds) LayoutSupport.lookup(bounds, ((StateNode) root).id);
            if (rootBox != null) {
                rootBounds.add(rootBox);
            }
        }
        // Label boxes exist only for note avoidance and are not part of the returned result; they
        // are built after the first shift, so they share the states' coordinates.
        ArrayList labelBounds = new ArrayList<>();
        for (StateTransition transition : (List<StateTransition>) transitions) {
            Bounds fromBounds = (Bounds) LayoutSupport.lookup(bounds, transition.from);
            if (fromBounds == null) {
                continue;
            }
            Point2 fromPosition = fromBounds.position;
            Bounds toBounds = (Bounds) LayoutSupport.lookup(bounds, transition.to);
            if (toBounds == null) {
                continue;
            }
            Point2 toPosition = toBounds.position;
            float fromX = fromPosition.x;
            float fromRight = fromBounds.right() + fromX;
            // The label center is derived from both states' positions and far edges through
            // alongWidth and alongHeight with divisor 4, giving a point between the two states.
            float labelX = LayoutSupport.alongWidth(toBounds, toPosition.x + fromRight, 4.0F);
            float fromY = fromPosition.y;
            float fromBottom = fromBounds.bottom() + fromY;
            float labelY = LayoutSupport.alongHeight(toBounds, toPosition.y + fromBottom, 4.0F);
            Label label = transition.label;
            TextLabel textLabel;
            if (label instanceof TextLabel) {
                textLabel = (TextLabel) label;
            } else {
                textLabel = null;
            }
            String text;
            if (textLabel != null) {
                text = textLabel.text;
            } else {
                text = null;
            }
            if (text == null) {
                text = "";
            }
            if (text.length() > 0) {
                TextBounds textSize = host.create(text, labelStyle, null);
                float width = textSize.width;
                // The label box is centered on (labelX, labelY) with 4 of horizontal and 2 of
                // vertical padding on each side.
                float left = labelX - width / 2.0F - 4.0F;
                float height = textSize.height;
                float top = labelY - height / 2.0F - 2.0F;
                Point2 origin = new Point2(left, top);
                Size2 extent = new Size2(width / 2.0F + labelX + 4.0F - left, height / 2.0F + labelY + 2.0F - top);
                labelBounds.add(new Bounds(origin, extent));
            }
        }
        // Nudge notes away from root states, transition labels and other notes.
        int pass = 0;
        while (true) {
            int nextPass = pass + 1;
            // The loop stops after 600 passes, so a note can travel at most 4800 units along its
            // nudge direction.
            if (pass >= 600) {
                break;
            }
            boolean moved = false;
            // Boxes are updated in place during a pass, so notes checked later in the same pass
            // already see the new positions of earlier notes.
            for (Object element : noteKeys) {
                String key = ((NodeId) element).value;
                Bounds noteBox = (Bounds) LayoutSupport.lookup(overlayBounds, key);
                if (noteBox == null) {
                    continue;
                }
                sj3 nudge = (sj3) LayoutSupport.lookup(anchors, key);
                if (nudge == null) {
                    continue;
                }
                float nudgeX = ((Number) nudge.a).floatValue();
                float nudgeY = ((Number) nudge.b).floatValue();
                boolean blocked = false;
                int rootBoxCount = rootBounds.size();
                // A note is blocked by a root box first, then by a label box, then by another
                // note, and the checks stop at the first hit; because the blocking test is mutual,
                // two overlapping notes both move.
                for (int i = 0; i < rootBoxCount; i++) {
                    if (overlaps(noteBox, (Bounds) rootBounds.get(i))) {
                        blocked = true;
                        break;
                    }
                }
                if (!blocked) {
                    int labelBoxCount = labelBounds.size();
                    for (int i = 0; i < labelBoxCount; i++) {
                        if (overlaps(noteBox, (Bounds) labelBounds.get(i))) {
                            blocked = true;
                            break;
                        }
                    }
                }
                if (!blocked) {
                    for (Object other : noteKeys) {
                        String otherKey = ((NodeId) other).asString();
                        if (!q42.o(otherKey, key)) {
                            Bounds otherBox = (Bounds) overlayBounds.get(NodeId.of(otherKey));
                            if (otherBox != null && overlaps(noteBox, otherBox)) {
                                blocked = true;
                                break;
                            }
                        }
                    }
                }
                if (blocked) {
                    NodeId noteKey = NodeId.of(key);
                    float left = noteBox.left();
                    // A blocked note moves 8 units in its nudge direction, keeping its size.
                    float stepX = nudgeX * 8.0F;
                    float newLeft = left + stepX;
                    float top = noteBox.top();
                    float stepY = nudgeY * 8.0F;
                    float newTop = top + stepY;
                    float newRight = noteBox.right() + stepX;
                    float newBottom = noteBox.bottom() + stepY;
                    Point2 origin = new Point2(newLeft, newTop);
                    Size2 extent = new Size2(newRight - newLeft, newBottom - newTop);
                    overlayBounds.put(noteKey, new Bounds(origin, extent));
                    moved = true;
                }
            }
            // A pass with no moves means every note is clear, so iterating further would change
            // nothing.
            if (!moved) {
                break;
            }
            pass = nextPass;
        }
        // Nudging can push notes left or up past the margin, so the minimum is recomputed and a
        // second shift of the same kind is applied.
        Iterator leftIterator = ic0.E0(bounds.values(), overlayBounds.values()).iterator();
        if (!leftIterator.hasNext()) {
            ob3.v();
            return null;
        }
        float minLeft = ((Bounds) leftIterator.next()).left();
        while (leftIterator.hasNext()) {
            minLeft = Math.min(minLeft, ((Bounds) leftIterator.next()).left());
        }
        Iterator topIterator = ic0.E0(bounds.values(), overlayBounds.values()).iterator();
        if (!topIterator.hasNext()) {
            ob3.v();
            return null;
        }
        float minTop = ((Bounds) topIterator.next()).top();
        while (topIterator.hasNext()) {
            minTop = Math.min(minTop, ((Bounds) topIterator.next()).top());
        }
        float offsetX;
        if (minLeft < 20.0F) {
            offsetX = 20.0F - minLeft;
        } else {
            offsetX = 0.0F;
        }
        float offsetY;
        if (minTop < 20.0F) {
            offsetY = 20.0F - minTop;
        } else {
            offsetY = 0.0F;
        }
        if (offsetX != 0.0F || offsetY != 0.0F) {
            Translation shift = new Translation(offsetX, offsetY, 4);
            for (Map.Entry entry : (Set<Map.Entry>) vs2.V(bounds).entrySet()) {
                String key = ((NodeId) entry.getKey()).asString();
                Bounds value = (Bounds) entry.getValue();
                bounds.put(NodeId.of(key), shift.apply(value));
            }
            for (Map.Entry entry : (Set<Map.Entry>) vs2.V(overlayBounds).entrySet()) {
                String key = ((NodeId) entry.getKey()).asString();
                Bounds value = (Bounds) entry.getValue();
                overlayBounds.put(NodeId.of(key), shift.apply(value));
            }
            int edgeCount = edges.size();
            for (int i = 0; i < edgeCount; i++) {
                EdgeRoute edge = (EdgeRoute) edges.get(i);
                Iterable points = (Iterable) edge.points;
                int pointCount = jc0.w(points, 10);
                ArrayList shifted = new ArrayList<>(pointCount);
                for (Point2 point : (Iterable<Point2>) points) {
                    float x = point.getX() + offsetX;
                    float y = point.getY() + offsetY;
                    shifted.add(new Point2(x, y));
                }
                edges.set(i, EdgeRoute.withPoints(edge, shifted));
            }
        }
        // The diagram extent is the farthest right and bottom edge of any state or overlay box.
        Iterator extentRightIterator = ic0.E0(bounds.values(), overlayBounds.values()).iterator();
        if (!extentRightIterator.hasNext()) {
            ob3.v();
            return null;
        }
        float extentRight = ((Bounds) extentRightIterator.next()).right();
        while (extentRightIterator.hasNext()) {
            extentRight = Math.max(extentRight, ((Bounds) extentRightIterator.next()).right());
        }
        Iterator extentBottomIterator = ic0.E0(bounds.values(), overlayBounds.values()).iterator();
        if (!extentBottomIterator.hasNext()) {
            ob3.v();
            return null;
        }
        float extentBottom = ((Bounds) extentBottomIterator.next()).bottom();
        while (extentBottomIterator.hasNext()) {
            extentBottom = Math.max(extentBottom, ((Bounds) extentBottomIterator.next()).bottom());
        }
        Point2 origin = new Point2(0.0F, 0.0F);
        // The bounds start at the origin and add a 20 margin on the right and bottom. Example:
        // extentRight 480 and extentBottom 300 give a size of 500x320.
        Size2 size = new Size2(extentRight + 20.0F - 0.0F, extentBottom + 20.0F - 0.0F);
        Bounds diagramBounds = new Bounds(origin, size);
        return new DiagramResult(diagram, bounds, edges, overlayBounds, diagramBounds, 0L, null, 96);
    }

    /**
     * Computes sizes for a node subtree. Composite children are laid out in a grid
     * whose orientation follows the layout axis; region children are stacked.
     */
    public final void sizeNode(StateNode node, LinkedHashMap nodeById, HashMap sizes, HashMap childBounds,
            boolean useBuckets, StateLayoutFonts fonts) {
        TextStyle nodeFont = (TextStyle) fonts.nodeFont;
        Float fallbackSide = 40.0F;
        NodeKind kind = node.kind;
        String name = node.name;
        String description = node.description;
        String id = node.id;
        List children = node.children;
        NodeKind composite = NodeKind.Composite;
        DiagramHost host = this.measurer;
        // Children are sized before their parent because the parent's cell size depends on the
        // children's sizes.
        if (kind == composite && !children.isEmpty()) {
            for (NodeId childId : (List<NodeId>) children) {
                StateNode child = (StateNode) LayoutSupport.lookup(nodeById, childId.value);
                if (child != null) {
                    sizeNode(child, nodeById, sizes, childBounds, useBuckets, fonts);
                }
            }
            // Cell width and height come from the collected child sizes; children with no stored
            // size are left out, and an empty collection gives 0.
            Iterable childIds = children;
            ArrayList widths = new ArrayList<>();
            for (NodeId childId : (Iterable<NodeId>) childIds) {
                sj3 childSize = (sj3) IdMaps.get(childId.value, sizes);
                Float width;
                if (childSize != null) {
                    width = (Float) childSize.a;
                } else {
                    width = null;
                }
                if (width != null) {
                    widths.add(width);
                }
            }
            Float maxWidth = ic0.y0(widths);
            float cellWidth;
            if (maxWidth != null) {
                cellWidth = maxWidth;
            } else {
                cellWidth = 0.0F;
            }
            ArrayList heights = new ArrayList<>();
            for (NodeId childId : (Iterable<NodeId>) childIds) {
                sj3 childSize = (sj3) IdMaps.get(childId.value, sizes);
                Float height;
                if (childSize != null) {
                    height = (Float) childSize.b;
                } else {
                    height = null;
                }
                if (height != null) {
                    heights.add(height);
                }
            }
            Float maxHeight = ic0.y0(heights);
            float cellHeight;
            if (maxHeight != null) {
                cellHeight = maxHeight;
            } else {
                cellHeight = 0.0F;
            }
            int rows = children.size();
            boolean isCollection = childIds instanceof Collection;
            int columns = 1;
            boolean allRegions;
            // allRegions is true only when s05.Y accepts every child id together with the region
            // marker string.
            check: {
                if (!isCollection || !((Collection) childIds).isEmpty()) {
                    Iterator regionIterator = childIds.iterator();
                    while (regionIterator.hasNext()) {
                        if (!s05.Y(((NodeId) regionIterator.next()).value, "__plantuml_state_region__#", false)) {
                            allRegions = false;
                            break check;
                        }
                    }
                }
                allRegions = true;
            }
            // Region children are stacked in a single column with one row per child.
            if (allRegions) {
                if (rows < 1) {
                    rows = 1;
                }
            } else if (useBuckets) {
                float count = rows;
                rows = (int) (float) Math.ceil((float) Math.sqrt(count));
                if (rows < 1) {
                    rows = 1;
                }
                columns = (int) (float) Math.ceil(count / rows);
                if (columns < 1) {
                    columns = 1;
                }
            } else {
                float count = rows;
                columns = (int) (float) Math.ceil((float) Math.sqrt(count));
                if (columns < 1) {
                    columns = 1;
                }
                int computed = (int) (float) Math.ceil(count / columns);
                rows = computed < 1 ? 1 : computed;
            }
            // Regions sit closer together (18) than ordinary children (24).
            float gap;
            if (allRegions) {
                gap = 18.0F;
            } else {
                gap = 24.0F;
            }
            int index = 0;
            float headerHeight;
            // Region nodes have no header; other composites reserve the height of their
            // description, or their name when the description is null, plus 8.
            if (s05.Y(id, "__plantuml_state_region__#", false)) {
                headerHeight = 0.0F;
            } else {
                headerHeight = host.create(description != null ? description : name, nodeFont, null).height + 8.0F;
            }
            int columnGaps = columns - 1;
            // Width is the column gaps plus the columns plus 24 of padding, with a floor of 120.
            // Example: 3 columns of width 60 with gap 24 give 48+180+24=252.
            float contentWidth = (columnGaps < 0 ? 0 : columnGaps) * gap + columns * cellWidth + 24.0F;
            int rowGaps = rows - 1;
            float width = contentWidth < 120.0F ? 120.0F : contentWidth;
            // Height adds the header to the row gaps, the rows and 24 of padding, with a floor of
            // 80.
            float contentHeight = (rowGaps < 0 ? 0 : rowGaps) * gap + rows * cellHeight + 24.0F + headerHeight;
            float height = contentHeight < 80.0F ? 80.0F : contentHeight;
            NodeId key = new NodeId(id);
            Float boxedWidth = width;
            Float boxedHeight = height;
            sizes.put(key, new sj3(boxedWidth, boxedHeight));
            Map localBounds = new LinkedHashMap<>();
            Iterator iterator = childIds.iterator();
            while (iterator.hasNext()) {
                int nextIndex = index + 1;
                String childKey = ((NodeId) iterator.next()).value;
                sj3 cell;
                // Child cells use the same column and row indexing as the top-level grid, so
                // children fill in the same order as roots.
                if (useBuckets) {
                    Integer columnIndex = index / rows;
                    Integer rowIndex = index % rows;
                    cell = new sj3(columnIndex, rowIndex);
                } else {
                    Integer columnIndex = index % columns;
                    Integer rowIndex = index / columns;
                    cell = new sj3(columnIndex, rowIndex);
                }
                int column = ((Number) cell.a).intValue();
                int row = ((Number) cell.b).intValue();
                // A child without a stored size is treated as 40x40.
                sj3 childSize = (sj3) IdMaps.get(childKey, sizes);
                if (childSize == null) {
                    childSize = new sj3(fallbackSide, fallbackSide);
                }
                float childWidth = ((Number) childSize.a).floatValue();
                float childHeight = ((Number) childSize.b).floatValue();
                // Child offsets are relative to the composite's origin: a 12 inset on each side,
                // which is half of the 24 padding, with the header pushing rows downward.
                float x = LayoutSupport.centerOffset(cellWidth, childWidth, 2.0F, (cellWidth + gap) * column + 12.0F);
                float y = LayoutSupport.centerOffset(cellHeight, childHeight, 2.0F,
                        (cellHeight + gap) * row + (headerHeight + 12.0F));
                NodeId childId = new NodeId(childKey);
                Point2 origin = new Point2(x, y);
                Size2 extent = new Size2(childWidth + x - x, childHeight + y - y);
                localBounds.put(childId, new Bounds(origin, extent));
                index = nextIndex;
            }
            // These parent-relative boxes are what placeNode later converts to absolute positions.
            childBounds.put(new NodeId(id), localBounds);
            return;
        }
        NodeId key = new NodeId(id);
        Float mediumSide = 22.0F;
        Float largeSide = 28.0F;
        Float markerSide = 26.0F;
        Float smallSide = 16.0F;
        sj3 size;
        // Leaf sizes depend on the kind ordinal: 0 and 3 are text boxes, 1, 2 and 4 are squares of
        // 16, 22 and 28, 5 and 6 are 70x12 bars, and 7 and 8 are 26 squares.
        switch (node.kind.ordinal()) {
            case 0:
            case 3: {
                // Text boxes pad the measured description, or the name when the description is
                // null, by 24x16, with a floor of 60x36. Example: text 20 wide and 14 high gives
                // 60x36.
                TextBounds textSize = host.create(description != null ? description : name, nodeFont, null);
                float paddedWidth = textSize.width + 24.0F;
                float width = paddedWidth < 60.0F ? 60.0F : paddedWidth;
                float paddedHeight = textSize.height + 16.0F;
                float height = paddedHeight < 36.0F ? 36.0F : paddedHeight;
                Float boxedWidth = width;
                Float boxedHeight = height;
                size = new sj3(boxedWidth, boxedHeight);
                break;
            }
            case 1:
                size = new sj3(smallSide, smallSide);
                break;
            case 2:
                size = new sj3(mediumSide, mediumSide);
                break;
            case 4:
                size = new sj3(largeSide, largeSide);
                break;
            case 5:
            case 6: {
                Float barWidth = 70.0F;
                Float barHeight = 12.0F;
                size = new sj3(barWidth, barHeight);
                break;
            }
            case 7:
            case 8:
                size = new sj3(markerSide, markerSide);
                break;
            default:
                // Any other ordinal goes to o91.a, and the method returns without storing a size.
                o91.a();
                return;
        }
        sizes.put(key, size);
    }
}
