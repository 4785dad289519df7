/*
 * Lays out block diagrams on a grid of nested cells. Each node or cluster is placed by a BlockCell
 * found in entries, which carries its row, column, span and parent cluster id. computeLayout first
 * records column counts per cluster and measures every node's label to get the widest width per
 * (parent, column) and tallest height per (parent, row). layoutSubtree then walks the cluster tree
 * from the root, turning those sizes into rectangles. Links become four-point orthogonal edges
 * between node rectangles, and the canvas size is taken from everything placed. Column counts,
 * widths and heights must all be filled before layoutSubtree runs, because it only reads them.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class LayoutEngine implements LayoutAlgorithm {
    /**
     * Measures node titles (with titleStyle) and cluster labels (with labelStyle); every call
     * passes 220 as the third argument.
     */
    public final DiagramHost measurer;
    public final TextStyle titleStyle;
    public final TextStyle labelStyle;
    /**
     * Lookup from node or cluster id to its BlockCell. It is read through MapLookup.find and
     * values(), and it is replaced from outside because the constructor only sets the initial
     * constant. A node or cluster with no cell here is never positioned.
     */
    public Map entries;

    public LayoutEngine(DiagramHost measurer) {
        this.measurer = measurer;
        this.titleStyle = new TextStyle("sans-serif", 13.0f, 12);
        this.labelStyle = new TextStyle("sans-serif", 12.0f, 8);
        this.entries = ConstantLists.EMPTY;
    }

    /**
     * Walks a cluster and all its descendants depth-first and stores each cluster's column count
     * under its NodeId. The count comes from the setting "block.columns.<id>". It is 1 when the
     * setting is missing or parseInt returns null, so "3" gives 3 and "abc" gives 1.
     */
    public static void collectColumns(ClusterNode cluster, Map settings, HashMap columnCounts) {
        String clusterId = cluster.id;
        NodeId key = new NodeId(clusterId);
        String value = (String) settings.get("block.columns." + clusterId);
        int columns;
        if (value != null) {
            Integer parsed = StringConversions.parseInt(10, value);
            columns = parsed != null ? parsed.intValue() : 1;
        } else {
            columns = 1;
        }
        columnCounts.put(key, columns);
        List<ClusterNode> children = (List<ClusterNode>) cluster.children;
        for (ClusterNode child : children) {
            collectColumns(child, settings, columnCounts);
        }
    }

    /**
     * Depth-first search for the cluster whose id matches parentId, returning that cluster's
     * children. A match returns at once, even with an empty child list. A non-matching branch is
     * only returned from when its search found a non-empty list; otherwise the next sibling is
     * tried, and Empty.list is the result when nothing matches.
     */
    public static List findChildren(String parentId, List list) {
        for (ClusterNode cluster : (List<ClusterNode>) list) {
            boolean matches = Coroutines.matches(cluster.id, parentId);
            List children = cluster.children;
            if (matches) {
                return children;
            }
            children = findChildren(parentId, children);
            if (!children.isEmpty()) {
                return children;
            }
        }
        return Empty.list;
    }

    @Override
    public final DiagramResult layout(DiagramResult result, DiagramData2 data, LayoutOptions options) {
        return computeLayout((LayoutInput) data, options);
    }

    /**
     * Runs the three passes in order (measure sizes, place subtrees from the (24, 24) margin,
     * route links) and wraps the node map, edge list, cluster map and canvas rectangle in a
     * DiagramResult.
     */
    public final DiagramResult computeLayout(LayoutInput input, LayoutOptions options) {
        Map entries = this.entries;
        LinkedHashMap nodeBounds = new LinkedHashMap();
        LinkedHashMap clusterBounds = new LinkedHashMap();
        ArrayList edges = new ArrayList();
        LinkedHashMap columnWidths = new LinkedHashMap();
        LinkedHashMap rowHeights = new LinkedHashMap();
        HashMap columnCounts = new HashMap();

        // Compute columns per cluster
        DiagramStyle style = input.style;
        String rootColumns = (String) style.settings.get("block.columns.root");
        int columns;
        if (rootColumns != null) {
            Integer parsed = StringConversions.parseInt(10, rootColumns);
            columns = parsed != null ? parsed.intValue() : 1;
        } else {
            columns = 1;
        }
        // The null key stands for the top level, matching the null parentKey that layoutSubtree
        // looks up for the root.
        columnCounts.put(null, columns);

        List clusters = input.clusters;
        for (Object item : clusters) {
            ClusterNode cluster = (ClusterNode) item;
            collectColumns(cluster, style.settings, columnCounts);
        }

        // Measure node sizes
        List nodes = input.nodes;
        for (Object item : nodes) {
            C4Node node = (C4Node) item;

            // Nodes without a cell take no part in sizing, so their columns and rows fall back to
            // the defaults later.
            BlockCell marker = (BlockCell) MapLookup.find(node.id, entries);
            if (marker == null) {
                continue;
            }

            LabelSource label = node.label;
            TextLabel textLabel = label instanceof TextLabel ? (TextLabel) label : null;
            String labelText = (textLabel != null ? textLabel.text : null);
            if (labelText == null) {
                labelText = node.id;
            }
            TextBounds textSize = this.measurer.create(labelText, this.titleStyle, 220.0f);
            // Width is the text width plus 28, raised to a minimum of 82 for plain shapes, 92 for
            // octagons and 128 otherwise. Height is the text height plus 24, raised to 82 for
            // plain shapes and 64 otherwise. A 50-wide label on a non-plain, non-octagon shape
            // therefore gets 128, not 78.
            float width = textSize.width + 28.0f;
            NodeShapeType shape = node.shape;
            float minWidth = (shape instanceof PlainShapeType) ? 82.0f : (shape instanceof OctagonShapeType) ? 92.0f : 128.0f;
            if (width < minWidth) {
                width = minWidth;
            }
            float height = textSize.height + 24.0f;
            float minHeight = (shape instanceof PlainShapeType) ? 82.0f : 64.0f;
            if (height < minHeight) {
                height = minHeight;
            }

            // Set column widths for the span
            int span = marker.span;
            // A spanning node's width is split evenly over its columns, and each (parent, column)
            // keeps the largest share it has seen. A 200-wide node spanning 2 columns asks for 100
            // each, so a column already at 120 stays 120.
            float widthPerColumn = width / span;
            int column = marker.column;
            int columnEnd = column + span;
            for (int i = column; i < columnEnd; i++) {
                String parent = marker.parent;
                Pair pair = new Pair(parent != null ? new NodeId(parent) : null, i);
                Float existing = (Float) columnWidths.get(pair);
                float maxWidth = Math.max(existing != null ? existing.floatValue() : 0.0f, widthPerColumn);
                columnWidths.put(pair, maxWidth);
            }

            // Set row heights
            String parent = marker.parent;
            // Row height is kept per (parent, row), so every node in the same row of the same
            // cluster gets the tallest height in that row.
            Pair rowKey = new Pair(parent != null ? new NodeId(parent) : null, marker.row);
            Float existing = (Float) rowHeights.get(rowKey);
            float maxHeight = Math.max(existing != null ? existing.floatValue() : 0.0f, height);
            rowHeights.put(rowKey, maxHeight);
        }

        // Position nodes
        float startX = 24.0f;
        float startY = 24.0f;
        // The returned rectangle is not needed here; nodeBounds and clusterBounds are filled as
        // side effects.
        layoutSubtree(null, input, entries, columnWidths, rowHeights, columnCounts, startX, startY, nodeBounds, clusterBounds);

        // Create edges
        List links = input.links;
        for (Object item : links) {
            Link link = (Link) item;
            String fromId = link.from;
            String toId = link.to;
            // Links whose ends have no node rectangle, such as ids with no cell, produce no edge.
            Rect2 fromBounds = (Rect2) MathUtils.get(nodeBounds, fromId);
            if (fromBounds == null) {
                continue;
            }
            Rect2 toBounds = (Rect2) MathUtils.get(nodeBounds, toId);
            if (toBounds == null) {
                continue;
            }

            float startEdgeX = fromBounds.right();
            float startEdgeY = MathUtils.offsetY(fromBounds, fromBounds.origin.y, 2.0f);
            Point2 startPoint = new Point2(startEdgeX, startEdgeY);

            float endEdgeX = toBounds.origin.x;
            float endEdgeY = MathUtils.offsetY(toBounds, toBounds.origin.y, 2.0f);
            Point2 endPoint = new Point2(endEdgeX, endEdgeY);

            // The edge leaves the source's right side, runs horizontally to the midpoint x, drops
            // vertically, then enters the target's left side. With a source right of 200 and a
            // target x of 300, the bend sits at x = 250.
            float midX = (startEdgeX + endEdgeX) / 2.0f;
            Point2 midStart = new Point2(midX, startEdgeY);
            Point2 midEnd = new Point2(midX, endEdgeY);

            List points = CollectionUtils.toList(new Point2[]{startPoint, midStart, midEnd, endPoint});
            String fromIdLink = link.from;
            CurveKind edgeStyle = CurveKind.Orthogonal;
            edges.add(new EdgeCurve(fromIdLink, toId, points, edgeStyle));
        }

        // Compute content bounds
        Collection nodeBoundValues = (Collection) nodeBounds.values();
        Collection clusterBoundValues = (Collection) clusterBounds.values();
        List allBounds = CollectionUtil.plus(nodeBoundValues, (Iterable) clusterBoundValues);

        Rect2 contentBounds;
        // With nothing placed, the canvas falls back to a fixed 400 by 240 area.
        if (allBounds.isEmpty()) {
            Point2 origin = new Point2(0.0f, 0.0f);
            Size2 size = new Size2(400.0f, 240.0f);
            contentBounds = new Rect2(origin, size);
        } else {
            float mergedRight;
            Iterator iterator = allBounds.iterator();
            if (iterator.hasNext()) {
                mergedRight = ((Rect2) iterator.next()).right();
                while (iterator.hasNext()) {
                    float rightVal = ((Rect2) iterator.next()).right();
                    mergedRight = Math.max(mergedRight, rightVal);
                }
                // The canvas always starts at (0, 0) and extends 24 past the furthest right and
                // bottom edges, mirroring the 24 start margin.
                mergedRight += 24.0f;

                float mergedBottom;
                Iterator bottomIterator = allBounds.iterator();
                if (bottomIterator.hasNext()) {
                    mergedBottom = ((Rect2) bottomIterator.next()).bottom();
                    while (bottomIterator.hasNext()) {
                        float bottomVal = ((Rect2) bottomIterator.next()).bottom();
                        mergedBottom = Math.max(mergedBottom, bottomVal);
                    }
                    mergedBottom += 24.0f;

                    Point2 origin = new Point2(0.0f, 0.0f);
                    Size2 size = new Size2(mergedRight - 0.0f, mergedBottom - 0.0f);
                    contentBounds = new Rect2(origin, size);
                    return new DiagramResult(input, nodeBounds, edges, clusterBounds, contentBounds, 0L, null, 96);
                } else {
                    Assertions2.fail();
                    return null;
                }
            } else {
                Assertions2.fail();
                return null;
            }
        }

        return new DiagramResult(input, nodeBounds, edges, clusterBounds, contentBounds, 0L, null, 96);
    }

    /**
     * Places the nodes and direct child clusters whose cell parent equals parentId (null for the
     * root), starting the grid at (startX, startY). It recurses into each child cluster and
     * returns the rectangle enclosing this level's rectangles. Node rectangles go into nodeBounds
     * and cluster rectangles into orthogonalVertical.
     */
    public final Rect2 layoutSubtree(String parentId, LayoutInput input, Map map, LinkedHashMap columnWidths, LinkedHashMap rowHeights, HashMap columnCounts, float startX, float startY, LinkedHashMap nodeBounds, LinkedHashMap orthogonalVertical) {
        NodeId parentKey = parentId != null ? new NodeId(parentId) : null;
        Integer columnsInt = (Integer) columnCounts.get(parentKey);
        int columns = columnsInt != null ? columnsInt.intValue() : 1;

        // Column x positions accumulate each column's width plus an 18 gap, and an unmeasured
        // column counts as 140. With startX 24 and widths 100 and unmeasured, the columns start at
        // 24 and 142.
        float[] xPositions = new float[columns];
        float currentX = startX;
        for (int col = 0; col < columns; col++) {
            xPositions[col] = currentX;
            Pair colKey = new Pair(parentId != null ? new NodeId(parentId) : null, col);
            Float width = (Float) columnWidths.get(colKey);
            currentX += (width != null ? width.floatValue() : 140.0f) + 18.0f;
        }

        // Markers that belong to this parent
        ArrayList parentMarkers = new ArrayList();
        Iterator entryIterator = map.values().iterator();
        while (entryIterator.hasNext()) {
            Object entry = entryIterator.next();
            BlockCell marker = (BlockCell) entry;
            String markerParent = marker.parent;
            // A null parent matches only the root call, and a non-null parent must equal parentId
            // exactly.
            boolean match = (markerParent == null) ? (parentId == null) : (parentId != null && markerParent.equals(parentId));
            if (match) {
                parentMarkers.add(entry);
            }
        }

        Integer maxRow = null;
        Iterator markerIterator = parentMarkers.iterator();
        if (markerIterator.hasNext()) {
            maxRow = ((BlockCell) markerIterator.next()).row + 1;
            while (markerIterator.hasNext()) {
                Integer rowVal = ((BlockCell) markerIterator.next()).row + 1;
                if (maxRow.compareTo(rowVal) < 0) {
                    maxRow = rowVal;
                }
            }
        }
        // The row count is one more than the highest row used under this parent. Rows 0 and 2 give
        // 3, and no cells give 0.
        int rows = maxRow != null ? maxRow.intValue() : 0;

        // The array keeps at least one slot even when there are no rows.
        float[] yPositions = new float[rows < 1 ? 1 : rows];
        float currentY = startY;
        for (int row = 0; row < rows; row++) {
            yPositions[row] = currentY;
            Pair rowKey = new Pair(parentId != null ? new NodeId(parentId) : null, row);
            Float height = (Float) rowHeights.get(rowKey);
            // Rows advance by their height plus a 16 gap, and an unmeasured row counts as 72.
            currentY += (height != null ? height.floatValue() : 72.0f) + 16.0f;
        }

        // Nodes that belong to this parent
        ArrayList parentNodes = new ArrayList();
        List nodes = input.nodes;
        for (Object item : nodes) {
            C4Node node = (C4Node) item;
            BlockCell marker = (BlockCell) MapLookup.find(node.id, map);
            // A node without a cell counts as top-level here but is skipped in the placement loop
            // below.
            String nodeParent = marker != null ? marker.parent : null;
            boolean match;
            if (nodeParent == null) {
                match = (parentId == null);
            } else {
                match = (parentId != null && nodeParent.equals(parentId));
            }
            if (match) {
                parentNodes.add(item);
            }
        }

        Iterator nodeIterator = parentNodes.iterator();
        while (nodeIterator.hasNext()) {
            Object item = nodeIterator.next();
            C4Node node = (C4Node) item;
            BlockCell marker = (BlockCell) MapLookup.find(node.id, map);
            if (marker == null) {
                continue;
            }
            int row = marker.row;
            int span = marker.span;
            int col = marker.column;
            // The cell's column must be below this parent's column count and its row below the row
            // count, or the array lookups throw.
            float posX = xPositions[col];
            float posY = yPositions[row];

            // Sum column widths
            double totalWidth = 0.0;
            int endCol = col + span;
            Iterator colIterator = ComposeUiUtilsKt.range(col, endCol).iterator();
            while (true) {
                IntRangeIterator rangeIterator = (IntRangeIterator) colIterator;
                if (!rangeIterator.more) {
                    break;
                }
                int colIndex = rangeIterator.nextInt();
                Pair colKey = new Pair(parentId != null ? new NodeId(parentId) : null, colIndex);
                Float width = (Float) columnWidths.get(colKey);
                // The spanned widths are summed with an 18 gap between columns but none after the
                // last. Spanning widths 100 and 120 gives 100 + 18 + 120 = 238.
                float addWidth = (width != null ? width.floatValue() : 140.0f) + (colIndex == endCol - 1 ? 0.0f : 18.0f);
                totalWidth += (double) addWidth;
            }

            Pair rowKey = new Pair(parentId != null ? new NodeId(parentId) : null, row);
            Float rowHeight = (Float) rowHeights.get(rowKey);
            float height = rowHeight != null ? rowHeight.floatValue() : 72.0f;

            NodeId boundsKey = new NodeId(node.id);
            Point2 rectOrigin = new Point2(posX, posY);
            // The node fills its whole spanned width and its row's full height.
            Size2 rectSize = new Size2((float) totalWidth + posX - posX, height + posY - posY);
            Rect2 nodeRect = new Rect2(rectOrigin, rectSize);
            nodeBounds.put(boundsKey, nodeRect);
        }

        // Layout child clusters
        List childClusters = input.clusters;
        // The root uses the top-level clusters; a nested call uses the children of the cluster
        // matching parentId.
        List clusters = parentId == null ? childClusters : findChildren(parentId, childClusters);
        Iterator clusterIterator = clusters.iterator();
        while (clusterIterator.hasNext()) {
            ClusterNode cluster = (ClusterNode) clusterIterator.next();
            BlockCell marker = (BlockCell) MapLookup.find(cluster.id, map);
            if (marker == null) {
                continue;
            }
            int col = marker.column;
            int row = marker.row;
            float clusterX = xPositions[col];
            float clusterY = yPositions[row];
            float padding = 16.0f;
            float headerHeight = 40.0f;
            // Child content is inset 16 from the left and placed 40 below the cluster's top,
            // leaving room for the header.
            float childX = clusterX + padding;
            float childY = clusterY + headerHeight;
            // The children are laid out first because the cluster's rectangle must enclose their
            // bounds.
            Rect2 childBounds = layoutSubtree(cluster.id, input, map, columnWidths, rowHeights, columnCounts, childX, childY, nodeBounds, orthogonalVertical);
            LabelSource label = cluster.label;
            String labelText = label instanceof TextLabel ? ((TextLabel) label).text : null;
            if (labelText == null) {
                labelText = "";
            }
            TextBounds labelSize = this.measurer.create(labelText, this.labelStyle, 220.0f);
            float labelHeight = labelSize.height;
            // The cluster reaches 16 past its children's right and bottom edges, with a minimum of
            // 160 wide and label height plus 64 tall. At (24, 24) with child bounds reaching right
            // 200 and bottom 150 and a 15-high label, the size is 192 by 142.
            float maxWidth = Math.max(childBounds.right() + padding, 160.0f + clusterX);
            float maxHeight = Math.max(childBounds.bottom() + padding, labelHeight + clusterY + 64.0f);
            Rect2 clusterRect = new Rect2(
                    new Point2(clusterX, clusterY),
                    new Size2(maxWidth - clusterX, maxHeight - clusterY)
            );
            MapLookup.put(cluster.id, orthogonalVertical, clusterRect);
        }

        // Compute combined bounds
        ArrayList allRects = new ArrayList();
        ArrayList nodeRects = new ArrayList();
        Iterator nodeRectIterator = parentNodes.iterator();
        while (nodeRectIterator.hasNext()) {
            Object item = nodeRectIterator.next();
            C4Node node = (C4Node) item;
            // Only this level's nodes and direct child clusters are gathered; deeper nodes are
            // already inside their cluster rectangles.
            Rect2 nodeRect = (Rect2) MathUtils.get(nodeBounds, node.id);
            if (nodeRect != null) {
                nodeRects.add(nodeRect);
            }
        }
        CollectionUtil.addAll(allRects, (Collection) nodeRects);

        ArrayList clusterRects = new ArrayList();
        Iterator clusterRectIterator = clusters.iterator();
        while (clusterRectIterator.hasNext()) {
            Object item = clusterRectIterator.next();
            ClusterNode cluster = (ClusterNode) item;
            Rect2 rect = (Rect2) MathUtils.get(orthogonalVertical, cluster.id);
            if (rect != null) {
                clusterRects.add(rect);
            }
        }
        CollectionUtil.addAll(allRects, (Collection) clusterRects);

        if (allRects.isEmpty()) {
            Point2 origin = new Point2(startX, startY);
            // An empty level still occupies a 120 by 80 block at its start point.
            Size2 size = new Size2((startX + 120.0f) - startX, (startY + 80.0f) - startY);
            return new Rect2(origin, size);
        }

        float runningMinX;
        Iterator minXIterator = allRects.iterator();
        if (minXIterator.hasNext()) {
            runningMinX = ((Rect2) minXIterator.next()).origin.x;
            while (minXIterator.hasNext()) {
                float xVal = ((Rect2) minXIterator.next()).origin.x;
                runningMinX = Math.min(runningMinX, xVal);
            }

            float runningMinY;
            Iterator minYIterator = allRects.iterator();
            if (minYIterator.hasNext()) {
                runningMinY = ((Rect2) minYIterator.next()).origin.y;
                while (minYIterator.hasNext()) {
                    float yVal = ((Rect2) minYIterator.next()).origin.y;
                    runningMinY = Math.min(runningMinY, yVal);
                }

                float runningMaxWidth;
                Iterator widthIterator = allRects.iterator();
                if (widthIterator.hasNext()) {
                    runningMaxWidth = ((Rect2) widthIterator.next()).right();
                    while (widthIterator.hasNext()) {
                        float widthVal = ((Rect2) widthIterator.next()).right();
                        runningMaxWidth = Math.max(runningMaxWidth, widthVal);
                    }

                    float runningMaxHeight;
                    Iterator heightIterator = allRects.iterator();
                    if (heightIterator.hasNext()) {
                        runningMaxHeight = ((Rect2) heightIterator.next()).bottom();
                        while (heightIterator.hasNext()) {
                            float heightVal = ((Rect2) heightIterator.next()).bottom();
                            runningMaxHeight = Math.max(runningMaxHeight, heightVal);
                        }

                        // The bounds run from the smallest x and y origins to the largest right
                        // and bottom edges.
                        Point2 origin = new Point2(runningMinX, runningMinY);
                        Size2 size = new Size2(runningMaxWidth - runningMinX, runningMaxHeight - runningMinY);
                        return new Rect2(origin, size);
                    } else {
                        Assertions2.fail();
                        return null;
                    }
                } else {
                    Assertions2.fail();
                    return null;
                }
            } else {
                Assertions2.fail();
                return null;
            }
        } else {
            Assertions2.fail();
            return null;
        }
    }
}
