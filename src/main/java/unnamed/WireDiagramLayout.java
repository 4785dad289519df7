/*
 * Computes bounding boxes for a tree of UI elements drawn as indented boxes stacked top to bottom.
 * buildLayout walks the root node's children and hands each one to the recursive placeNode. Three
 * pieces of state are threaded through the whole tree: a shared cursorY (the next free top edge),
 * maxRight (the widest right edge plus padding) and a LinkedHashMap from wire ids to Bounds.
 * Leaves are sized by measureNode, tables by columnWidths and rowHeights, and containers grow to
 * enclose the bounds their children recorded. In incremental mode, bounds from the previous result
 * replace fresh ones for leaves and the root, and supply only the origin for containers.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Lays out Wire UI elements as nested boxes. */
public final class WireDiagramLayout implements LayoutAlgorithm {

    public final ComponentFactory factory;
    public final TextStyle nodeFont;
    public final TextStyle smallFont;
    public final float padding;
    public final float levelIndent;
    public final float rowGap;

    /**
     * Fixed metrics: 18 of padding, 18 of indent per depth level, and a 10-unit gap between
     * stacked boxes.
     */
    public WireDiagramLayout(ComponentFactory factory) {
        this.factory = factory;
        this.nodeFont = new TextStyle("sans-serif", 13.0f, 12);
        this.smallFont = new TextStyle("sans-serif", 13.0f, 8);
        this.padding = 18.0f;
        this.levelIndent = 18.0f;
        this.rowGap = 10.0f;
    }

    @Override
    public final DiagramResult layout(DiagramResult previousResult, DiagramData2 diagram, LayoutOptions options) {
        // Any diagram that is not a PopupData fails the cast with a ClassCastException.
        return this.buildLayout(previousResult, (PopupData) diagram, options);
    }

    /**
     * Places one element at the current cursorY, indented to depth * levelIndent + padding (depth
     * 2 gives 2*18+18 = 54). It records the bounds under "wire:" + path, then moves cursorY below
     * the element plus rowGap and widens maxRight. Paths are positional, so child i of path p is p
     * + "." + i, and a container uses the same scheme to find its children's bounds afterwards.
     */
    public static final void placeNode(WireDiagramLayout layout, FloatHolder cursorY, LinkedHashMap boundsById, FloatHolder maxRight, LayoutOptions options, Map previous, Element element, String path, int depth) {
        Float defaultRowHeight = 32.0f;
        String wireId = "wire:".concat(path);
        NodeId.validate(wireId);
        boolean isNode = element instanceof Node;

        // A "Table" node with at least one "Row" child is laid out as a grid.
        boolean isTable = false;
        if (isNode && FormatTemplates.safeEquals(layout.labelOf(element), "Table")) {
            Iterable children = (Iterable) ((Node) element).children;
            if (!(children instanceof Collection) || !((Collection) children).isEmpty()) {
                Iterator iterator = children.iterator();
                while (iterator.hasNext()) {
                    Element child = (Element) iterator.next();
                    if (child instanceof Node && FormatTemplates.safeEquals(layout.labelOf(child), "Row")) {
                        isTable = true;
                        break;
                    }
                }
            }
        }

        float levelIndent = layout.levelIndent;
        float rowGap = layout.rowGap;
        float padding = layout.padding;

        if (isTable) {
            // Tables ignore incremental mode: they always start at the indented x and the current
            // cursorY.
            float x = depth * levelIndent + padding;
            float y = cursorY.value;
            Iterable children = (Iterable) ((Node) element).children;
            // Only Node children count as rows, so non-Node children of a table receive no bounds.
            ArrayList measuredRows = new ArrayList<>();
            for (Object child : children) {
                if (child instanceof Node) {
                    measuredRows.add(child);
                }
            }
            // The table is the sum of its column widths by the sum of its row heights, floored at
            // 180 by 32. For example, columns of 100 and 72 over one 32-high row give 172, which
            // is raised to 180.
            float tableWidth = CollectionExtensions.sum(layout.columnWidths(measuredRows));
            float tableHeight = CollectionExtensions.sum(layout.rowHeights(measuredRows));
            Size3 size = new Size3(Math.max(180.0f, tableWidth), Math.max(32.0f, tableHeight));
            Bounds tableBounds = new Bounds(new Point2(x, y), size);
            boundsById.put(new NodeId(wireId), tableBounds);

            ArrayList rows = new ArrayList<>();
            for (Object child : children) {
                if (child instanceof Node) {
                    rows.add(child);
                }
            }
            ArrayList columnWidths = layout.columnWidths(rows);
            ArrayList rowHeights = layout.rowHeights(rows);
            int rowCount = rows.size();
            int position = 0;
            int rowIndex = 0;
            while (position < rowCount) {
                Object rowNode = rows.get(position);
                position++;
                int nextRowIndex = rowIndex + 1;
                // This guard stops the index counter from going past Integer.MAX_VALUE into
                // negative values; the same pattern recurs in the loops below.
                if (rowIndex < 0) {
                    CollectionUtils.throwIndexOverflow();
                    throw null;
                }
                Iterator cells = ((Iterable) ((Node) rowNode).children).iterator();
                float columnX = x;
                int columnIndex = 0;
                while (cells.hasNext()) {
                    cells.next();
                    int nextColumnIndex = columnIndex + 1;
                    if (columnIndex < 0) {
                        CollectionUtils.throwIndexOverflow();
                        throw null;
                    }
                    // Every cell takes its column's shared width and its row's shared height, so
                    // cells line up as a grid. columnX advances by each cell's width.
                    float cellWidth = ((Number) (columnIndex >= 0 && columnIndex < columnWidths.size() ? columnWidths.get(columnIndex) : Float.valueOf(96.0f))).floatValue();
                    float cellHeight = ((Number) (rowIndex >= 0 && rowIndex < rowHeights.size() ? rowHeights.get(rowIndex) : defaultRowHeight)).floatValue();
                    // A cell id extends the table path with row and column, so path root.0 gives
                    // wire:root.0.1.2 for row 1, column 2.
                    String cellId = "wire:" + path + "." + rowIndex + "." + columnIndex;
                    NodeId.validate(cellId);
                    boundsById.put(new NodeId(cellId), new Bounds(new Point2(columnX, y), new Size3(cellWidth, cellHeight)));
                    columnX += cellWidth;
                    columnIndex = nextColumnIndex;
                }
                // y advances by the row height alone, with no rowGap, so rows sit flush against
                // each other.
                y += ((Number) (rowIndex >= 0 && rowIndex < rowHeights.size() ? rowHeights.get(rowIndex) : defaultRowHeight)).floatValue();
                rowIndex = nextRowIndex;
            }
            // cursorY continues from the table's recorded bottom, the row-height sum floored at
            // 32, not from the running y.
            cursorY.value = tableBounds.getBottom() + rowGap;
            maxRight.value = Math.max(maxRight.value, tableBounds.getRight() + padding);
            return;
        }

        // A Node with children becomes a container. Its own label box is measured first, its
        // children are placed below it one level deeper, and the box is then stretched around
        // them. A Node with no children falls through to the leaf code.
        if (isNode) {
            List children = ((Node) element).children;
            Collection childCollection = (Collection) children;
            if (!childCollection.isEmpty()) {
                float x = depth * levelIndent + padding;
                float y = cursorY.value;
                Size3 ownSize = layout.measureNode(element);
                float ownWidth = ownSize.width;
                float ownHeight = ownSize.height;
                // Advancing cursorY past the label height before recursing puts the first child
                // below the container's label rather than on top of it.
                cursorY.value = ownHeight + rowGap + cursorY.value;
                int index = 0;
                for (Object child : children) {
                    int nextIndex = index + 1;
                    if (index < 0) {
                        CollectionUtils.throwIndexOverflow();
                        throw null;
                    }
                    placeNode(layout, cursorY, boundsById, maxRight, options, previous, (Element) child, path + "." + index, depth + 1);
                    index = nextIndex;
                }

                // Collect the bounds placed for the children to size this container around them.
                IndexRange indices = CollectionUtils.indices(childCollection);
                ArrayList childBounds = new ArrayList<>();
                Iterator iterator = indices.iterator();
                while (true) {
                    IndexIterator indexIterator = (IndexIterator) iterator;
                    if (!indexIterator.hasMore) {
                        break;
                    }
                    // Looks up each direct child under the id placeNode gave it; children with no
                    // recorded bounds are skipped.
                    String childId = "wire:" + path + "." + indexIterator.nextInt();
                    NodeId.validate(childId);
                    Bounds bounds = (Bounds) MapLookup.find(boundsById, childId);
                    if (bounds != null) {
                        childBounds.add(bounds);
                    }
                }

                Iterator rights = childBounds.iterator();
                Float maxChildRight;
                if (!rights.hasNext()) {
                    maxChildRight = null;
                } else {
                    float right = ((Bounds) rights.next()).getRight();
                    while (rights.hasNext()) {
                        right = Math.max(right, ((Bounds) rights.next()).getRight());
                    }
                    maxChildRight = right;
                }
                // With no child bounds, the right and bottom edges fall back to the container's
                // own measured box.
                float childRight = maxChildRight != null ? maxChildRight.floatValue() : x + ownWidth;

                Float maxChildBottom = null;
                Iterator bottoms = childBounds.iterator();
                if (bottoms.hasNext()) {
                    float bottom = ((Bounds) bottoms.next()).getBottom();
                    while (bottoms.hasNext()) {
                        bottom = Math.max(bottom, ((Bounds) bottoms.next()).getBottom());
                    }
                    maxChildBottom = bottom;
                }
                float childBottom = maxChildBottom != null ? maxChildBottom.floatValue() : y + ownHeight;

                // Width takes the larger of the label box and the child extent plus padding;
                // height keeps at least 16 below the label. Example: x 36, own size 220x32,
                // children reaching right 300 and bottom 200 from y 100 give width max(220, 282) =
                // 282 and height max(48, 118) = 118.
                float width = Math.max(ownWidth, childRight - x + padding);
                float height = Math.max(ownHeight + 16.0f, childBottom - y + padding);
                Point2 origin;
                // Only the previous origin is kept; the size always comes from the freshly placed
                // children.
                if (options.incremental) {
                    Bounds preserved = (Bounds) DiagramModels.findMatchingRoute(wireId, previous);
                    if (preserved == null || (origin = preserved.origin) == null) {
                        origin = new Point2(x, y);
                    }
                } else {
                    origin = new Point2(x, y);
                }
                Bounds nodeBounds = new Bounds(origin, new Size3(width, height));
                boundsById.put(new NodeId(wireId), nodeBounds);
                // cursorY is reset from the container's bottom, overriding wherever the last child
                // left it, so siblings start below the whole container.
                cursorY.value = nodeBounds.getBottom() + rowGap;
                maxRight.value = Math.max(maxRight.value, nodeBounds.getRight() + padding);
                return;
            }
        }

        // In incremental mode, a previous entry for the same id replaces these bounds entirely,
        // size included, and cursorY and maxRight then follow the reused box.
        float x = depth * levelIndent + padding;
        Size3 size = layout.measureNode(element);
        Bounds nodePosition = new Bounds(new Point2(x, cursorY.value), size);
        if (options.incremental) {
            Bounds bounds = (Bounds) DiagramModels.findMatchingRoute(wireId, previous);
            if (bounds != null) {
                nodePosition = bounds;
            }
        }
        boundsById.put(new NodeId(wireId), nodePosition);
        cursorY.value = nodePosition.getBottom() + rowGap;
        maxRight.value = Math.max(maxRight.value, nodePosition.getRight() + padding);
    }

    /**
     * Tabs join their children's labels with three spaces through TabLabelFormatter. Other
     * elements take the text of a TextLabel or ImageDecoration, and any other decoration reaches
     * Assertions.fail.
     */
    public final String labelOf(Element element) {
        if (element instanceof TabsElement) {
            return CollectionExtensions.joinToString((Iterable) ((TabsElement) element).children, "   ", null, null, new TabLabelFormatter(this), 30);
        }
        Decoration decoration = element.getElement();
        if (decoration instanceof TextLabel) {
            return ((TextLabel) decoration).text;
        }
        if (decoration instanceof ImageDecoration) {
            return ((ImageDecoration) decoration).text;
        }
        Assertions.fail();
        return null;
    }

    public final DiagramResult buildLayout(DiagramResult previousResult, PopupData data, LayoutOptions options) {
        Map previousNodes;
        if (previousResult != null) {
            previousNodes = previousResult.nodes;
        } else {
            previousNodes = null;
        }
        // A null previous result or null nodes map becomes an empty map, so later lookups need no
        // null checks.
        Map previous = previousNodes == null ? ConstantMaps.empty : previousNodes;
        LinkedHashMap boundsById = new LinkedHashMap<>();
        FloatHolder cursorY = new FloatHolder();
        float padding = this.padding;
        // cursorY starts at 36 + padding = 54, and maxRight starts at 260, which gives the diagram
        // a minimum width.
        cursorY.value = 36.0f + padding;
        FloatHolder maxRight = new FloatHolder();
        maxRight.value = 260.0f;
        Node root = data.root;
        List rootChildren;
        if (root != null) {
            rootChildren = root.children;
        } else {
            rootChildren = null;
        }
        List emptyList = EmptyList.INSTANCE;
        int index = 0;
        // A null root or a null child list iterates as empty.
        for (Object rootChild : (Iterable) (rootChildren == null ? emptyList : rootChildren)) {
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionUtils.throwIndexOverflow();
                throw null;
            }
            // Root children start at depth 1, so they are indented 36 inside the root box.
            placeNode(this, cursorY, boundsById, maxRight, options, previous, (Element) rootChild, DiagramModels.keyAt(index, "root."), 1);
            index = nextIndex;
        }
        // Removes the trailing rowGap left by the last placement, adds padding, and floors the
        // result at 100. A cursor at 200 gives 200-10+18 = 208; an empty diagram gives 54-10+18 =
        // 62, raised to 100.
        float bodyHeight = Math.max(100.0f, cursorY.value - this.rowGap + padding);
        // The root box spans from padding to maxRight, so the starting maxRight of 260 yields
        // width 242.
        Bounds rootPosition = new Bounds(new Point2(padding, padding), new Size3(maxRight.value - padding, bodyHeight));
        NodeId rootWire = FormatUtils.toNodeId("wire:root", "wire:root");
        if (options.incremental) {
            Bounds bounds = (Bounds) DiagramModels.findMatchingRoute("wire:root", previous);
            if (bounds != null) {
                rootPosition = bounds;
            }
        }
        boundsById.put(rootWire, rootPosition);
        // The overall bounds start at 0,0 and add padding beyond the root box on the right and
        // bottom.
        float totalWidth = maxRight.value + padding;
        Bounds wholeBounds = new Bounds(new Point2(0.0f, 0.0f), new Size3(totalWidth - 0.0f, bodyHeight + padding - 0.0f));
        return new DiagramResult(data, boundsById, emptyList, null, wholeBounds, 0L, null, 104);
    }

    /**
     * Size is the text size from factory.create, with 320 passed as maxWidth, plus a per-kind
     * horizontal inset and 12 vertically, each floored by a per-kind minimum. Options and tabs use
     * smallFont. Example: a Node with children whose text measures 150x16 gets max(220, 186) = 220
     * by max(32, 28) = 32.
     */
    public final Size3 measureNode(Element element) {
        String label = this.labelOf(element);
        boolean isOption = element instanceof OptionElement;
        boolean isInput = element instanceof InputSpec;
        boolean isImage = element instanceof ImageElement;
        boolean isTabs = element instanceof TabsElement;
        TextStyle style = !isOption && !isTabs ? this.nodeFont : this.smallFont;
        Float maxWidth = 320.0f;
        TextSize textSize = this.factory.create(label, style, maxWidth);

        float minWidth;
        // OptionElement is tested first, so it decides the minimum even if another kind also
        // matches; elements of no listed kind reach Assertions.fail in each chain.
        if (isOption) {
            minWidth = 96.0f;
        } else if (isInput || isImage) {
            minWidth = 180.0f;
        } else if (isTabs) {
            minWidth = 220.0f;
        } else if (element instanceof Node) {
            minWidth = ((Collection) ((Node) element).children).isEmpty() ? 120.0f : 220.0f;
        } else {
            Assertions.fail();
            return null;
        }

        float horizontalInset;
        if (isOption) {
            horizontalInset = 36.0f;
        } else if (isInput) {
            horizontalInset = 28.0f;
        } else if (isImage) {
            horizontalInset = 24.0f;
        } else if (isTabs) {
            horizontalInset = 48.0f;
        } else if (element instanceof Node) {
            horizontalInset = ((Collection) ((Node) element).children).isEmpty() ? 16.0f : 36.0f;
        } else {
            Assertions.fail();
            return null;
        }

        float minHeight;
        if (isOption || isInput || isImage || isTabs) {
            minHeight = 34.0f;
        } else if (element instanceof Node) {
            minHeight = ((Collection) ((Node) element).children).isEmpty() ? 28.0f : 32.0f;
        } else {
            Assertions.fail();
            return null;
        }
        return new Size3(Math.max(minWidth, textSize.width + horizontalInset), Math.max(minHeight, textSize.height + 12.0f));
    }

    /**
     * The column count is the largest child count among the rows, and an empty row list yields no
     * columns. Each column's width is its widest cell label plus 24, with missing cells counting
     * 0, floored at 72. Cells measuring 40 and 60 give max(64, 84) = 84.
     */
    public final ArrayList columnWidths(ArrayList rows) {
        Float maxWidth = 240.0f;
        Iterator iterator = rows.iterator();
        Integer maxColumns;
        if (!iterator.hasNext()) {
            maxColumns = null;
        } else {
            maxColumns = ((Node) iterator.next()).children.size();
            while (iterator.hasNext()) {
                Integer columns = ((Node) iterator.next()).children.size();
                if (maxColumns.compareTo(columns) < 0) {
                    maxColumns = columns;
                }
            }
        }
        IndexRange columnRange = UiUtils.until(0, maxColumns != null ? maxColumns.intValue() : 0);
        ArrayList widths = new ArrayList<>(CollectionUtils.collectionSizeOr(columnRange, 10));
        Iterator columnIterator = columnRange.iterator();
        while (true) {
            IndexIterator indexIterator = (IndexIterator) columnIterator;
            if (!indexIterator.hasMore) {
                return widths;
            }
            int column = indexIterator.nextInt();
            Iterator rowIterator = rows.iterator();
            float width = 0.0f;
            Float widest;
            if (!rowIterator.hasNext()) {
                widest = null;
            } else {
                Element cell = (Element) CollectionExtensions.getOrNull(column, ((Node) rowIterator.next()).children);
                TextStyle style = this.nodeFont;
                ComponentFactory factory = this.factory;
                float cellWidth;
                if (cell == null) {
                    cellWidth = 0.0f;
                } else {
                    cellWidth = factory.create(labelOf(cell), style, maxWidth).width + 24.0f;
                }
                while (rowIterator.hasNext()) {
                    Element nextCell = (Element) CollectionExtensions.getOrNull(column, ((Node) rowIterator.next()).children);
                    cellWidth = Math.max(cellWidth, nextCell == null ? 0.0f : factory.create(labelOf(nextCell), style, maxWidth).width + 24.0f);
                }
                widest = cellWidth;
            }
            if (widest != null) {
                width = widest;
            }
            widths.add(Float.valueOf(Math.max(72.0f, width)));
        }
    }

    /**
     * Each row's height is its tallest cell label plus 14, floored at 32, and a row without cells
     * gets 32. Cells 16 and 30 high give 44.
     */
    public final ArrayList rowHeights(ArrayList rows) {
        Float maxWidth = 240.0f;
        ArrayList heights = new ArrayList<>(CollectionUtils.collectionSizeOr(rows, 10));
        int size = rows.size();
        int i = 0;
        while (i < size) {
            Object row = rows.get(i);
            i++;
            Iterator cells = ((Iterable) ((Node) row).children).iterator();
            Float tallest;
            if (!cells.hasNext()) {
                tallest = null;
            } else {
                String label = labelOf((Element) cells.next());
                ComponentFactory factory = this.factory;
                TextStyle style = this.nodeFont;
                float cellHeight = factory.create(label, style, maxWidth).height + 14.0f;
                while (cells.hasNext()) {
                    cellHeight = Math.max(cellHeight, factory.create(labelOf((Element) cells.next()), style, maxWidth).height + 14.0f);
                }
                tallest = cellHeight;
            }
            heights.add(Float.valueOf(Math.max(32.0f, tallest != null ? tallest.floatValue() : 0.0f)));
        }
        return heights;
    }
}
