/*
 * Computes positions of deployment-diagram nodes in ranked layers and routes the relations between
 * them, keeping node boxes and edge routes cached on the engine across calls. layout either
 * rebuilds everything or only ranks and places nodes that have no rank yet. A full rebuild (global
 * reflow) breaks cycles by depth-first search, ranks by longest path, applies optional rank
 * constraints from the options extras, reorders layers by sweeps, then places boxes through
 * EdgeRouter. Both paths finish in buildResult, which routes the edges chosen by collectEdgeKeys
 * plus any without a cached route, sizes the canvas and stores a snapshot. Ranks, per-rank node
 * lists and reversed edges live in the shared LayoutState, so incremental calls build on ranks
 * left by earlier calls.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Layered layout engine for deployment diagrams:
 *
 * - Incremental placement of nodes that have no rank yet
 * - Global reflow when LayoutOptions.allowGlobalReflow is set
 *
 * Notes:
 * - Back edges found by a depth-first search are reversed for ranking
 * - Supports optional ranks: min/max/source/sink/same (extras "dot.rank.{i}.kind" + "dot.rank.{i}.nodes")
 */
public final class DotLayoutEngine implements LayoutAlgorithm {
    /**
     * Passed unchanged to EdgeRouter.route whenever boxes are placed.
     */
    public final Disposable config;
    /**
     * Holds ranks, nodes per rank and reversed edges; it persists between layout calls, which is
     * what lets incremental mode skip nodes that already have a rank.
     */
    public final LayoutState state;

    /**
     * Cache of placed node boxes by id; reflow clears and refills it, while incremental mode only
     * adds boxes for ids it lacks, so existing nodes keep their positions.
     */
    public final LinkedHashMap<NodeId, Bounds> nodeBoxes;
    /**
     * Cache of routed edges by key; buildResult reroutes only scheduled or missing keys and drops
     * keys whose relation is gone.
     */
    public final LinkedHashMap<EdgeKey, EdgeCurve> edgeRoutes;
    /**
     * Last snapshot produced by buildResult; it starts with no node boxes, so the first call given
     * a previous layout can adopt that layout's snapshot.
     */
    public LayoutSnapshot layoutResult;

    public DotLayoutEngine(Size3 maxCanvasSize, Disposable config) {
        this.config = config;
        this.state = new LayoutState(14, (byte) 0);
        this.nodeBoxes = new LinkedHashMap<>();
        this.edgeRoutes = new LinkedHashMap<>();
        this.layoutResult = new LayoutSnapshot(
            ConstantMaps.EMPTY,
            ConstantMaps.EMPTY,
            new Bounds(new Point2(0f, 0f), new Size3(0f, 0f)),
            ConstantSets.EMPTY
        );
    }

    /**
     * Builds the key of an edge; parallel edges between the same endpoints get increasing ordinals.
     */
    public static EdgeKey nextEdgeKey(DeploymentRelation relation, LinkedHashMap<Pair<NodeId, NodeId>, Integer> counters) {
        // Keys depend on the order of the relation list: for two relations a to b, the first gets
        // ordinal 0 and the second 1, and the counter for (a, b) ends at 2. buildResult and
        // collectEdgeKeys each start with a fresh counter map, so both derive the same keys from
        // the same list.
        String source = relation.source;
        String target = relation.target;
        Pair<NodeId, NodeId> pair = new Pair<>(new NodeId(source), new NodeId(target));
        Integer count = counters.get(pair);
        int ordinal;
        if (count != null) {
            ordinal = count;
        } else {
            ordinal = 0;
        }
        // The counter is bumped before returning so the next parallel relation gets the following
        // ordinal.
        counters.put(pair, ordinal + 1);
        return new EdgeKey(relation.source, target, ordinal);
    }

    /**
     * Chooses between full reflow and incremental placement from options.allowGlobalReflow; both
     * paths mutate the engine's caches and shared state, so each call depends on the ones before
     * it.
     */
    @Override
    public final LayoutResult layout(
        LayoutResult previousLayout,
        DiagramData2 diagramData,
        LayoutOptions options) {
        // The cast accepts only DeploymentDiagram data; any other diagram type fails with
        // ClassCastException.
        DeploymentDiagram deploymentDiagram = (DeploymentDiagram) diagramData;
        final List<DeploymentNode> items = deploymentDiagram.nodes;
        final List<DeploymentRelation> relations = deploymentDiagram.relations;

        // Without a direction, fall back to the diagram's default one
        Direction requestedDirection = options.direction;
        // options is rebuilt with every other field copied, so EdgeRouter.route and buildResult
        // later read the diagram's default direction from options.direction.
        if (requestedDirection == null) {
            options = new LayoutOptions(options.seed, deploymentDiagram.defaults.direction,
                options.padding, options.nodeSpacing, options.rankSpacing,
                options.maxCanvas, options.incremental, options.allowGlobalReflow,
                options.drawCommandBudget, options.extras);
        }

        // Seed from a previous layout, if one is supplied
        if (previousLayout != null) {
            // Each cache is seeded only while it is still empty, so a previous layout takes effect
            // on the first call and is ignored once the engine has boxes and routes of its own.
            LayoutSnapshot previousSnapshot = previousLayout.snapshot;
            if (this.nodeBoxes.isEmpty() && !previousSnapshot.nodeBoxes.isEmpty())
                this.nodeBoxes.putAll(previousSnapshot.nodeBoxes);
            if (this.edgeRoutes.isEmpty() && !previousSnapshot.edgeRoutes.isEmpty())
                this.edgeRoutes.putAll(previousSnapshot.edgeRoutes);
            if (this.layoutResult.nodeBoxes.isEmpty())
                this.layoutResult = previousSnapshot;
        }

        final Disposable config = this.config;
        // Stays empty in incremental mode; only reflow fills it with the edges found to close
        // cycles.
        Set backEdges = ConstantSets.EMPTY;
        final List emptyList = EmptyItems.INSTANCE;

        // ==========================================================================================================
        // GLOBAL REFLOW MODE
        // ==========================================================================================================
        if (options.allowGlobalReflow) {
            // Reflow starts from scratch: ranks, rank lists, reversed edges and both caches are
            // cleared, so no position from an earlier call survives.
            HashMap ranks = (HashMap) this.state.ranks;
            HashSet reversedEdges = (HashSet) this.state.reversedEdges;
            HashMap nodesByRank = (HashMap) this.state.nodesByRank;
            ranks.clear();
            nodesByRank.clear();
            reversedEdges.clear();
            this.nodeBoxes.clear();
            this.edgeRoutes.clear();

            // 1) Remove cycles for *ranking* (do not mutate diagram itself)
            if (!relations.isEmpty()) {
                // Outgoing relations are grouped by source id in relation order, so the search
                // follows edges in the order the diagram lists them.
                LinkedHashMap<NodeId, List<DeploymentRelation>> adjacency = new LinkedHashMap<>();
                for (DeploymentRelation node : relations) {
                    NodeId source = new NodeId(node.source);
                    List<DeploymentRelation> outgoing = adjacency.get(source);
                    if (outgoing == null) {
                        outgoing = new ArrayList<>();
                        adjacency.put(source, outgoing);
                    }
                    outgoing.add(node);
                }

                // Iterative depth-first search with an explicit stack of frames, each a node plus
                // an iterator over its outgoing edges, so deep chains do not deepen the Java call
                // stack. OPEN marks nodes on the current path and DONE marks finished ones.
                HashMap<NodeId, VisitState> visit = new HashMap<>(items.size());
                HashSet<Pair<NodeId, NodeId>> foundBackEdges = new HashSet<>();
                for (DeploymentNode startNode : items) {
                    // Each node not finished by an earlier search starts a new one, so
                    // disconnected parts of the graph are covered too.
                    if (MapUtils.lookup(startNode.id, visit) != VisitState.DONE) {
                        String currentNodeId = startNode.id;
                        Deque stack = new Deque();
                        visit.put(new NodeId(currentNodeId), VisitState.OPEN);
                        List startEdges = (List) FormatTemplates.getOrNull(adjacency, currentNodeId);
                        stack.addLast(new Frame((startEdges == null ? emptyList : startEdges).iterator(), currentNodeId));
                        while (!stack.isEmpty()) {
                            Frame frame = (Frame) stack.last();
                            // Once a frame's edges are exhausted its node is finished and popped,
                            // and the loop resumes the parent frame's iterator where it stopped.
                            if (!frame.edges.hasNext()) {
                                visit.put(new NodeId(frame.node), VisitState.DONE);
                                stack.removeLast();
                                continue;
                            }
                            DeploymentRelation edge = (DeploymentRelation) frame.edges.next();
                            String to = edge.target;
                            VisitState targetState = (VisitState) MapUtils.lookup(to, visit);
                            // No state means unvisited: the target is opened and pushed on top of
                            // the current frame. Targets that are not among the diagram's nodes
                            // are visited this way as well.
                            if (targetState == null) {
                                visit.put(new NodeId(to), VisitState.OPEN);
                                List targetEdges = (List) FormatTemplates.getOrNull(adjacency, to);
                                stack.addLast(new Frame((targetEdges == null ? emptyList : targetEdges).iterator(), to));
                                continue;
                            }
                            switch (targetState) {
                                // An edge to a node on the current path closes a cycle. Example:
                                // with a to b and b to a, the search opens a, then b, and the edge
                                // b to a finds a OPEN, so the pair (b, a) is recorded.
                                case OPEN:
                                    foundBackEdges.add(new Pair<>(new NodeId(edge.source), new NodeId(to)));
                                    break;
                                // Edges to finished nodes do not close a cycle and are kept as
                                // they are.
                                case DONE:
                                    break;
                                default:
                                    Assertions.fail();
                                    return null;
                            }
                        }
                    }
                }
                backEdges = foundBackEdges;
            }
            // The back edges are recorded in the shared state as reversedEdges; that state is
            // handed to LayerOrdering and EdgeRouter below.
            CollectionExtensions.addAll(reversedEdges, backEdges);

            // Build directed graph used for ranking (back edges reversed).
            List<Pair<NodeId, NodeId>> directedGraph = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(relations, 10));
            // Back edges are matched by endpoint pair, so all parallel relations between the same
            // two nodes flip together; in the (b, a) example the ranking graph holds a to b twice.
            for (DeploymentRelation relation : relations) {
                Pair<NodeId, NodeId> logicalPair = new Pair<>(new NodeId(relation.source), new NodeId(relation.target));
                // A self-loop plays no part in ranking.
                if (relation.source.equals(relation.target)) continue;
                if (backEdges.contains(logicalPair)) {
                    directedGraph.add(new Pair<>(new NodeId(relation.target), new NodeId(relation.source)));
                } else {
                    directedGraph.add(logicalPair);
                }
            }

            // Maps each node to the sources of its incoming ranking edges; a parallel edge adds
            // the same predecessor again, which does not change the maximum taken below.
            LinkedHashMap<NodeId, List<NodeId>> predecessorMap = new LinkedHashMap<>();
            for (Pair<NodeId, NodeId> p : directedGraph) {
                NodeId successor = new NodeId(((NodeId) p.second).value);
                List<NodeId> preds = predecessorMap.get(successor);
                if (preds == null) {
                    preds = new ArrayList<>();
                    predecessorMap.put(successor, preds);
                }
                preds.add(new NodeId(((NodeId) p.first).value));
            }

            // 2) Longest-path ranking
            for (DeploymentNode deploymentNode : items) {
                // Every node starts at rank 0; the passes below only raise ranks.
                ranks.put(new NodeId(deploymentNode.id), 0);
            }

            boolean changed = true;
            // Passes repeat until one changes nothing, capped at one more than the node count.
            // Example: edges a to b, b to c and a to c with nodes listed c, b, a: pass one gives c
            // and b rank 1, pass two lifts c to 2, pass three changes nothing.
            int safety = items.size() + 1;
            while (changed && safety-- > 0) {
                changed = false;
                for (DeploymentNode item : items) {
                    List<NodeId> preds = (List<NodeId>) FormatTemplates.getOrNull(predecessorMap, item.id);
                    // Nodes without predecessors keep rank 0.
                    if (preds == null) continue;

                    int bestPredRank = -1;
                    for (NodeId pred : preds) {
                        Integer predRank = (Integer) MapUtils.lookup(pred.value, ranks);
                        // A predecessor with no rank entry counts as rank 0.
                        int value = predRank != null ? predRank : 0;
                        if (value > bestPredRank) {
                            bestPredRank = value;
                        }
                    }
                    // Longest-path rule: one more than the highest predecessor rank, applied only
                    // when it raises the node.
                    int candidate = bestPredRank + 1;
                    Integer current = (Integer) MapUtils.lookup(item.id, ranks);
                    if (candidate > (current != null ? current : 0)) {
                        ranks.put(new NodeId(item.id), candidate);
                        changed = true;
                    }
                }
            }

            // Groups node ids by rank in node-list order; this is the starting order within each
            // layer for the crossing sweeps.
            nodesByRank.clear();
            for (DeploymentNode item : items) {
                // Every listed node received a rank above, so each item has an entry here.
                Integer rank = ((Number) FormatTemplates.getRequired(item.id, ranks)).intValue();
                Collection<NodeId> rankNodes = (Collection<NodeId>) nodesByRank.get(rank);
                if (rankNodes == null) {
                    rankNodes = new ArrayList<>();
                    nodesByRank.put(rank, rankNodes);
                }
                rankNodes.add(new NodeId(item.id));
            }

            ArrayList<NodeId> itemIds = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(items, 10));
            for (DeploymentNode item : items) {
                itemIds.add(new NodeId(item.id));
            }
            Set allNodeIds = CollectionExtensions.toSet(itemIds);
            // Rank constraints are read from options.extras as numbered pairs starting at index 0;
            // parsing stops at the first index without a kind, so a gap ends the list. Kinds are
            // compared in lower case.
            Map extras = options.extras;
            ArrayList<Rank> dotRanks = new ArrayList<>();
            int index = 0;
            while (true) {
                String rankKind = (String) extras.get("dot.rank." + index + ".kind");
                if (rankKind == null) break;
                rankKind = rankKind.toLowerCase(Locale.ROOT);

                String nodesCsv = (String) extras.get("dot.rank." + index + ".nodes");
                // A missing node list is treated as empty, so that kind contributes no constraint.
                if (nodesCsv == null) nodesCsv = "";

                Iterable<String> nodeIds = (Iterable<String>) StringExtensions.split(nodesCsv, new char[]{','}, 6);
                ArrayList<NodeId> valid = new ArrayList<>();
                for (String id : nodeIds) {
                    // Entries are trimmed and blank ones dropped, so "a, ,b" yields a and b; each
                    // remaining id passes through NodeId.validate before use.
                    String trimmed = StringExtensions.trim(id).toString();
                    if (trimmed.length() <= 0) {
                        trimmed = null;
                    }
                    NodeId nodeId = null;
                    if (trimmed != null) {
                        NodeId.validate(trimmed);
                        nodeId = new NodeId(trimmed);
                    }
                    if (nodeId != null) valid.add(nodeId);
                }

                // Ids not among the diagram's nodes are dropped, and a definition left with no
                // nodes is skipped entirely.
                ArrayList<NodeId> validNoDups = new ArrayList<>();
                for (NodeId node : valid) {
                    if (allNodeIds.contains(new NodeId(node.value))) validNoDups.add(node);
                }
                if (!validNoDups.isEmpty())
                    dotRanks.add(new Rank(rankKind, validNoDups));
                index++;
            }
            if (!dotRanks.isEmpty()) {
                // The highest rank is taken once, before any constraint runs, so sink and max
                // target the longest-path maximum regardless of earlier constraints. With no ranks
                // it becomes 0.
                Integer highestRank = (Integer) CollectionExtensions.maxOrNull(ranks.values());
                int maxRank = highestRank != null ? highestRank : -1;
                if (maxRank < 0) maxRank = 0;

                for (Rank rankDef : dotRanks) {
                    ArrayList<NodeId> nodes = rankDef.nodes;
                    ArrayList<NodeId> present = new ArrayList<>();
                    for (NodeId node : nodes) {
                        if (ranks.containsKey(new NodeId(node.value))) present.add(node);
                    }
                    if (present.isEmpty()) continue;

                    int target;
                    // same lifts the listed nodes to the highest of their current ranks, source
                    // and min send them to 0, sink and max to maxRank, and unknown kinds are
                    // ignored. Definitions apply in index order, so a node named twice ends with
                    // the later target; successors are not reranked afterwards.
                    switch (rankDef.kind) {
                        case "same": {
                            Iterator<NodeId> it = present.iterator();
                            if (it.hasNext()) {
                                Integer firstRank = (Integer) MapUtils.lookup(it.next().value, ranks);
                                target = firstRank != null ? firstRank : 0;
                                while (it.hasNext()) {
                                    Integer nextRank = (Integer) MapUtils.lookup(it.next().value, ranks);
                                    target = Math.max(target, nextRank != null ? nextRank : 0);
                                }
                                break;
                            } else {
                                Assertions2.fail();
                                return null;
                            }
                        }
                        case "source", "min":
                            target = 0;
                            break;
                        case "sink", "max":
                            target = maxRank;
                            break;
                        default:
                            continue;
                    }

                    for (NodeId node : present) {
                        ranks.put(new NodeId(node.value), target);
                    }
                }

                // nodesByRank still reflects the ranks before constraints; flattening it by
                // ascending rank and regrouping by the new ranks keeps each node's relative order.
                // Example: a=0, b=1, c=2 with a source constraint on c flattens to a, b, c, then
                // rank 0 holds a, c and rank 1 holds b.
                Iterable sortedRanks = (Iterable) CollectionExtensions.sorted(nodesByRank.keySet());
                ArrayList<NodeId> flattened = new ArrayList<>();
                for (Number r : (Iterable<Number>) sortedRanks) {
                    List rankNodes = (List) nodesByRank.get(r.intValue());
                    if (rankNodes == null) {
                        rankNodes = emptyList;
                    }
                    CollectionExtensions.addAll(flattened, rankNodes);
                }

                nodesByRank.clear();
                for (NodeId node : flattened) {
                    String nodeValue = node.value;
                    Integer r = (Integer) MapUtils.lookup(nodeValue, ranks);
                    // Ids with no rank are left out of the regrouped lists.
                    if (r == null) continue;
                    Collection<NodeId> rankNodes = (Collection<NodeId>) nodesByRank.get(r);
                    if (rankNodes == null) {
                        rankNodes = new ArrayList<>();
                        nodesByRank.put(r, rankNodes);
                    }
                    rankNodes.add(new NodeId(nodeValue));
                }
            }

            // 3) Crossing reduction
            Integer highestRank0 = (Integer) CollectionExtensions.maxOrNull(ranks.values());
            // Reordering needs at least two ranks; with every node on rank 0 there is nothing to
            // sweep.
            int maxRank0 = highestRank0 != null ? highestRank0 : -1;
            if (maxRank0 >= 1) {
                // Same edge orientation as the ranking graph, except that self-loops are kept
                // here.
                List<Pair<NodeId, NodeId>> layoutGraph = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(relations, 10));
                for (DeploymentRelation relation : relations) {
                    Pair<NodeId, NodeId> logicalPair = new Pair<>(new NodeId(relation.source), new NodeId(relation.target));
                    layoutGraph.add(backEdges.contains(logicalPair)
                        ? new Pair<>(new NodeId(relation.target), new NodeId(relation.source))
                        : new Pair<>(new NodeId(relation.source), new NodeId(relation.target)));
                }

                // Starting cost from LayerOrdering.totalCost up to maxRank0; rounds continue only
                // while this cost strictly drops.
                int best = LayerOrdering.totalCost(layoutGraph, this.state, maxRank0);
                int iterations = 0;
                // At most 24 rounds, each calling LayerOrdering.sweep on every rank against the
                // previous rank, then against the next rank from the bottom up. A round that does
                // not lower the cost ends the loop, and the order it left stays in the state.
                while (iterations++ < 24) {
                    // Downward sweep, then upward sweep
                    for (int rank = 1; rank <= maxRank0; rank++) {
                        LayerOrdering.sweep(rank, rank - 1, layoutGraph, this.state);
                    }
                    for (int rank = maxRank0 - 1; rank >= 0; rank--) {
                        LayerOrdering.sweep(rank, rank + 1, layoutGraph, this.state);
                    }
                    int after = LayerOrdering.totalCost(layoutGraph, this.state, maxRank0);
                    if (after >= best) break;
                    best = after;
                }
            }

            // Node boxes
            Map placedBoxes = EdgeRouter.route(this.state, deploymentDiagram.relations, backEdges, config, options.nodeSpacing, options.rankSpacing, options.direction);
            this.nodeBoxes.putAll(placedBoxes);

            // SCHEDULE FOR UPDATE: all edges may change (endpoints/obstacles)
            LinkedHashSet<NodeId> allIds = new LinkedHashSet<>();
            // Passing every node as touched, together with the reflow flag, makes collectEdgeKeys
            // schedule every relation for rerouting.
            for (DeploymentNode item : items) allIds.add(new NodeId(item.id));

            return this.buildResult(deploymentDiagram, options, this.collectEdgeKeys(relations, allIds, true));
        }


        // ==========================================================================================================
        // INCREMENTAL (NODES WITHOUT A RANK)
        // ==========================================================================================================
        LinkedHashMap<NodeId, List<NodeId>> predMap = new LinkedHashMap<>();
        // Incremental mode uses the raw relation directions with no cycle handling; predecessors
        // are filtered below to those that already have a rank.
        for (DeploymentRelation edge : relations) {
            predMap.computeIfAbsent(new NodeId(edge.target), key -> new ArrayList<>()).add(new NodeId(edge.source));
        }

        final LinkedHashSet<NodeId> touched = new LinkedHashSet<>();

        // Only nodes without a rank are placed, in node-list order. A new node gets one more than
        // the highest rank among its ranked predecessors, so predecessors a at rank 0 and b at
        // rank 2 give rank 3. Nodes ranked earlier in this loop count as ranked for later ones.
        for (DeploymentNode item : items) {
            HashMap ranks = (HashMap) this.state.ranks;
            String itemId = item.id;
            if (ranks.containsKey(new NodeId(itemId))) continue;
            final List<NodeId> preds = (List<NodeId>) FormatTemplates.getOrNull(predMap, itemId);
            List<NodeId> resolvedPreds;
            if (preds != null) {
                resolvedPreds = new ArrayList<>();
                for (NodeId pred : preds) {
                    if (ranks.containsKey(new NodeId(pred.value))) resolvedPreds.add(pred);
                }
            } else {
                resolvedPreds = emptyList;
            }
            int r;
            // With no ranked predecessor the node lands on rank 0, which includes a node whose
            // only predecessor comes later in the list.
            if (resolvedPreds.isEmpty()) r = 0;
            else {
                Iterator<NodeId> pit = resolvedPreds.iterator();
                if (pit.hasNext()) {
                    r = ((Number) FormatTemplates.getRequired(pit.next().value, ranks)).intValue();
                    while (pit.hasNext()) r = Math.max(r, ((Number) FormatTemplates.getRequired(pit.next().value, ranks)).intValue());
                    r += 1;
                } else {
                    Assertions2.fail();
                    return null;
                }
            }
            // The node is appended to the end of its rank's list, after nodes placed earlier.
            ranks.put(new NodeId(itemId), r);
            HashMap nodesByRank = (HashMap) this.state.nodesByRank;
            Integer rankKey = r;
            Collection<NodeId> rankNodes = (Collection<NodeId>) nodesByRank.get(rankKey);
            if (rankNodes == null) {
                rankNodes = new ArrayList<>();
                nodesByRank.put(rankKey, rankNodes);
            }
            rankNodes.add(new NodeId(itemId));
            // touched collects only the newly ranked nodes; it decides which edges get rerouted.
            touched.add(new NodeId(itemId));
        }

        // Add boxes only for nodes that have none yet
        Map placedBoxes = EdgeRouter.route(this.state, emptyList, backEdges, config, options.nodeSpacing, options.rankSpacing, options.direction);
        for (Object placed : placedBoxes.entrySet()) {
            Map.Entry entry = (Map.Entry) placed;
            String nodeKey = ((NodeId) entry.getKey()).value;
            Bounds box = (Bounds) entry.getValue();
            if (MapUtils.containsKey(this.nodeBoxes, nodeKey)) continue;
            MapUtils.put(nodeKey, this.nodeBoxes, box);
        }

        // 3) Update only affected edges (endpoints/obstacles changed)
        LinkedHashSet<EdgeKey> scheduleForUpdate = this.collectEdgeKeys(relations, touched, false);
        return this.buildResult(deploymentDiagram, options, scheduleForUpdate);
    }


    /**
     * Routes every relation whose key is scheduled or missing from the cache, provided both
     * endpoint boxes exist, removes routes of vanished relations, then sizes the canvas and stores
     * the new snapshot in layoutResult.
     */
    public final LayoutResult buildResult(
        DeploymentDiagram deploymentDiagram,
        LayoutOptions options,
        LinkedHashSet<EdgeKey> scheduleForUpdate) {
        // Direction decides which box sides an edge leaves and enters: LR and RL are horizontal,
        // BT and any other value vertical.
        Direction direction = options.direction;
        // --- routes ---
        LinkedHashSet<EdgeKey> knownEdgeKeys = new LinkedHashSet<>();
        // A fresh ordinal counter, so keys match those collectEdgeKeys produced for the same
        // relation list.
        LinkedHashMap<Pair<NodeId, NodeId>, Integer> keyCounter = new LinkedHashMap<>();

        for (DeploymentRelation e : (List<DeploymentRelation>) deploymentDiagram.relations) {
            EdgeKey key = nextEdgeKey(e, keyCounter);
            // Every current key is remembered, routed or not, so the retain step below removes
            // only routes of relations that are no longer present.
            knownEdgeKeys.add(key);

            // Only create a route if:
            // - we don't already have it, OR
            // - scheduleForUpdate includes it (endpoint ranks changed/new)
            if (scheduleForUpdate.contains(key) || !this.edgeRoutes.containsKey(key)) {
                // Need both endpoints placed to compute a route.
                Bounds srcBox = (Bounds) FormatTemplates.getOrNull(this.nodeBoxes, e.source);
                // A relation with an unplaced endpoint is left without a route; its key stays
                // missing from the cache, so a later call routes it once both boxes exist.
                if (srcBox == null) continue;
                Bounds dstBox = (Bounds) FormatTemplates.getOrNull(this.nodeBoxes, e.target);
                if (dstBox == null) continue;

                float off = options.rankSpacing;
                float rnd = options.nodeSpacing;

                // Endpoints sit on facing sides: LR leaves the source's right edge for the
                // target's left edge and RL the reverse; BT leaves the source's top for the
                // target's bottom, any other direction the bottom for the top. The cross
                // coordinate comes from FormatTemplates.yCoordinate or xCoordinate.
                Pair<Point2, Point2> spts = direction == Direction.LR || direction == Direction.RL
                    ? direction == Direction.RL
                        ? new Pair<>(new Point2(srcBox.origin.x, FormatTemplates.yCoordinate(srcBox, srcBox.origin.y, 2.0f)), new Point2(dstBox.right(), FormatTemplates.yCoordinate(dstBox, dstBox.origin.y, 2.0f)))
                        : new Pair<>(new Point2(srcBox.right(), FormatTemplates.yCoordinate(srcBox, srcBox.origin.y, 2.0f)), new Point2(dstBox.origin.x, FormatTemplates.yCoordinate(dstBox, dstBox.origin.y, 2.0f)))
                    : direction == Direction.BT
                        ? new Pair<>(new Point2(FormatTemplates.xCoordinate(srcBox, srcBox.origin.x, 2.0f), srcBox.origin.y), new Point2(FormatTemplates.xCoordinate(dstBox, dstBox.origin.x, 2.0f), dstBox.bottom()))
                        : new Pair<>(new Point2(FormatTemplates.xCoordinate(srcBox, srcBox.origin.x, 2.0f), srcBox.bottom()), new Point2(FormatTemplates.xCoordinate(dstBox, dstBox.origin.x, 2.0f), dstBox.origin.y));
                Point2 sp = (Point2) spts.first;
                Point2 dp = (Point2) spts.second;

                // Four points make a step shape through the midpoint of the main axis. Example: LR
                // with source point (100, 40) and target point (200, 80) gives mid 150 and points
                // (100, 40), (150, 40), (150, 80), (200, 80).
                float mid = direction == Direction.LR || direction == Direction.RL ? (sp.x + dp.x) / 2.0f : (sp.y + dp.y) / 2.0f;
                boolean horiz = direction == Direction.LR || direction == Direction.RL;
                List<Point2> pts = CollectionUtils.asList(new Point2[]{
                    sp,
                    horiz
                        ? new Point2(mid, sp.y)
                        : new Point2(sp.x, mid),
                    horiz
                        ? new Point2(mid, dp.y)
                        : new Point2(dp.x, mid),
                    dp
                });
                // This default curve is kept unless the obstacle check below replaces it.
                EdgeCurve curve = new EdgeCurve(e.source, e.target, pts, CurveKind.Bezier);

                // Obstacle detection: if any non-endpoint node sits between the source and target ranks
                // and its box intersects the direct lane, replace with an orthogonal detour.
                HashMap ranks = (HashMap) this.state.ranks;
                Integer r1 = (Integer) MapUtils.lookup(e.source, ranks);
                if (r1 != null) {
                    Integer r2 = (Integer) MapUtils.lookup(e.target, ranks);
                    if (r2 != null) {
                        // Only edges spanning more than one rank can pass nodes on intermediate
                        // ranks; adjacent-rank edges keep the default curve.
                        if (Math.abs(r2 - r1) > 1) {
                            boolean horizontalOffset = (direction == Direction.LR || direction == Direction.RL);
                            List curvePoints = curve.points;
                            Point2 p0 = (Point2) CollectionExtensions.first(curvePoints);
                            Point2 p3 = (Point2) CollectionExtensions.last(curvePoints);
                            // Margin around obstacles: at least 6, else a quarter of nodeSpacing,
                            // so nodeSpacing 40 gives 10.
                            final float pad2 = Math.max(6.0f, rnd / 4.0f);
                            final int lo = Math.min(r1, r2), hi = Math.max(r1, r2);

                            // The lane spans the main-axis range between the endpoints and is
                            // tested at the source endpoint's cross coordinate.
                            float laneMin = horizontalOffset ? Math.min(p0.x, p3.x) : Math.min(p0.y, p3.y);
                            float laneMax = horizontalOffset ? Math.max(p0.x, p3.x) : Math.max(p0.y, p3.y);
                            float laneY = horizontalOffset ? p0.y : p0.x;

                            List<Bounds> obstacles = new ArrayList<>();
                            for (Map.Entry<NodeId, Bounds> entry : this.nodeBoxes.entrySet()) {
                                String nid = entry.getKey().value;
                                Bounds bb = entry.getValue();
                                // Endpoint boxes, unranked nodes and nodes outside the
                                // strictly-between ranks are not obstacles.
                                if (CoroutineUtils.sameId(nid, e.source) || CoroutineUtils.sameId(nid, e.target)) continue;

                                Integer nr = (Integer) MapUtils.lookup(nid, ranks);
                                if (nr == null) continue;
                                int r = nr;
                                if (r <= lo || r >= hi) continue;

                                if (horizontalOffset) {
                                    // An obstacle must lie within pad2 of the lane across the flow
                                    // and overlap the lane's span along it.
                                    boolean verticallyIsNear = (laneY >= bb.origin.y - pad2 && laneY <= bb.bottom() + pad2);
                                    boolean intersectsInX = (bb.right() >= laneMin && bb.origin.x <= laneMax);
                                    if (verticallyIsNear && intersectsInX) {
                                        obstacles.add(bb);
                                    }
                                } else {
                                    boolean horizontallyNear = (laneY >= bb.origin.x - pad2 && laneY <= bb.right() + pad2);
                                    boolean intersectsInY = (bb.bottom() >= laneMin && bb.origin.y <= laneMax);
                                    if (horizontallyNear && intersectsInY) {
                                        obstacles.add(bb);
                                    }
                                }
                            }

                            if (!obstacles.isEmpty()) {
                                p0 = (Point2) CollectionExtensions.first(curvePoints);
                                p3 = (Point2) CollectionExtensions.last(curvePoints);
                                Iterator<Bounds> obstacleIterator = obstacles.iterator();
                                if (!obstacleIterator.hasNext()) {
                                    Assertions2.fail();
                                    return null;
                                }
                                // Horizontal flow detours below the lowest obstacle bottom by
                                // max(18, nodeSpacing / 2); nodeSpacing 40 and a bottom of 300 put
                                // the detour at y = 320.
                                if (horizontalOffset) {
                                    float maxBottom = obstacleIterator.next().bottom();
                                    while (obstacleIterator.hasNext()) maxBottom = Math.max(maxBottom, obstacleIterator.next().bottom());
                                    float yDetour = Math.max(18.0f, rnd / 2.0f) + maxBottom;

                                    // Step away from both endpoints before leaving the lane
                                    float sign = p3.x >= p0.x ? 1.0f : -1.0f;
                                    // The run leaves each endpoint by step before turning: the
                                    // smaller of a third of the span and half of rankSpacing, but
                                    // not under 12. Example: span 300 and rankSpacing 60 give
                                    // min(100, 30) = 30; span 24 gives 8, raised to 12.
                                    float spread = Math.min(Math.abs(p3.x - p0.x) / 3.0f, off / 2.0f);
                                    float step = !(spread < 12.0f) ? spread : 12.0f;
                                    // sign points from source toward target, so both turning
                                    // points move inward from their endpoints.
                                    float shift = sign * step;
                                    float runStartX = p0.x + shift;
                                    float runEndX = p3.x - shift;

                                    // Six points: out along the lane, across to the detour line,
                                    // along it, back to the target's level and in.
                                    List<Point2> points = CollectionUtils.asList(new Point2[]{
                                            p0,
                                            new Point2(runStartX, p0.y),
                                            new Point2(runStartX, yDetour),
                                            new Point2(runEndX, yDetour),
                                            new Point2(runEndX, p3.y),
                                            p3
                                    });
                                    curve = new EdgeCurve(e.source, e.target, points, CurveKind.Orthogonal);
                                } else {
                                    // Vertical flow mirrors the horizontal case, detouring to the
                                    // right of the rightmost obstacle.
                                    float maxRight = obstacleIterator.next().right();
                                    while (obstacleIterator.hasNext()) maxRight = Math.max(maxRight, obstacleIterator.next().right());
                                    float xDetour = Math.max(18.0f, rnd / 2.0f) + maxRight;

                                    // Step away from both endpoints before leaving the lane
                                    float sign = p3.y >= p0.y ? 1.0f : -1.0f;
                                    float spread = Math.min(Math.abs(p3.y - p0.y) / 3.0f, off / 2.0f);
                                    float step = !(spread < 12.0f) ? spread : 12.0f;
                                    float shift = sign * step;
                                    float runStartY = p0.y + shift;
                                    float runEndY = p3.y - shift;

                                    List<Point2> points = CollectionUtils.asList(new Point2[]{
                                            p0,
                                            new Point2(p0.x, runStartY),
                                            new Point2(xDetour, runStartY),
                                            new Point2(xDetour, runEndY),
                                            new Point2(p3.x, runEndY),
                                            p3
                                    });
                                    curve = new EdgeCurve(e.source, e.target, points, CurveKind.Orthogonal);
                                }
                            }
                        }
                    }
                }

                // Stored under the relation's key, replacing any earlier route for it.
                this.edgeRoutes.put(key, curve);
            }
        }

        // Drop routes of edges that no longer exist.
        this.edgeRoutes.keySet().retainAll(knownEdgeKeys);

        // --- bounds ---
        List<EdgeCurve> snapshotRoutes = CollectionExtensions.toList(this.edgeRoutes.values());
        Padding padding = options.padding;
        // Route points count toward the canvas size, since detours can reach past the node boxes.
        ArrayList<Point2> routePoints = new ArrayList<>();
        for (EdgeCurve route : snapshotRoutes) {
            CollectionExtensions.addAll(routePoints, route.points);
        }

        // Each extent is the maximum over existing values; with no boxes and no routes it stays 0,
        // so the canvas is just the padding.
        float maxBoxRight = 0.0f;
        Iterator<Bounds> boxes = this.nodeBoxes.values().iterator();
        if (boxes.hasNext()) {
            maxBoxRight = boxes.next().right();
            while (boxes.hasNext()) maxBoxRight = Math.max(maxBoxRight, boxes.next().right());
        }
        float maxPointX = 0.0f;
        Iterator<Point2> pointsX = routePoints.iterator();
        if (pointsX.hasNext()) {
            maxPointX = pointsX.next().x;
            while (pointsX.hasNext()) maxPointX = Math.max(maxPointX, pointsX.next().x);
        }
        // Canvas width: the larger of the furthest box edge and the furthest route point, plus
        // right padding. Example: boxes reaching 480, a detour point at 510 and padding 20 give
        // 530.
        float maxX = Math.max(maxBoxRight, maxPointX) + padding.right;

        float maxBoxBottom = 0.0f;
        Iterator<Bounds> boxesY = this.nodeBoxes.values().iterator();
        if (boxesY.hasNext()) {
            maxBoxBottom = boxesY.next().bottom();
            while (boxesY.hasNext()) maxBoxBottom = Math.max(maxBoxBottom, boxesY.next().bottom());
        }
        float maxPointY = 0.0f;
        Iterator<Point2> pointsY = routePoints.iterator();
        if (pointsY.hasNext()) {
            maxPointY = pointsY.next().y;
            while (pointsY.hasNext()) maxPointY = Math.max(maxPointY, pointsY.next().y);
        }
        // Canvas height follows the same rule with bottom edges and bottom padding.
        float maxY = Math.max(maxBoxBottom, maxPointY) + padding.bottom;

        // The snapshot and result receive copies of the caches, so later calls that change the
        // caches do not alter maps already returned.
        LinkedHashMap<NodeId, Bounds> boxesCopy = new LinkedHashMap<>(this.nodeBoxes);
        LinkedHashMap<EdgeKey, EdgeCurve> routesCopy = new LinkedHashMap<>(this.edgeRoutes);
        Bounds bounds = new Bounds(
            new Point2((0.0f), (0.0f)),
            new Size3(maxX - 0.0f, maxY - 0.0f)
        );

        // Storing it makes layoutResult's node boxes non-empty, which stops later calls from
        // adopting a previous layout's snapshot.
        LayoutSnapshot result = this.layoutResult = new LayoutSnapshot(
            boxesCopy,
            routesCopy,
            bounds,
            scheduleForUpdate
        );

        return new LayoutResult(
            deploymentDiagram,
            boxesCopy,
            snapshotRoutes,
            null,
            bounds,
            0L,
            result,
            8
        );
    }


    /**
     * Picks edge keys to reroute: all of them when allowGlobalReflow is true, otherwise those
     * without a cached route or with an endpoint in scheduleForUpdate. Keys come from a fresh
     * ordinal counter in relation order, matching buildResult.
     */
    public final LinkedHashSet<EdgeKey> collectEdgeKeys(
        List<DeploymentRelation> relations,
        LinkedHashSet<NodeId> scheduleForUpdate,
        boolean allowGlobalReflow) {

        LinkedHashSet<EdgeKey> scheduleForUpdateKeys = new LinkedHashSet<>();
        LinkedHashMap<Pair<NodeId, NodeId>, Integer> edgeOrdinal = new LinkedHashMap<>();
        for (DeploymentRelation edge : relations) {
            EdgeKey edgeKey = nextEdgeKey(edge, edgeOrdinal);
            // Example in incremental mode: with routes cached for a to b and b to c and only c
            // newly ranked, only the b to c key is returned.
            if (allowGlobalReflow
                || !this.edgeRoutes.containsKey(edgeKey)
                || scheduleForUpdate.contains(new NodeId(edge.source)) || scheduleForUpdate.contains(new NodeId(edge.target))) {
                scheduleForUpdateKeys.add(edgeKey);
            }
        }
        return scheduleForUpdateKeys;
    }
}
