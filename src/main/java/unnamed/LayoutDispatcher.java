/*
 * Turns one three-argument apply call into work on the inherited receiver. A LayoutAlgorithm
 * receiver given matching argument types is called directly; otherwise the variant fixed at
 * construction picks a branch. Most branches cast the arguments to a previous LayoutResult, a
 * diagram model and LayoutOptions, then hand them to the receiver's layout method. Variants 0 and
 * 2 snap an edge path's end points onto ports through a static anchorPoint helper, and variant 8
 * builds a kanban board layout inline from measured text. Any variant not listed, including any
 * above 25, takes the default branch.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class LayoutDispatcher extends AbstractDrawer implements ComposeLambda {
    /**
     * Chooses the switch branch in apply; the constructor's other arguments go to AbstractDrawer
     * unchanged.
     */
    public final int variant;

    public LayoutDispatcher(int i2, Object obj, Class cls, String str, String str2, int i3, int i4, int i5) {
        super(i2, obj, cls, str, str2, i3, i4);
        this.variant = i5;
    }

    @Override
    public final Object apply(Object obj, Object obj2, Object obj3) {
        // This pool merges several classes whose variant numbers collide (PieParser's 19 is a
        // chart layout, WbsRenderer's 25 a tree layout ...): a layout engine receiver is called
        // by what it is.
        if (this.receiver instanceof LayoutAlgorithm && obj2 instanceof DiagramData2 && obj3 instanceof LayoutOptions) {
            // This check runs before the switch, so a LayoutAlgorithm receiver given DiagramData2
            // and LayoutOptions is laid out here whatever the variant. Because obj is cast to
            // LayoutResult, a non-null obj of another type throws ClassCastException.
            return ((LayoutAlgorithm) this.receiver).layout((LayoutResult) obj, (DiagramData2) obj2, (LayoutOptions) obj3);
        }
        // Delegating cases check only the model and options for null. obj may be null and is
        // passed on only to layout methods that take a previous result. Several cases are
        // identical, for example 3 and 17; 9, 18 and 25; and 16 and default.
        switch (this.variant) {
            case 0: {
                DeploymentRelation deploymentRelation = (DeploymentRelation) obj;
                List list = (List) obj2;
                LayoutResult layoutResult = (LayoutResult) obj3;
                // getClass throws NullPointerException on a null relation, path or previous
                // result, so all three are required here, unlike in the delegating cases.
                deploymentRelation.getClass();
                list.getClass();
                layoutResult.getClass();
                HeaderLayoutHelper headerLayoutHelper = (HeaderLayoutHelper) this.receiver;
                headerLayoutHelper.getClass();
                // A path of zero or one point has no distinct ends to move and is returned as the
                // same list object.
                if (list.size() < 2) {
                    return list;
                }
                // Snap the first and last path points onto the connected ports
                ArrayList arrayList = new ArrayList((Collection) list);
                Point2 startPoint = HeaderLayoutHelper.anchorPoint(deploymentRelation.from, deploymentRelation.fromPort, layoutResult);
                if (startPoint != null) {
                    arrayList.set(0, startPoint);
                }
                Point2 endPoint = HeaderLayoutHelper.anchorPoint(deploymentRelation.to, deploymentRelation.toPort, layoutResult);
                if (endPoint != null) {
                    // Index size minus 1 is the last point, so a two-point path comes back as just
                    // [start, end].
                    arrayList.set(arrayList.size() - 1, endPoint);
                }
                return arrayList;
            }
            case 1: {
                LayoutResult layoutResult = (LayoutResult) obj;
                CauseDiagram causeDiagram = (CauseDiagram) obj2;
                LayoutOptions layoutOptions = (LayoutOptions) obj3;
                causeDiagram.getClass();
                layoutOptions.getClass();
                return ((CauseLayoutEngine) this.receiver).layout(causeDiagram, layoutOptions);
            }
            case 2: {
                DeploymentRelation deploymentRelation = (DeploymentRelation) obj;
                List list = (List) obj2;
                LayoutResult layoutResult = (LayoutResult) obj3;
                deploymentRelation.getClass();
                list.getClass();
                layoutResult.getClass();
                // Same endpoint snapping as case 0, with MermaidDiagramController's static
                // anchorPoint in place of HeaderLayoutHelper's.
                MermaidDiagramController mermaidDiagramController = (MermaidDiagramController) this.receiver;
                mermaidDiagramController.getClass();
                if (list.size() < 2) {
                    return list;
                }
                // Snap the first and last path points onto the connected ports
                ArrayList arrayList = new ArrayList((Collection) list);
                Point2 startPoint = MermaidDiagramController.anchorPoint(deploymentRelation.from, deploymentRelation.fromPort, layoutResult);
                if (startPoint != null) {
                    arrayList.set(0, startPoint);
                }
                Point2 endPoint = MermaidDiagramController.anchorPoint(deploymentRelation.to, deploymentRelation.toPort, layoutResult);
                if (endPoint != null) {
                    arrayList.set(arrayList.size() - 1, endPoint);
                }
                return arrayList;
            }
            case 3: {
                LayoutResult layoutResult = (LayoutResult) obj;
                DeploymentDiagram deploymentDiagram = (DeploymentDiagram) obj2;
                LayoutOptions layoutOptions = (LayoutOptions) obj3;
                deploymentDiagram.getClass();
                layoutOptions.getClass();
                return ((DeploymentLayoutEngine) this.receiver).layout(deploymentDiagram, layoutOptions);
            }
            case 4: {
                LayoutResult layoutResult = (LayoutResult) obj;
                ImageDiagram imageDiagram = (ImageDiagram) obj2;
                LayoutOptions layoutOptions = (LayoutOptions) obj3;
                imageDiagram.getClass();
                layoutOptions.getClass();
                // Cases 4 and 24 both hand the previous result to ImageRenderer, while case 15
                // routes the same ImageDiagram type to ImageLayoutEngine.
                return ((ImageRenderer) this.receiver).layout(layoutResult, imageDiagram, layoutOptions);
            }
            case 5: {
                LayoutResult layoutResult = (LayoutResult) obj;
                TimelineDiagram timelineDiagram = (TimelineDiagram) obj2;
                LayoutOptions layoutOptions = (LayoutOptions) obj3;
                timelineDiagram.getClass();
                layoutOptions.getClass();
                ((TimelineLayout) this.receiver).getClass();
                return ((TimelineLayout) this.receiver).layout(timelineDiagram, layoutOptions);
            }
            case 6: {
                LayoutResult layoutResult = (LayoutResult) obj;
                ChartData chartData = (ChartData) obj2;
                LayoutOptions layoutOptions = (LayoutOptions) obj3;
                chartData.getClass();
                layoutOptions.getClass();
                return ((ChartRenderer) this.receiver).layout(chartData, layoutOptions);
            }
            case 7: {
                LayoutResult layoutResult = (LayoutResult) obj;
                StateDiagram stateDiagram = (StateDiagram) obj2;
                LayoutOptions layoutOptions = (LayoutOptions) obj3;
                stateDiagram.getClass();
                layoutOptions.getClass();
                return ((StateLayoutEngine) this.receiver).layout(stateDiagram, layoutOptions);
            }
            case 8: {
                LayoutResult layoutResult = (LayoutResult) obj;
                KanbanData kanbanData = (KanbanData) obj2;
                LayoutOptions layoutOptions = (LayoutOptions) obj3;
                kanbanData.getClass();
                layoutOptions.getClass();
                KanbanStyle kanbanStyle = (KanbanStyle) this.receiver;
                // The host measures the title, card labels and detail lines, each with its own
                // style taken from the receiver.
                DiagramHost diagramHost = kanbanStyle.host;
                // With incremental set, each node looks up its key in the previous bounds and
                // keeps a saved rectangle in place of the computed one. Nodes without a saved
                // entry are laid out fresh.
                boolean keepPositions = layoutOptions.incremental;
                // Bounds of the previous layout, reused when positions are kept
                Map map;
                // A missing previous result and a null bounds map both end up as the shared empty
                // map, so every lookup misses.
                if (layoutResult != null) {
                    map = layoutResult.nodeBounds;
                } else {
                    map = null;
                }
                ConstantLists emptyMap = ConstantLists.EMPTY;
                if (map == null) {
                    map = emptyMap;
                }
                // Insertion order is kept: the title first, then for each column its header, its
                // cards in order, and finally the column itself.
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                NodeId.check("kanban:title");
                String title = kanbanData.title;
                float top;
                if (title != null) {
                    // A blank title is treated like a missing one, so no title node is added and
                    // content starts at the 18 margin.
                    if (StringUtils.isBlank(title)) {
                        title = null;
                    }
                    if (title != null) {
                        // The title is measured with a maximum width of 800 and placed at the (18,
                        // 18) margin corner.
                        TempVector titleSize = diagramHost.measure(title, kanbanStyle.titleStyle, 800.0f);
                        Point2 titlePoint = new Point2(18.0f, 18.0f);
                        float titleHeight;
                        Size3 titleSize3 = new Size3(titleSize.width, titleHeight = titleSize.height);
                        Bounds titleBounds = new Bounds(titlePoint, titleSize3);
                        NodeId titleId = new NodeId("kanban:title");
                        if (keepPositions) {
                            // The saved title bounds are fetched by the same string used to build
                            // its NodeId.
                            Bounds savedBounds = (Bounds) NodeMaps.find("kanban:title", map);
                            if (savedBounds != null) {
                                titleBounds = savedBounds;
                            }
                        }
                        linkedHashMap.put(titleId, titleBounds);
                        // Content starts below the title plus a 10 gap. For a title 24 high, top
                        // is 24 + 10 + 18 = 52, which is where the title ends plus 10.
                        top = titleHeight + 10.0f + 18.0f;
                    } else {
                        top = 18.0f;
                    }
                } else {
                    top = 18.0f;
                }
                Iterator iterator = ((Iterable) kanbanData.columns).iterator();
                float bottom = top;
                int index = 0;
                while (iterator.hasNext()) {
                    int nextIndex = index + 1;
                    KanbanColumn kanbanColumn = (KanbanColumn) iterator.next();
                    // Columns are 240 wide with a 16 gap, giving a 256 step: index 0 sits at x =
                    // 18, index 1 at 274 and index 2 at 530.
                    float columnX = index * 256.0f + 18.0f;
                    // Column and header keys are both built from the column id, so a column gets
                    // the same keys on each run, which is what the saved-bounds lookups match
                    // against.
                    String columnKey = FormatTemplates.concat("kanban:column:", kanbanColumn.id);
                    String headerKey = FormatTemplates.concat("kanban:columnHeader:", kanbanColumn.id);
                    Point2 headerPoint = new Point2(columnX, top);
                    Size3 headerSize = new Size3(240.0f, 34.0f);
                    Bounds headerBounds = new Bounds(headerPoint, headerSize);
                    NodeId headerId = new NodeId(headerKey);
                    if (keepPositions) {
                        Bounds savedBounds = (Bounds) NodeMaps.find(headerKey, map);
                        if (savedBounds != null) {
                            headerBounds = savedBounds;
                        }
                    }
                    linkedHashMap.put(headerId, headerBounds);
                    // Cards start 10 below the 34-high header, so with top 52 the first card sits
                    // at y = 96.
                    float cardTop = 34.0f + top + 10.0f;
                    // Cards are stacked in list order, with cardTop carrying the running y.
                    for (KanbanCard kanbanCard : (List<KanbanCard>) kanbanColumn.cards) {
                        String label = kanbanCard.content.text;
                        // A card with no text is measured as an empty string.
                        if (label == null) {
                            label = "";
                        }
                        Map metadata = kanbanCard.metadata;
                        ArrayList details = new ArrayList();
                        // Detail lines are gathered in a fixed order (ticket, assigned, priority),
                        // and absent keys add no line.
                        String ticket = (String) metadata.get("ticket");
                        if (ticket != null) {
                            details.add(ticket);
                        }
                        String assigned = (String) metadata.get("assigned");
                        if (assigned != null) {
                            details.add(assigned);
                        }
                        String priority = (String) metadata.get("priority");
                        if (priority != null) {
                            details.add(priority);
                        }
                        // The label is measured at width 220 plus 20 padding, each detail adds its
                        // height plus 4, and the total has a floor of 48. Example: a label of 16
                        // and one detail of 14 give 16 + 20 + 14 + 4 = 54, while a lone label of
                        // 16 gives 36, raised to 48.
                        float cardHeight = diagramHost.measure(label, kanbanStyle.cardStyle, 220.0f).height + 20.0f;
                        int size = details.size();
                        int i = 0;
                        while (i < size) {
                            Object detail = details.get(i);
                            i++;
                            cardHeight += diagramHost.measure((String) detail, kanbanStyle.detailStyle, 220.0f).height + 4.0f;
                        }
                        float finalCardHeight = Math.max(cardHeight, 48.0f);
                        String cardKey = FormatTemplates.concat("kanban:card:", kanbanCard.id);
                        Point2 cardPoint = new Point2(columnX, cardTop);
                        Size3 cardSize = new Size3(240.0f, finalCardHeight);
                        Bounds cardBounds = new Bounds(cardPoint, cardSize);
                        NodeId cardId = new NodeId(cardKey);
                        if (keepPositions) {
                            Bounds savedBounds = (Bounds) NodeMaps.find(cardKey, map);
                            if (savedBounds != null) {
                                cardBounds = savedBounds;
                            }
                        }
                        linkedHashMap.put(cardId, cardBounds);
                        // The next card goes below this card's computed height plus a 10 gap, even
                        // when saved bounds replaced its rectangle.
                        cardTop += finalCardHeight + 10.0f;
                    }
                    Point2 columnPoint = new Point2(columnX, top);
                    // Column height spans from top to past the last card's trailing gap, with a
                    // minimum of 50. Example: top 52 and one card 54 high end cardTop at 96 + 64 =
                    // 160, so the height is 108; an empty column gives 44, raised to 50.
                    Size3 columnSize = new Size3(240.0f, Math.max(50.0f, cardTop - top));
                    Bounds columnBounds = new Bounds(columnPoint, columnSize);
                    NodeId columnId = new NodeId(columnKey);
                    Bounds placedBounds;
                    if (!keepPositions || (placedBounds = (Bounds) NodeMaps.find(columnKey, map)) == null) {
                        placedBounds = columnBounds;
                    }
                    linkedHashMap.put(columnId, placedBounds);
                    // Canvas height tracks the computed column rectangle, not a saved one, so
                    // restored column positions do not change how tall the canvas is.
                    bottom = Math.max(bottom, columnBounds.bottom());
                    index = nextIndex;
                }
                Collection values = linkedHashMap.values();
                values.getClass();
                Iterator valueIterator = ((Iterable) values).iterator();
                Float maxRight;
                // Width comes from the rightmost edge over every placed rectangle, saved ones
                // included. With no title and no columns the map is empty, and 258 is used
                // instead.
                if (!valueIterator.hasNext()) {
                    maxRight = null;
                } else {
                    float right = ((Bounds) valueIterator.next()).right();
                    while (valueIterator.hasNext()) {
                        right = Math.max(right, ((Bounds) valueIterator.next()).right());
                    }
                    maxRight = right;
                }
                // An 18 right margin is added: a rightmost column at 274 ends at 514, giving width
                // 532, and the empty case gives 276. Height is the lowest column bottom, or top
                // when there are no columns, plus 18.
                float width = (maxRight != null ? maxRight.floatValue() : 258.0f) + 18.0f;
                float height = bottom + 18.0f;
                // The canvas starts at the origin, so its size is simply the width and height.
                Point2 origin = new Point2(0.0f, 0.0f);
                Size3 canvasSize = new Size3(width - 0.0f, height - 0.0f);
                Bounds canvasBounds = new Bounds(origin, canvasSize);
                EmptyCollection emptyCollection = EmptyCollection.EMPTY;
                // The result pairs the kanban data with the node bounds and the canvas, passing
                // the shared empty collection and empty map for its other parts.
                return new LayoutResult(kanbanData, linkedHashMap, emptyCollection, emptyMap, canvasBounds, 0L, null, 96);
            }
            case 9: {
                LayoutResult layoutResult = (LayoutResult) obj;
                ClassDiagramModel classDiagramModel = (ClassDiagramModel) obj2;
                LayoutOptions layoutOptions = (LayoutOptions) obj3;
                classDiagramModel.getClass();
                layoutOptions.getClass();
                return ((ClassDiagramLayout) this.receiver).layout(layoutResult, classDiagramModel, layoutOptions);
            }
            case 10: {
                LayoutResult layoutResult = (LayoutResult) obj;
                StructIR structDiagram = (StructIR) obj2;
                LayoutOptions layoutOptions = (LayoutOptions) obj3;
                structDiagram.getClass();
                layoutOptions.getClass();
                return ((StructLayoutEngine) this.receiver).layout(layoutResult, structDiagram, layoutOptions);
            }
            case 11: {
                LayoutResult layoutResult = (LayoutResult) obj;
                TextBlock textBlock = (TextBlock) obj2;
                LayoutOptions layoutOptions = (LayoutOptions) obj3;
                textBlock.getClass();
                layoutOptions.getClass();
                return ((GitGraphLayout) this.receiver).layout(textBlock, layoutOptions);
            }
            case 12: {
                LayoutResult layoutResult = (LayoutResult) obj;
                ShapeSource gaugeDiagram = (ShapeSource) obj2;
                LayoutOptions layoutOptions = (LayoutOptions) obj3;
                gaugeDiagram.getClass();
                layoutOptions.getClass();
                return ((GaugeLayoutFactory) this.receiver).layout(gaugeDiagram, layoutOptions);
            }
            case 13: {
                LayoutResult layoutResult = (LayoutResult) obj;
                PanelSource panelSource = (PanelSource) obj2;
                LayoutOptions layoutOptions = (LayoutOptions) obj3;
                panelSource.getClass();
                layoutOptions.getClass();
                return ((PanelRenderer) this.receiver).layout(layoutResult, panelSource, layoutOptions);
            }
            case 14: {
                LayoutResult layoutResult = (LayoutResult) obj;
                JourneyDiagram journeyDiagram = (JourneyDiagram) obj2;
                LayoutOptions layoutOptions = (LayoutOptions) obj3;
                journeyDiagram.getClass();
                layoutOptions.getClass();
                return ((JourneyLayoutFactory) this.receiver).layout(journeyDiagram, layoutOptions);
            }
            case 15: {
                LayoutResult layoutResult = (LayoutResult) obj;
                ImageDiagram imageDiagram = (ImageDiagram) obj2;
                LayoutOptions layoutOptions = (LayoutOptions) obj3;
                imageDiagram.getClass();
                layoutOptions.getClass();
                return ((ImageLayoutEngine) this.receiver).layout(layoutResult, imageDiagram, layoutOptions);
            }
            case 16: {
                LayoutResult layoutResult = (LayoutResult) obj;
                MediaData mediaData = (MediaData) obj2;
                LayoutOptions layoutOptions = (LayoutOptions) obj3;
                mediaData.getClass();
                layoutOptions.getClass();
                return ((MediaRenderer) this.receiver).layout(mediaData, layoutOptions);
            }
            case 17: {
                LayoutResult layoutResult = (LayoutResult) obj;
                DeploymentDiagram deploymentDiagram = (DeploymentDiagram) obj2;
                LayoutOptions layoutOptions = (LayoutOptions) obj3;
                deploymentDiagram.getClass();
                layoutOptions.getClass();
                return ((DeploymentLayoutEngine) this.receiver).layout(deploymentDiagram, layoutOptions);
            }
            case 18: {
                LayoutResult layoutResult = (LayoutResult) obj;
                ClassDiagramModel classDiagramModel = (ClassDiagramModel) obj2;
                LayoutOptions layoutOptions = (LayoutOptions) obj3;
                classDiagramModel.getClass();
                layoutOptions.getClass();
                return ((ClassDiagramLayout) this.receiver).layout(layoutResult, classDiagramModel, layoutOptions);
            }
            case 19: {
                LayoutResult layoutResult = (LayoutResult) obj;
                TextBlock textBlock = (TextBlock) obj2;
                LayoutOptions layoutOptions = (LayoutOptions) obj3;
                textBlock.getClass();
                layoutOptions.getClass();
                return ((GitGraphLayout) this.receiver).layout(textBlock, layoutOptions);
            }
            case 20: {
                LayoutResult layoutResult = (LayoutResult) obj;
                WireDiagram wireDiagram = (WireDiagram) obj2;
                LayoutOptions layoutOptions = (LayoutOptions) obj3;
                wireDiagram.getClass();
                layoutOptions.getClass();
                return ((WireDiagramLayout) this.receiver).layout(layoutResult, wireDiagram, layoutOptions);
            }
            case 21: {
                LayoutResult layoutResult = (LayoutResult) obj;
                PanelSource panelSource = (PanelSource) obj2;
                LayoutOptions layoutOptions = (LayoutOptions) obj3;
                panelSource.getClass();
                layoutOptions.getClass();
                return ((PanelRenderer) this.receiver).layout(layoutResult, panelSource, layoutOptions);
            }
            case 22: {
                LayoutResult layoutResult = (LayoutResult) obj;
                JourneyDiagram journeyDiagram = (JourneyDiagram) obj2;
                LayoutOptions layoutOptions = (LayoutOptions) obj3;
                journeyDiagram.getClass();
                layoutOptions.getClass();
                return ((JourneyLayoutFactory) this.receiver).layout(journeyDiagram, layoutOptions);
            }
            case 23: {
                LayoutResult layoutResult = (LayoutResult) obj;
                StructIR structDiagram = (StructIR) obj2;
                LayoutOptions layoutOptions = (LayoutOptions) obj3;
                structDiagram.getClass();
                layoutOptions.getClass();
                return ((StructLayoutEngine) this.receiver).layout(layoutResult, structDiagram, layoutOptions);
            }
            case 24: {
                LayoutResult layoutResult = (LayoutResult) obj;
                ImageDiagram imageDiagram = (ImageDiagram) obj2;
                LayoutOptions layoutOptions = (LayoutOptions) obj3;
                imageDiagram.getClass();
                layoutOptions.getClass();
                return ((ImageRenderer) this.receiver).layout(layoutResult, imageDiagram, layoutOptions);
            }
            case 25: {
                LayoutResult layoutResult = (LayoutResult) obj;
                ClassDiagramModel classDiagramModel = (ClassDiagramModel) obj2;
                LayoutOptions layoutOptions = (LayoutOptions) obj3;
                classDiagramModel.getClass();
                layoutOptions.getClass();
                return ((ClassDiagramLayout) this.receiver).layout(layoutResult, classDiagramModel, layoutOptions);
            }
            default: {
                LayoutResult layoutResult = (LayoutResult) obj;
                MediaData mediaData = (MediaData) obj2;
                LayoutOptions layoutOptions = (LayoutOptions) obj3;
                mediaData.getClass();
                layoutOptions.getClass();
                return ((MediaRenderer) this.receiver).layout(mediaData, layoutOptions);
            }
        }
    }
}
