/*
 * Lays out and draws a component diagram in two stages chosen by the kind field. Kind 0 takes a
 * DeploymentDiagram and an earlier LayoutResult and refines it: it pushes overlapping sibling
 * nodes apart, places ports along their host's edges, places notes beside their targets, routes
 * every relation again and adds cluster label bounds. Any other kind takes a finished layout and
 * emits drawing commands: a background, clusters, nodes by their component kind, edges with
 * arrowheads, and edge labels placed to avoid other boxes. Both stages read node roles from the
 * "plantuml.component.*" properties and take caches, fonts and styles from the owning
 * ComponentDiagram. The render stage pairs curves with relations by index, so the layout stage
 * keeps exactly one curve slot per relation, in edgeList order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * A two-argument function whose behaviour is fixed at construction by kind; run casts both
 * arguments according to that kind.
 */
public final class ComponentLayout implements ComposableFunction {
  /**
   * Selects the behaviour of run: 0 runs the layout pass, every other value runs the render pass.
   */
  public final int kind;
  /**
   * Supplies the size cache, styles, fonts, text measurer, colours and helpers for cluster bounds
   * and label positions that both passes use.
   */
  public final ComponentDiagram owner;

  public ComponentLayout(ComponentDiagram owner, int kind) {
    this.kind = kind;
    this.owner = owner;
  }

  /**
   * Builds the refined layout in stages, each copying the result of the previous one: sibling
   * spacing, then ports, then notes, then a full re-route of relations, then cluster labels. Each
   * stage reads the bounds written by the stage before it, so the order matters; for example,
   * ports are placed against hosts that have already been pushed apart. The bounding box is
   * recomputed after every stage from the node bounds plus the label bounds current at that point.
   */
  private LayoutResult layout(DeploymentDiagram diagram, LayoutResult layoutResult) {
    List edgeList = diagram.edgeList;
    // Starts from a copy of the incoming layout bound to this diagram; later stages copy again
    // instead of changing layoutResult.
    LayoutResult copied = LayoutResult.copy$default(layoutResult, diagram, null, null, null, null, 0L, 126);
    ComponentDiagram owner = this.owner;
    // Holds measured node sizes; it is used below when a port or note has no bounds yet.
    HashMap nodeCache = owner.nodeCache;
    // Mutable working copy of the node bounds; the spacing passes write moved nodes here, and it
    // becomes the node map of the first result.
    LinkedHashMap map = new LinkedHashMap<>(copied.nodeBounds);
    Iterable objects = (Iterable) diagram.objectList;
    ArrayList arrayList = new ArrayList<>();
    for (Object next : objects) {
      // Ports and notes are left out of the spacing step because they are positioned relative to
      // other nodes later.
      if (!ComponentDiagram.isPortOrNote((DeploymentNode) next)) {
        arrayList.add(next);
      }
    }
    ArrayList arrayList2 = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(arrayList, 10));
    int count = arrayList.size();
    for (int i = 0; i < count; i++) {
      arrayList2.add(new NodeId(((DeploymentNode) arrayList.get(i)).id));
    }
    // The ids of the nodes taking part in spacing; the set is iterated once per pass to gather
    // their current bounds.
    Set set2 = CollectionKt.toSet(arrayList2);
    int mapCapacity = MapSizing.mapCapacity(CollectionUtils.collectionSizeOrDefault(arrayList, 10));
    // The initial map capacity never goes below 16, even for a few nodes.
    int coerceAtLeast = mapCapacity < 16 ? 16 : mapCapacity;
    LinkedHashMap linkedHashMap = new LinkedHashMap<>(coerceAtLeast);
    for (int i = 0; i < count; i++) {
      DeploymentNode deploymentNode = (DeploymentNode) arrayList.get(i);
      NodeId nodeId = new NodeId(deploymentNode.id);
      // Maps each spaced node to its parent id. A missing parent becomes the empty string, so all
      // top-level nodes are treated as siblings of one another.
      String str = (String) deploymentNode.properties.get("plantuml.component.parent");
      if (str == null) {
        str = "";
      }
      linkedHashMap.put(nodeId, str);
    }
    // Push apart siblings with the same parent that overlap vertically, for at most 8 passes.
    int pass = 0;
    boolean moved;
    // Each pass fixes every overlapping pair it finds; the loop repeats while a pass moved
    // something, up to eight passes, so a move that creates a new overlap gets fixed on a later
    // pass.
    do {
      pass++;
      // The id and bounds pairs are rebuilt from the working map at the start of each pass, so
      // moves from the previous pass are seen here. Within one pass, though, the bounds in the
      // sorted list stay as they were at the start of the pass.
      ArrayList arrayList3 = new ArrayList<>();
      for (NodeId nodeId : (Iterable<NodeId>) set2) {
        String value = nodeId.value;
        Bounds bounds = (Bounds) LayoutMath.lookup(map, value);
        ValuePair pair;
        if (bounds != null) {
          pair = new ValuePair(new NodeId(value), bounds);
        } else {
          pair = null;
        }
        if (pair != null) {
          arrayList3.add(pair);
        }
      }
      KeySelector selector = new KeySelector(25);
      // Sorted by a key selector and comparator whose order is defined elsewhere; only pairs i < j
      // in this order are compared, and the second node of a pair is the one that moves.
      List sortedWith = CollectionKt.sortedWith(arrayList3, new KeyComparator(6, selector));
      int size = sortedWith.size();
      moved = false;
      for (int i2 = 0; i2 < size; i2++) {
        ValuePair pair2 = (ValuePair) sortedWith.get(i2);
        String firstId = ((NodeId) pair2.first).value;
        Bounds bounds2 = (Bounds) pair2.second;
        int size2 = sortedWith.size();
        for (int i4 = i2 + 1; i4 < size2; i4++) {
          ValuePair pair3 = (ValuePair) sortedWith.get(i4);
          String secondId = ((NodeId) pair3.first).value;
          Bounds bounds3 = (Bounds) pair3.second;
          // A pair is only spread when both nodes have the same parent string and their vertical
          // extents overlap; nodes in different containers are left alone.
          if (Checks.areEqual(LayoutMath.lookup(linkedHashMap, firstId), linkedHashMap.get(new NodeId(secondId)))
              && ComponentDiagram.overlapsVertically(bounds2, bounds3)) {
            // The second node must start at least 76 units right of the first node's right edge.
            // For example, if the first node ends at x 100 and the second starts at 150, the
            // required left is 176, so the second node shifts right by 26 and keeps its width.
            float right = bounds2.right() + 76.0F;
            Point2 origin3 = bounds3.origin;
            float left3 = origin3.x;
            // A node already far enough to the right is not touched, so the loop only ever moves
            // nodes rightward.
            if (!(left3 >= right)) {
              NodeId movedId = new NodeId(secondId);
              float shift = right - left3;
              float newLeft = left3 + shift;
              float newTop = origin3.y + 0.0F;
              float newRight = bounds3.right() + shift;
              float newBottom = bounds3.bottom() + 0.0F;
              // Only the horizontal position changes; the top, width and height are kept, because
              // the vertical adds of zero leave them as they were.
              map.put(movedId, new Bounds(new Point2(newLeft, newTop), new Size3(newRight - newLeft, newBottom - newTop)));
              moved = true;
            }
          }
        }
      }
    } while (moved && pass < 8);
    // The first result carries the spaced bounds and a bounding box over node and label bounds.
    Collection values = map.values();
    LayoutResult result = LayoutResult.copy$default(copied, null, map, null, null,
        ComponentDiagram.boundingBox(CollectionKt.plus(values, (Iterable) copied.labelBounds.values())), 0L, 109);
    // Ports are found by their kind property among all objects, including the ones left out of
    // spacing.
    ArrayList ports = new ArrayList<>();
    for (Object next : objects) {
      if (Checks.areEqual(((DeploymentNode) next).properties.get("plantuml.component.kind"), "port")) {
        ports.add(next);
      }
    }
    // The whole port stage is skipped when the diagram has no ports, so the result and its edges
    // stay as they are.
    if (!ports.isEmpty()) {
      LinkedHashMap portBounds = new LinkedHashMap<>(result.nodeBounds);
      // A mutable copy of the current curves, so relations touching ports can be routed again in
      // place.
      ArrayList mutableList = CollectionKt.toMutableList((Collection) result.edges);
      LinkedHashMap portsByHost = new LinkedHashMap<>();
      int portCount = ports.size();
      for (int i = 0; i < portCount; i++) {
        DeploymentNode port = (DeploymentNode) ports.get(i);
        // Ports without a host property, or whose host has no bounds, are left out and keep
        // whatever bounds they already had.
        String host = (String) port.properties.get("plantuml.component.portHost");
        if (host != null) {
          NodeId.validate(host);
          if (portBounds.containsKey(new NodeId(host))) {
            NodeId hostKey = new NodeId(host);
            Object group = portsByHost.get(hostKey);
            if (group == null) {
              group = new ArrayList<>();
              portsByHost.put(hostKey, group);
            }
            ((Collection) group).add(port);
          }
        }
      }
      // Each host's ports are split by the side of the host they sit on, then spread along that
      // side.
      for (Map.Entry entry : (Set<Map.Entry>) portsByHost.entrySet()) {
        String hostId = ((NodeId) entry.getKey()).value;
        List hostPorts = (List) entry.getValue();
        Bounds hostBounds = (Bounds) LayoutMath.lookup(portBounds, hostId);
        if (hostBounds == null) {
          continue;
        }
        Size3 hostSize = hostBounds.size;
        Point2 hostOrigin = hostBounds.origin;
        LinkedHashMap portsBySide = new LinkedHashMap<>();
        for (Object next : (Iterable) hostPorts) {
          DeploymentNode port = (DeploymentNode) next;
          Map properties = port.properties;
          String portId = port.id;
          String portDir = (String) properties.get("plantuml.component.portDir");
          // The diagram's direction sets which side counts as input and which as output; with no
          // direction set, LR is used.
          Direction direction = diagram.darkModeSetting.direction;
          if (direction == null) {
            direction = Direction.LR;
          }
          PortSide side;
          // An explicit "in" or "out" direction wins; otherwise the side comes from counting the
          // relations that end or start at the port.
          if (Checks.areEqual(portDir, "in")) {
            side = ComponentDiagram.portSideOf(direction);
          } else if (Checks.areEqual(portDir, "out")) {
            side = ComponentDiagram.oppositePortSide(direction);
          } else {
            // When the port is the target of more relations than it is the source of, it sits on
            // the input side, and when it is the source of more, on the output side. A port with
            // equal counts, including zero, also goes on the input side.
            Iterable relations = (Iterable) edgeList;
            boolean isCollection = relations instanceof Collection;
            int incoming;
            if (isCollection && ((Collection) relations).isEmpty()) {
              incoming = 0;
            } else {
              incoming = 0;
              for (DeploymentRelation relation : (Iterable<DeploymentRelation>) relations) {
                // The count is guarded against int overflow; a wrap below zero raises an error
                // instead of giving a wrong side.
                if (Checks.areEqual(relation.to, portId) && ++incoming < 0) {
                  CollectionUtils.throwCountOverflow();
                  throw null;
                }
              }
            }
            int outgoing;
            if (isCollection && ((Collection) relations).isEmpty()) {
              outgoing = 0;
            } else {
              outgoing = 0;
              for (DeploymentRelation relation : (Iterable<DeploymentRelation>) relations) {
                if (Checks.areEqual(relation.from, portId) && ++outgoing < 0) {
                  CollectionUtils.throwCountOverflow();
                  throw null;
                }
              }
            }
            if (outgoing > incoming) {
              side = ComponentDiagram.oppositePortSide(direction);
            } else if (incoming > outgoing) {
              side = ComponentDiagram.portSideOf(direction);
            } else {
              side = ComponentDiagram.portSideOf(direction);
            }
          }
          // Ports keep their first-seen order of sides, and each side gets its own list so that
          // the spacing fraction is computed per side.
          Object group = portsBySide.get(side);
          if (group == null) {
            group = new ArrayList<>();
            portsBySide.put(side, group);
          }
          ((List) group).add(next);
        }
        for (Map.Entry sideEntry : (Set<Map.Entry>) portsBySide.entrySet()) {
          PortSide side = (PortSide) sideEntry.getKey();
          // Ports on one side are ordered by LayoutComparator for this side before positions are
          // given out, so the sort decides which port sits nearest the start of the edge.
          List sortedPorts = CollectionKt.sortedWith((Iterable) (List) sideEntry.getValue(), new LayoutComparator(owner, diagram, side, 3));
          int index = 0;
          for (Object next : sortedPorts) {
            int nextIndex = index + 1;
            // Guards the running index against int overflow before it is used in the fraction
            // below.
            if (index < 0) {
              CollectionUtils.throwIndexOverflow();
              throw null;
            }
            String portId = ((DeploymentNode) next).id;
            Bounds existing = (Bounds) LayoutMath.lookup(portBounds, portId);
            Size3 portSize;
            // The port's size comes from its current bounds if it has any, else from the size
            // cache, else a 24 by 24 default.
            if (existing == null || (portSize = existing.size) == null) {
              portSize = (Size3) NodeIdMaps.getFromHashMap(portId, nodeCache);
              if (portSize == null) {
                portSize = new Size3(24.0F, 24.0F);
              }
            }
            NodeId portKey = new NodeId(portId);
            // Spread the ports evenly along the chosen side of the host.
            float fraction = (index + 1.0F) / (sortedPorts.size() + 1.0F);
            // With n ports on a side, port i is placed at (i+1)/(n+1) along it; three ports land
            // at 0.25, 0.5 and 0.75. Ordinal 0 puts the anchor on the host's left edge, 1 on its
            // right edge, 2 on its top and 3 on its bottom, so the fraction runs down a vertical
            // edge or across a horizontal one.
            int ordinal = side.ordinal();
            Point2 anchor;
            if (ordinal != 0) {
              if (ordinal != 1) {
                if (ordinal != 2) {
                  if (ordinal != 3) {
                    Unreachable.fail();
                    return null;
                  }
                  anchor = new Point2(hostSize.width * fraction + hostOrigin.x, hostBounds.bottom());
                } else {
                  anchor = new Point2(hostSize.width * fraction + hostOrigin.x, hostOrigin.y);
                }
              } else {
                anchor = new Point2(hostBounds.right(), hostSize.height * fraction + hostOrigin.y);
              }
            } else {
              anchor = new Point2(hostOrigin.x, hostSize.height * fraction + hostOrigin.y);
            }
            // The port is centred on its anchor, so half of it lies outside the host's edge.
            float halfWidth = portSize.width / 2.0F;
            float halfHeight = portSize.height / 2.0F;
            Point2 portOrigin = new Point2(anchor.x - halfWidth, anchor.y - halfHeight);
            // Replaces any earlier bounds for the port in the port-stage map; host bounds are not
            // changed.
            portBounds.put(portKey, new Bounds(portOrigin, portSize));
            index = nextIndex;
          }
        }
      }
      // Every relation is routed again against the new port bounds, so edges attached to ports
      // follow the moved ports.
      int edgeIndex = 0;
      for (Object next : edgeList) {
        int nextIndex = edgeIndex + 1;
        if (edgeIndex < 0) {
          CollectionUtils.throwIndexOverflow();
          throw null;
        }
        // When buildEdge returns null for a relation, its slot keeps the curve it had before.
        EdgeCurve edgeCurve = ComponentDiagram.buildEdge((DeploymentRelation) next, diagram, portBounds);
        if (edgeCurve != null) {
          // Indexes line up with edgeList: a slot that already exists is overwritten, and a
          // missing one is appended.
          if (edgeIndex < mutableList.size()) {
            mutableList.set(edgeIndex, edgeCurve);
          } else {
            mutableList.add(edgeCurve);
          }
        }
        edgeIndex = nextIndex;
      }
      // The port result carries the port bounds, the re-routed curves and a bounding box that
      // takes in the ports sticking out past their hosts.
      Collection portValues = portBounds.values();
      result = LayoutResult.copy$default(result, null, portBounds, mutableList, null,
          ComponentDiagram.boundingBox(CollectionKt.plus(portValues, (Iterable) result.labelBounds.values())), 0L, 105);
    }
    // Notes are found by their kind property; this stage is skipped when there are none.
    ArrayList notes = new ArrayList<>();
    for (Object next : objects) {
      if (Checks.areEqual(((DeploymentNode) next).properties.get("plantuml.component.kind"), "note")) {
        notes.add(next);
      }
    }
    boolean empty = notes.isEmpty();
    // Note connectors and fallback routes below are all built as polylines.
    CurveKind polyline = CurveKind.Polyline;
    if (!empty) {
      // Working copies of the bounds and curves; each placed note is written to the bounds copy at
      // once, so later notes can see it as a neighbour.
      LinkedHashMap noteBoundsMap = new LinkedHashMap<>(result.nodeBounds);
      ArrayList mutableList2 = CollectionKt.toMutableList((Collection) result.edges);
      int noteCount = notes.size();
      for (int i = 0; i < noteCount; i++) {
        DeploymentNode note = (DeploymentNode) notes.get(i);
        Map properties = note.properties;
        String noteId = note.id;
        // A note with no target property is left where it is and gets no connector.
        String target = (String) properties.get("plantuml.component.note.target");
        if (target == null) {
          continue;
        }
        // NodeId.validate is applied to the target id before it is used as a bounds key.
        NodeId.validate(target);
        // Placement defaults to the empty string, which falls into the default case below and puts
        // the note to the right of its target.
        String placement = (String) note.properties.get("plantuml.component.note.placement");
        if (placement == null) {
          placement = "";
        }
        // A note whose target has no bounds is skipped.
        Bounds targetBounds = (Bounds) LayoutMath.lookup(noteBoundsMap, target);
        if (targetBounds == null) {
          continue;
        }
        Size3 targetSize = targetBounds.size;
        Point2 targetOrigin = targetBounds.origin;
        // A note with no bounds yet starts at the origin with its cached size, or 120 by 54 when
        // no size is cached; only its size matters, because placement sets its origin.
        Bounds noteBounds = (Bounds) LayoutMath.lookup(noteBoundsMap, noteId);
        if (noteBounds == null) {
          Size3 cachedSize = (Size3) NodeIdMaps.getFromHashMap(noteId, nodeCache);
          if (cachedSize == null) {
            cachedSize = new Size3(120.0F, 54.0F);
          }
          noteBounds = new Bounds(Point2.ORIGIN, cachedSize);
        }
        // Linear search for the note's own node to read its parent; if no object has this id, the
        // parent is null.
        Iterator noteIterator = objects.iterator();
        Object noteMatch;
        do {
          if (!noteIterator.hasNext()) {
            noteMatch = null;
            break;
          }
          noteMatch = noteIterator.next();
        } while (!Checks.areEqual(((DeploymentNode) noteMatch).id, noteId));
        DeploymentNode noteNode = (DeploymentNode) noteMatch;
        Map noteProperties;
        String noteParent;
        if (noteNode != null && (noteProperties = noteNode.properties) != null) {
          noteParent = (String) noteProperties.get("plantuml.component.parent");
        } else {
          noteParent = null;
        }
        // The same search for the target node, so notes can avoid the target's siblings too.
        Iterator targetIterator = objects.iterator();
        Object targetMatch;
        do {
          if (!targetIterator.hasNext()) {
            targetMatch = null;
            break;
          }
          targetMatch = targetIterator.next();
        } while (!Checks.areEqual(((DeploymentNode) targetMatch).id, target));
        DeploymentNode targetNode = (DeploymentNode) targetMatch;
        Map targetProperties;
        String targetParent;
        if (targetNode != null && (targetProperties = targetNode.properties) != null) {
          targetParent = (String) targetProperties.get("plantuml.component.parent");
        } else {
          targetParent = null;
        }
        // Neighbours are the non-port nodes, other than the note and its target, that share a
        // parent with either of them; a placed note must not cover them.
        ArrayList neighbours = new ArrayList<>();
        for (Object next : objects) {
          DeploymentNode other = (DeploymentNode) next;
          String otherId = other.id;
          Map otherProperties = other.properties;
          if (!Checks.areEqual(otherId, noteId) && !Checks.areEqual(other.id, target)
              && !Checks.areEqual(otherProperties.get("plantuml.component.kind"), "port")
              && (Checks.areEqual(otherProperties.get("plantuml.component.parent"), noteParent)
              || Checks.areEqual(otherProperties.get("plantuml.component.parent"), targetParent))) {
            neighbours.add(next);
          }
        }
        // Neighbours without bounds are dropped, so only positioned nodes can block the note.
        ArrayList neighbourBounds = new ArrayList<>();
        int neighbourCount = neighbours.size();
        for (int j = 0; j < neighbourCount; j++) {
          Bounds bounds = (Bounds) LayoutMath.lookup(noteBoundsMap, ((DeploymentNode) neighbours.get(j)).id);
          if (bounds != null) {
            neighbourBounds.add(bounds);
          }
        }
        Size3 noteSize = noteBounds.size;
        Bounds placed;
        // Placement is matched without regard to case using the root locale; only "left", "top"
        // and "bottom" are recognised, and any other value places the note on the right.
        switch (placement.toLowerCase(Locale.ROOT)) {
          case "left":
            // To the left of the target, the note's right edge stops 18 units short of the
            // target's left edge. For example, a target at x 200 and a note 120 wide gives a note
            // left of 62. The vertical position comes from LayoutMath.centerOffset applied to the
            // two heights and the target's top.
            placed = new Bounds(new Point2(targetOrigin.x - noteSize.width - 18.0F,
                LayoutMath.centerOffset(targetSize.height, noteSize.height, 2.0F, targetOrigin.y)), noteSize);
            break;
          case "top":
            // Above the target, the note's bottom edge stops 18 units above the target's top; the
            // horizontal position comes from LayoutMath.centerOffset applied to the two widths and
            // the target's left.
            placed = new Bounds(new Point2(LayoutMath.centerOffset(targetSize.width, noteSize.width, 2.0F, targetOrigin.x),
                targetOrigin.y - noteSize.height - 18.0F), noteSize);
            break;
          case "bottom":
            // Below the target, the note starts 18 units under the target's bottom.
            placed = new Bounds(new Point2(LayoutMath.centerOffset(targetSize.width, noteSize.width, 2.0F, targetOrigin.x),
                targetBounds.bottom() + 18.0F), noteSize);
            break;
          default:
            // The default places the note 18 units right of the target's right edge.
            placed = new Bounds(new Point2(targetBounds.right() + 18.0F,
                LayoutMath.centerOffset(targetSize.height, noteSize.height, 2.0F, targetOrigin.y)), noteSize);
            break;
        }
        // If the note hits a neighbour, move it past every neighbour in its direction.
        boolean overlapping = false;
        // A single overlap with any neighbour is enough to trigger the push below; otherwise the
        // first placement stands.
        for (Object next : neighbourBounds) {
          if (ComponentDiagram.overlaps(placed, (Bounds) next)) {
            overlapping = true;
            break;
          }
        }
        if (overlapping) {
          // The push is done once, along the placement direction only, and the new position is not
          // checked against neighbours again.
          Point2 placedOrigin = placed.origin;
          Size3 placedSize = placed.size;
          ArrayList blockers = new ArrayList<>();
          Float edge = null;
          switch (placement.toLowerCase(Locale.ROOT)) {
            case "left":
              for (Object next : neighbourBounds) {
                Bounds other = (Bounds) next;
                // When the note is on the left, the blockers are neighbours that share its
                // vertical range and start left of its right edge.
                if (ComponentDiagram.overlapsVertically(placed, other) && other.origin.x < placed.right()) {
                  blockers.add(next);
                }
              }
              for (Object next : blockers) {
                float value = ((Bounds) next).origin.x;
                edge = edge == null ? value : Math.min(edge, value);
              }
              // The note is moved so that its right edge ends 18 units before the leftmost
              // blocker. With blockers starting at x 40 and 90 and a note 120 wide, the new left
              // is 40 − 120 − 18 = −98. With no blockers it keeps its x.
              placed = new Bounds(new Point2(edge != null ? edge.floatValue() - placedSize.width - 18.0F : placedOrigin.x, placedOrigin.y), placedSize);
              break;
            case "top":
              for (Object next : neighbourBounds) {
                Bounds other = (Bounds) next;
                // When the note is on top, the blockers are neighbours that overlap it
                // horizontally and start above its bottom edge.
                if (placedOrigin.x < other.right() && placed.right() > other.origin.x && other.origin.y < placed.bottom()) {
                  blockers.add(next);
                }
              }
              for (Object next : blockers) {
                float value = ((Bounds) next).origin.y;
                edge = edge == null ? value : Math.min(edge, value);
              }
              // The note's bottom is moved to 18 units above the topmost blocker's top.
              placed = new Bounds(new Point2(placedOrigin.x, edge != null ? edge.floatValue() - placedSize.height - 18.0F : placedOrigin.y), placedSize);
              break;
            case "bottom":
              for (Object next : neighbourBounds) {
                Bounds other = (Bounds) next;
                // When the note is below, the blockers are neighbours that overlap it horizontally
                // and reach below its top edge.
                if (placedOrigin.x < other.right() && placed.right() > other.origin.x && other.bottom() > placedOrigin.y) {
                  blockers.add(next);
                }
              }
              for (Object next : blockers) {
                float value = ((Bounds) next).bottom();
                edge = edge == null ? value : Math.max(edge, value);
              }
              // The note's top is moved to 18 units below the lowest blocker's bottom.
              placed = new Bounds(new Point2(placedOrigin.x, edge != null ? edge.floatValue() + 18.0F : placedOrigin.y), placedSize);
              break;
            default:
              for (Object next : neighbourBounds) {
                Bounds other = (Bounds) next;
                // In the default right placement, the blockers share the note's vertical range and
                // extend past its left edge.
                if (ComponentDiagram.overlapsVertically(placed, other) && other.right() > placedOrigin.x) {
                  blockers.add(next);
                }
              }
              for (Object next : blockers) {
                float value = ((Bounds) next).right();
                edge = edge == null ? value : Math.max(edge, value);
              }
              // The note's left is moved to 18 units past the rightmost blocker's right edge.
              placed = new Bounds(new Point2(edge != null ? edge.floatValue() + 18.0F : placedOrigin.x, placedOrigin.y), placedSize);
              break;
          }
        }
        // Stored at once, so notes placed later count this note among their neighbours.
        noteBoundsMap.put(new NodeId(noteId), placed);
        // Finds the index of the first relation going from this note to its target; with no such
        // relation the index is -1 and no connector is made.
        Iterator relationIterator = edgeList.iterator();
        int relationIndex = 0;
        while (true) {
          if (!relationIterator.hasNext()) {
            relationIndex = -1;
            break;
          }
          DeploymentRelation relation = (DeploymentRelation) relationIterator.next();
          if (Checks.areEqual(relation.from, noteId) && Checks.areEqual(relation.to, target)) {
            break;
          }
          relationIndex++;
        }
        if (relationIndex >= 0) {
          // The connector is routed between the note and its target according to the placement,
          // and written to the curve slot that matches the relation's index.
          List route = ComponentDiagram.edgeRoute(placed, targetBounds, placement);
          EdgeCurve edgeCurve = new EdgeCurve(noteId, target, route, polyline);
          if (relationIndex < mutableList2.size()) {
            mutableList2.set(relationIndex, edgeCurve);
          } else {
            mutableList2.add(edgeCurve);
          }
        }
      }
      // The note result carries the placed notes, their connectors and a new bounding box.
      Collection noteValues = noteBoundsMap.values();
      result = LayoutResult.copy$default(result, null, noteBoundsMap, mutableList2, null,
          ComponentDiagram.boundingBox(CollectionKt.plus(noteValues, (Iterable) result.labelBounds.values())), 0L, 105);
    }
    // The final bounds that every relation is routed against; the curves built so far are thrown
    // away and built again from scratch.
    Map nodeBounds = result.nodeBounds;
    ArrayList curves = new ArrayList<>();
    // Every relation is routed again from the final bounds. A relation whose end is missing from
    // objectList or has no bounds gets a null curve, so curve positions always match edgeList and
    // the drawing step pairs them by index.
    for (DeploymentRelation relation : (Iterable<DeploymentRelation>) edgeList) {
      // Linear search for the relation's source node; the search repeats for every relation, so
      // the cost grows with relations times objects.
      Iterator fromIterator = objects.iterator();
      Object fromMatch;
      do {
        if (!fromIterator.hasNext()) {
          fromMatch = null;
          break;
        }
        fromMatch = fromIterator.next();
      } while (!Checks.areEqual(((DeploymentNode) fromMatch).id, relation.from));
      DeploymentNode fromNode = (DeploymentNode) fromMatch;
      EdgeCurve edgeCurve;
      // A null curve is kept in the list rather than dropped, so that later curves keep their
      // index.
      if (fromNode != null) {
        Map properties = fromNode.properties;
        Iterator toIterator = objects.iterator();
        Object toMatch;
        do {
          if (!toIterator.hasNext()) {
            toMatch = null;
            break;
          }
          toMatch = toIterator.next();
        } while (!Checks.areEqual(((DeploymentNode) toMatch).id, relation.to));
        DeploymentNode toNode = (DeploymentNode) toMatch;
        if (toNode != null) {
          String from = relation.from;
          String to = relation.to;
          // Bounds are looked up by plain id; if either end has no bounds the slot stays null.
          Bounds fromBounds = (Bounds) NodeIdMaps.get(from, nodeBounds);
          if (fromBounds != null) {
            Bounds toBounds = (Bounds) NodeIdMaps.get(to, nodeBounds);
            if (toBounds != null) {
              // Relations that start at a note use the note's placement-aware route, matching the
              // connector built in the note stage.
              if (Checks.areEqual(properties.get("plantuml.component.kind"), "note") && Checks.areEqual(toNode.id, to)) {
                String placement = (String) properties.get("plantuml.component.note.placement");
                if (placement == null) {
                  placement = "";
                }
                List route = ComponentDiagram.edgeRoute(fromBounds, toBounds, placement);
                edgeCurve = new EdgeCurve(from, to, route, polyline);
              } else {
                // Other relations use buildEdge first; when it gives no curve, a right-angled
                // route is made between the two boxes' boundary points facing each other's
                // centres.
                edgeCurve = ComponentDiagram.buildEdge(relation, diagram, nodeBounds);
                if (edgeCurve == null) {
                  List route = ComponentDiagram.orthogonalRoute(
                      ComponentDiagram.clipToBoundary(fromBounds, toBounds.center()),
                      ComponentDiagram.clipToBoundary(toBounds, fromBounds.center()));
                  edgeCurve = new EdgeCurve(from, to, route, polyline);
                }
              }
            } else {
              edgeCurve = null;
            }
          } else {
            edgeCurve = null;
          }
        } else {
          edgeCurve = null;
        }
      } else {
        edgeCurve = null;
      }
      curves.add(edgeCurve);
    }
    // The routed result replaces all curves with the freshly built list and recomputes the
    // bounding box from the final bounds.
    LayoutResult routed = LayoutResult.copy$default(result, null, null, curves, null,
        ComponentDiagram.boundingBox(CollectionKt.plus(nodeBounds.values(), (Iterable) result.labelBounds.values())), 0L, 107);
    Map finalBounds = routed.nodeBounds;
    StyleMap styles = owner.styles;
    long layoutTime = routed.layoutTime;
    LinkedHashMap clusterLabels = new LinkedHashMap<>();
    // Each cluster writes its label bounds into clusterLabels through owner.clusterBounds,
    // computed from the final node bounds.
    for (ClusterNode cluster : (List<ClusterNode>) diagram.clusters) {
      owner.clusterBounds(cluster, finalBounds, clusterLabels, styles);
    }
    Collection finalValues = finalBounds.values();
    Collection labelValues = clusterLabels.values();
    // The returned layout carries the cluster label map as its label bounds and a bounding box
    // over nodes and cluster labels, and keeps the layout time of the routed result.
    return LayoutResult.copy$default(routed, null, null, null, clusterLabels,
        ComponentDiagram.boundingBox(CollectionKt.plus(finalValues, (Iterable) labelValues)), layoutTime, 71);
  }

  @Override
  public final Object run(Object first, Object second) {
    switch (this.kind) {
      case 0:
        return layout((DeploymentDiagram) first, (LayoutResult) second);
      // Renders a finished layout. Edge labels are placed first, using every node box and port
      // label as obstacles, and then drawing commands are added as background, clusters, nodes,
      // edges with their arrowheads and labels.
      default: {
        ComponentDiagram owner = this.owner;
        FontSpec noteFont = owner.noteFont;
        int shadowColor = owner.noteBorderColor;
        DeploymentDiagram diagram = (DeploymentDiagram) first;
        LayoutResult layoutResult = (LayoutResult) second;
        List relations = diagram.edgeList;
        List objects = diagram.objectList;
        List curves = layoutResult.edges;
        // Obstacles for label placement: each node box grown by 6 units, then each port label box.
        // Placed edge labels are added as the loop goes on.
        ArrayList obstacles = new ArrayList<>();
        Map nodeBounds = layoutResult.nodeBounds;
        Iterable boundsValues = (Iterable) nodeBounds.values();
        ArrayList expanded = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(boundsValues, 10));
        for (Bounds bounds : (Iterable<Bounds>) boundsValues) {
          expanded.add(ComponentDiagram.expandBox(bounds, 6.0F));
        }
        CollectionKt.addAll(obstacles, expanded);
        ArrayList ports = new ArrayList<>();
        for (Object next : (Iterable) objects) {
          if (Checks.areEqual(((DeploymentNode) next).properties.get("plantuml.component.kind"), "port")) {
            ports.add(next);
          }
        }
        // Port label boxes are worked out the same way here as the port labels are drawn below, so
        // edge labels steer clear of them.
        ArrayList portLabels = new ArrayList<>();
        int portCount = ports.size();
        for (int i = 0; i < portCount; i++) {
          DeploymentNode port = (DeploymentNode) ports.get(i);
          Bounds bounds = (Bounds) NodeIdMaps.get(port.id, nodeBounds);
          Bounds labelBounds;
          if (bounds == null) {
            labelBounds = null;
          } else {
            String displayName = ComponentDiagram.displayName(port);
            TextSize measured = owner.textMeasurer.measure(displayName, noteFont, null);
            // The label box is the measured text plus 8 units of width and 4 of height padding.
            float width = measured.width + 8.0F;
            float height = measured.height + 4.0F;
            Size3 labelSize = new Size3(width, height);
            Point2 anchor = ComponentDiagram.portAnchor(port, bounds, layoutResult);
            float anchorX = anchor.x;
            float anchorY = anchor.y;
            // Alignment ordinal 1 centres the box on the anchor, 2 ends it at the anchor, and any
            // other starts it there; the box is always centred on the anchor vertically.
            int ordinal = ComponentDiagram.labelAlignment(port, layoutResult).ordinal();
            if (ordinal != 1) {
              if (ordinal != 2) {
                labelBounds = new Bounds(new Point2(anchorX, anchorY - height / 2.0F), labelSize);
              } else {
                labelBounds = new Bounds(new Point2(anchorX - width, anchorY - height / 2.0F), labelSize);
              }
            } else {
              labelBounds = new Bounds(new Point2(anchorX - width / 2.0F, anchorY - height / 2.0F), labelSize);
            }
          }
          if (labelBounds != null) {
            portLabels.add(labelBounds);
          }
        }
        CollectionKt.addAll(obstacles, portLabels);
        // Place each edge label where it hits as few other boxes as possible.
        LinkedHashMap labelBoxes = new LinkedHashMap<>();
        // Walks the relations with their index, because the curve for a relation lives at the same
        // index in the curves list.
        Iterator relationIterator = ((Iterable) relations).iterator();
        int index = 0;
        while (relationIterator.hasNext()) {
          int nextIndex = index + 1;
          DiagramLabel edgeLabel = ((DeploymentRelation) relationIterator.next()).label;
          TextLabel textLabel = edgeLabel instanceof TextLabel ? (TextLabel) edgeLabel : null;
          if (textLabel != null) {
            String text = textLabel.text;
            if (text != null) {
              // Blank label text counts as no label, so no box is reserved for it.
              if (StringUtils.isBlank(text)) {
                text = null;
              }
              if (text != null) {
                // A relation whose curve is missing or null gets no reserved box.
                EdgeCurve curve = (EdgeCurve) CollectionKt.getOrNull(index, curves);
                if (curve != null) {
                  // Gives the label's size and a preferred box; the preferred box is tried last
                  // among the candidates.
                  ValuePair textLabelSize = owner.edgeLabelPosition(text, curve);
                  Size3 labelSize = (Size3) textLabelSize.first;
                  Bounds preferredBounds = (Bounds) textLabelSize.second;
                  ArrayList candidates = new ArrayList<>();
                  List points = curve.points;
                  // Turns the curve's points into consecutive segments; 4 points give 3 segments,
                  // and 0 or 1 points give none.
                  Iterator pointIterator = ((Iterable) points).iterator();
                  List segments;
                  if (!pointIterator.hasNext()) {
                    segments = EmptyListHolder.INSTANCE;
                  } else {
                    ArrayList pairs = new ArrayList<>();
                    Object previous = pointIterator.next();
                    while (pointIterator.hasNext()) {
                      Object current = pointIterator.next();
                      pairs.add(new ValuePair(previous, current));
                      previous = current;
                    }
                    segments = pairs;
                  }
                  ValuePair segment;
                  // With no segments, the label anchors on a zero-length segment at the first
                  // point.
                  if (segments.isEmpty()) {
                    segment = new ValuePair(CollectionKt.first(points), CollectionKt.first(points));
                  } else {
                    Point2 lastPoint = (Point2) CollectionKt.last(points);
                    Point2 firstPoint = (Point2) CollectionKt.first(points);
                    // The curve's overall direction is taken from its first and last points; a tie
                    // counts as horizontal.
                    boolean curveHorizontal = Math.abs(lastPoint.x - firstPoint.x) >= Math.abs(lastPoint.y - firstPoint.y);
                    ArrayList aligned = new ArrayList<>();
                    for (Object next : (Iterable) segments) {
                      ValuePair pair = (ValuePair) next;
                      Point2 segmentStart = (Point2) pair.first;
                      Point2 segmentEnd = (Point2) pair.second;
                      // Only segments running the same way as the whole curve are kept, so the
                      // label sits on a stretch that matches the edge's main direction.
                      if ((Math.abs(segmentEnd.x - segmentStart.x) >= Math.abs(segmentEnd.y - segmentStart.y)) == curveHorizontal) {
                        aligned.add(next);
                      }
                    }
                    Iterator alignedIterator = aligned.iterator();
                    Object longest;
                    if (!alignedIterator.hasNext()) {
                      longest = null;
                    } else {
                      longest = alignedIterator.next();
                      if (alignedIterator.hasNext()) {
                        ValuePair longestPair = (ValuePair) longest;
                        // Picks the longest kept segment by Manhattan length; with equal lengths
                        // the earlier segment stays, because only a strictly longer one replaces
                        // it.
                        float maxLength = ComponentDiagram.manhattanDistance((Point2) longestPair.first, (Point2) longestPair.second);
                        do {
                          Object next = alignedIterator.next();
                          ValuePair pair = (ValuePair) next;
                          float length = ComponentDiagram.manhattanDistance((Point2) pair.first, (Point2) pair.second);
                          if (Float.compare(maxLength, length) < 0) {
                            longest = next;
                            maxLength = length;
                          }
                        } while (alignedIterator.hasNext());
                      }
                    }
                    segment = (ValuePair) longest;
                    // When no segment runs the curve's way, the longest of all segments is used
                    // instead.
                    if (segment == null) {
                      Iterator segmentIterator = ((Iterable) segments).iterator();
                      if (!segmentIterator.hasNext()) {
                        Assertions.noSuchElement();
                        return null;
                      }
                      Object longestAny = segmentIterator.next();
                      if (segmentIterator.hasNext()) {
                        ValuePair longestPair = (ValuePair) longestAny;
                        float maxLength = ComponentDiagram.manhattanDistance((Point2) longestPair.first, (Point2) longestPair.second);
                        do {
                          Object next = segmentIterator.next();
                          ValuePair pair = (ValuePair) next;
                          float length = ComponentDiagram.manhattanDistance((Point2) pair.first, (Point2) pair.second);
                          if (Float.compare(maxLength, length) < 0) {
                            longestAny = next;
                            maxLength = length;
                          }
                        } while (segmentIterator.hasNext());
                      }
                      segment = (ValuePair) longestAny;
                    }
                  }
                  // Candidate boxes are set out along the chosen segment.
                  Point2 start = (Point2) segment.first;
                  Point2 end = (Point2) segment.second;
                  float startY = start.y;
                  float dx = Math.abs(end.x - start.x);
                  float dy = end.y - startY;
                  // A segment counts as horizontal when its x span is at least its y span;
                  // horizontal segments get labels above and below, vertical ones to the right and
                  // left.
                  boolean horizontalSegment = dx >= Math.abs(dy);
                  // Three offsets from the line times three positions along it, two sides each,
                  // give 18 candidates. They are tried nearest first at the midpoint, then at 42%
                  // and 58% along.
                  List offsets = CollectionUtils.listOf(new Float[]{14.0F, 24.0F, 36.0F});
                  List fractions = CollectionUtils.listOf(new Float[]{0.5F, 0.42F, 0.58F});
                  for (Number offset : (List<Number>) offsets) {
                    float offsetValue = offset.floatValue();
                    for (Number fraction : (List<Number>) fractions) {
                      float t = fraction.floatValue();
                      float startX = start.x;
                      // The point on the segment is computed by FormatTemplates.lerp for x, and as
                      // start.y + dy·t for y.
                      float px = FormatTemplates.lerp(end.x, startX, t, startX);
                      float py = dy * t + startY;
                      if (horizontalSegment) {
                        // Above the line the box's bottom sits offset units over the point; below
                        // it the box's top sits offset units under the point. The box is centred
                        // on px either way.
                        candidates.add(new Bounds(new Point2(px - labelSize.width / 2.0F, py - labelSize.height - offsetValue), labelSize));
                        candidates.add(new Bounds(new Point2(px - labelSize.width / 2.0F, py + offsetValue), labelSize));
                      } else {
                        // To the right the box starts offset units past the point; to the left it
                        // ends offset units before it. The box is centred on py either way.
                        candidates.add(new Bounds(new Point2(px + offsetValue, py - labelSize.height / 2.0F), labelSize));
                        candidates.add(new Bounds(new Point2(px - labelSize.width - offsetValue, py - labelSize.height / 2.0F), labelSize));
                      }
                    }
                  }
                  // The preferred box is the 19th candidate, tried only after every box along the
                  // segment.
                  candidates.add(preferredBounds);
                  int candidateCount = candidates.size();
                  int candidateIndex = 0;
                  Object free;
                  candidateLoop:
                  while (true) {
                    // Picks the first candidate that overlaps no obstacle; with no obstacles at
                    // all, the first candidate is taken straight away.
                    if (candidateIndex >= candidateCount) {
                      free = null;
                      break;
                    }
                    free = candidates.get(candidateIndex);
                    candidateIndex++;
                    Bounds candidate = (Bounds) free;
                    if (obstacles.isEmpty()) {
                      break;
                    }
                    for (Object obstacle : obstacles) {
                      if (ComponentDiagram.overlaps((Bounds) obstacle, candidate)) {
                        continue candidateLoop;
                      }
                    }
                    break;
                  }
                  Bounds labelBox = (Bounds) free;
                  // When every candidate collides, the one with the fewest overlapping obstacles
                  // is used, and on a tie the earliest one.
                  if (labelBox == null) {
                    Iterator candidateIterator = candidates.iterator();
                    Object best;
                    if (!candidateIterator.hasNext()) {
                      best = null;
                    } else {
                      best = candidateIterator.next();
                      if (candidateIterator.hasNext()) {
                        Bounds firstCandidate = (Bounds) best;
                        int bestOverlap = 0;
                        if (!obstacles.isEmpty()) {
                          for (Object obstacle : obstacles) {
                            if (ComponentDiagram.overlaps((Bounds) obstacle, firstCandidate) && ++bestOverlap < 0) {
                              CollectionUtils.throwCountOverflow();
                              throw null;
                            }
                          }
                        }
                        do {
                          Object next = candidateIterator.next();
                          Bounds other = (Bounds) next;
                          int overlap = 0;
                          if (!obstacles.isEmpty()) {
                            for (Object obstacle : obstacles) {
                              if (ComponentDiagram.overlaps((Bounds) obstacle, other) && ++overlap < 0) {
                                CollectionUtils.throwCountOverflow();
                                throw null;
                              }
                            }
                          }
                          // Only a strictly smaller count replaces the best, which keeps the
                          // earlier candidate on ties.
                          if (bestOverlap > overlap) {
                            best = next;
                            bestOverlap = overlap;
                          }
                        } while (candidateIterator.hasNext());
                      }
                    }
                    labelBox = (Bounds) best;
                    // Only reached with an empty candidate list; falls back to the preferred box.
                    if (labelBox == null) {
                      labelBox = (Bounds) owner.edgeLabelPosition(text, curve).second;
                    }
                  }
                  // Keyed by relation index so the edge drawing loop can find it.
                  labelBoxes.put(index, labelBox);
                  // The chosen box, grown by 4 units, becomes an obstacle, so labels placed later
                  // avoid labels placed earlier; the order of relations therefore decides who gets
                  // the best spot.
                  obstacles.add(ComponentDiagram.expandBox(labelBox, 4.0F));
                }
              }
            }
          }
          index = nextIndex;
        }
        StyleMap styles = owner.styles;
        DefaultStyle renderOptions = owner.renderOptions;
        // Commands are added in drawing order: background, clusters, nodes, then edges and their
        // labels.
        DrawingBuilder builder = CanvasFactory.create("plantuml", diagram, layoutResult);
        Bounds diagramBounds = layoutResult.bounds;
        Point2 diagramOrigin = diagramBounds.origin;
        Point2 backgroundOrigin = new Point2(diagramOrigin.x, diagramOrigin.y);
        Size3 diagramSize = diagramBounds.size;
        Size3 backgroundSize = new Size3(diagramSize.width, diagramSize.height);
        // The background fills the whole layout bounds with the background colour.
        builder.add(new FillRectCommand(new Bounds(backgroundOrigin, backgroundSize), renderOptions.backgroundColor, 0.0F, 0));
        // Clusters are drawn before nodes so that nodes paint over them.
        for (ClusterNode cluster : (List<ClusterNode>) diagram.clusters) {
          owner.drawNode(cluster, layoutResult.labelBounds, builder, styles, renderOptions);
        }
        HAlign center = HAlign.Center;
        VerticalAlignment middle = VerticalAlignment.Middle;
        Iterator nodeIterator = objects.iterator();
        while (nodeIterator.hasNext()) {
          DeploymentNode node = (DeploymentNode) nodeIterator.next();
          String id = node.id;
          ElementDecoration decoration = node.decoration;
          Map properties = node.properties;
          Bounds bounds = (Bounds) NodeIdMaps.get(id, nodeBounds);
          if (bounds == null) {
            continue;
          }
          Size3 size = bounds.size;
          Point2 origin = bounds.origin;
          // Notes take the note colour set, and all other nodes the general set; colours set on
          // the node's decoration then override either one.
          int fill = Checks.areEqual(properties.get("plantuml.component.kind"), "note") ? renderOptions.noteFillColor : renderOptions.fillColor;
          int stroke = Checks.areEqual(properties.get("plantuml.component.kind"), "note") ? renderOptions.noteStrokeColor : renderOptions.strokeColor;
          int textColor = Checks.areEqual(properties.get("plantuml.component.kind"), "note") ? renderOptions.noteTextColor : renderOptions.textColor;
          Color fillOverride = decoration.fill;
          if (fillOverride != null) {
            fill = fillOverride.value;
          }
          Color strokeOverride = decoration.stroke;
          if (strokeOverride != null) {
            stroke = strokeOverride.value;
          }
          Color textOverride = decoration.text;
          if (textOverride != null) {
            textColor = textOverride.value;
          }
          Float strokeWidth = decoration.strokeWidth;
          // The outline width comes from the decoration, or is 1.5 when none is set.
          StrokeStyle outline = new StrokeStyle(strokeWidth != null ? strokeWidth.floatValue() : 1.5F, null, 14);
          String displayName = ComponentDiagram.displayName(node);
          String componentKind = (String) properties.get("plantuml.component.kind");
          // Per-kind style entries choose the fonts and whether a shadow is drawn; a kind with no
          // entry gets the owner's default fonts and no shadow.
          KindStyle entry = (KindStyle) styles.byKind.get(componentKind);
          FontSpec font = ComponentDiagram.resolveFont(entry, owner.nodeFont);
          FontSpec smallFont = ComponentDiagram.resolveFont(entry, noteFont);
          HAlign startAlign = HAlign.Start;
          VerticalAlignment top = VerticalAlignment.Top;
          // Ports and interfaces are drawn as rounded boxes with their label outside them, and
          // then the loop moves on to the next node.
          if (componentKind != null && (componentKind.equals("port") || componentKind.equals("interface"))) {
            // The corner radius is half the smaller side, which draws a square box as a circle.
            float radius = Math.min(size.width, size.height) / 2.0F;
            // The shadow is the same box moved 4 units right and down, drawn first so the shape
            // covers it.
            if (entry != null ? Checks.areEqual(entry.shadow, Boolean.TRUE) : false) {
              float shadowLeft = origin.x + 4.0F;
              float shadowTop = origin.y + 4.0F;
              float shadowRight = bounds.right() + 4.0F;
              float shadowBottom = bounds.bottom() + 4.0F;
              Bounds shadow = new Bounds(new Point2(shadowLeft, shadowTop), new Size3(shadowRight - shadowLeft, shadowBottom - shadowTop));
              builder.add(new FillRectCommand(shadow, shadowColor, radius, 3));
            }
            builder.add(new FillRectCommand(bounds, fill, radius, 4));
            builder.add(new LineElement(bounds, outline, stroke, radius, 5));
            Point2 labelPosition = ComponentDiagram.portAnchor(node, bounds, layoutResult);
            HAlign labelAlignment = ComponentDiagram.labelAlignment(node, layoutResult);
            // The port side picks the text's vertical alignment: switch-map case 3 gives Bottom,
            // case 4 keeps Top, and any other side, or no side, gives Middle.
            PortSide portSide = ComponentDiagram.portSide(node, layoutResult);
            int sideCase;
            if (portSide == null) {
              sideCase = -1;
            } else {
              sideCase = ComponentSwitchMaps.$SwitchMap$unnamed$PortSide[portSide.ordinal()];
            }
            VerticalAlignment vertical = top;
            if (sideCase != 3) {
              if (sideCase != 4) {
                vertical = middle;
              }
            } else {
              vertical = VerticalAlignment.Bottom;
            }
            FontSpec labelFont = font;
            // Port labels use the smaller note-derived font; interface labels use the node font.
            if (componentKind.equals("port")) {
              labelFont = smallFont;
            }
            Float maxWidth = 120.0F;
            builder.add(new TextShape(displayName, labelPosition, labelFont, textColor, maxWidth, labelAlignment, vertical, 6, 256));
            // Interfaces also get an "I" centred inside the shape.
            if (componentKind.equals("interface")) {
              float centerX = LayoutMath.centerX(bounds, origin.x, 2.0F);
              float centerY = LayoutMath.centerY(bounds, origin.y, 2.0F);
              builder.add(new TextShape("I", new Point2(centerX, centerY), smallFont, stroke, null, center, middle, 6, 272));
            }
            continue;
          }
          // Notes are drawn as rounded boxes with a folded corner and top-left aligned text.
          if (componentKind != null && componentKind.equals("note")) {
            if (entry != null ? Checks.areEqual(entry.shadow, Boolean.TRUE) : false) {
              float shadowLeft = origin.x + 4.0F;
              float shadowTop = origin.y + 4.0F;
              float shadowRight = bounds.right() + 4.0F;
              float shadowBottom = bounds.bottom() + 4.0F;
              Bounds shadow = new Bounds(new Point2(shadowLeft, shadowTop), new Size3(shadowRight - shadowLeft, shadowBottom - shadowTop));
              builder.add(new FillRectCommand(shadow, shadowColor, 8.0F, 3));
            }
            // Notes always use a corner radius of 8, whatever their shape.
            builder.add(new FillRectCommand(bounds, fill, 8.0F, 4));
            builder.add(new LineElement(bounds, outline, stroke, 8.0F, 5));
            // Folded corner in the top right.
            float foldX = bounds.right() - 14.0F;
            float topY = origin.y;
            MoveTo foldStart = new MoveTo(new Point2(foldX, topY));
            float foldY = topY + 14.0F;
            LineTo foldDown = new LineTo(new Point2(bounds.right() - 14.0F, foldY));
            LineTo foldAcross = new LineTo(new Point2(bounds.right(), foldY));
            List foldPath = CollectionUtils.listOf(new PathSegment[]{foldStart, foldDown, foldAcross});
            builder.add(new ArrowPathShape(new PathShape(foldPath), new StrokeStyle(1.2F, null, 14), stroke, 6));
            // Note text starts 12 units in and 10 units down, and wraps within the width minus 24,
            // which leaves 12 units of margin on each side.
            Point2 textOrigin = new Point2(origin.x + 12.0F, origin.y + 10.0F);
            Float maxWidth = size.width - 24.0F;
            builder.add(new TextShape(displayName, textOrigin, font, textColor, maxWidth, startAlign, top, 7, 256));
            continue;
          }
          float radius;
          // Other nodes get radius 10 when their shape is RoundedShape, and 8 otherwise.
          if (Checks.areEqual(node.shape, RoundedShape.INSTANCE)) {
            radius = 10.0F;
          } else {
            radius = 8.0F;
          }
          if (entry != null ? Checks.areEqual(entry.shadow, Boolean.TRUE) : false) {
            float shadowLeft = origin.x + 4.0F;
            float shadowTop = origin.y + 4.0F;
            float shadowRight = bounds.right() + 4.0F;
            float shadowBottom = bounds.bottom() + 4.0F;
            Bounds shadow = new Bounds(new Point2(shadowLeft, shadowTop), new Size3(shadowRight - shadowLeft, shadowBottom - shadowTop));
            builder.add(new FillRectCommand(shadow, shadowColor, radius, 3));
          }
          builder.add(new FillRectCommand(bounds, fill, radius, 4));
          builder.add(new LineElement(bounds, outline, stroke, radius, 5));
          // Components get a small icon box 14 units square, set 8 units in from the top-right
          // corner, with two short tab lines inside.
          if (Checks.areEqual(componentKind, "component")) {
            // Small component icon in the top right corner.
            float iconLeft = bounds.right() - 22.0F;
            float iconTop = origin.y + 8.0F;
            float iconRight = bounds.right() - 8.0F;
            float iconBottom = origin.y + 22.0F;
            Bounds icon = new Bounds(new Point2(iconLeft, iconTop), new Size3(iconRight - iconLeft, iconBottom - iconTop));
            builder.add(new LineElement(icon, new StrokeStyle(1.0F, null, 14), stroke, 2.0F, 6));
            float tabX = iconLeft + 3.0F;
            float tabY1 = iconTop + 5.0F;
            MoveTo tab1Start = new MoveTo(new Point2(tabX, tabY1));
            LineTo tab1End = new LineTo(new Point2(icon.right() - 3.0F, tabY1));
            float tabY2 = iconTop + 9.0F;
            MoveTo tab2Start = new MoveTo(new Point2(tabX, tabY2));
            LineTo tab2End = new LineTo(new Point2(icon.right() - 3.0F, tabY2));
            List tabPath = CollectionUtils.listOf(new PathSegment[]{tab1Start, tab1End, tab2Start, tab2End});
            builder.add(new ArrowPathShape(new PathShape(tabPath), new StrokeStyle(1.0F, null, 14), stroke, 6));
          }
          boolean hasPorts;
          // A component with at least one port hosted on it has its label moved up, away from the
          // centre, where ports and their labels may sit.
          if (Checks.areEqual(componentKind, "component")) {
            hasPorts = false;
            Iterable allNodes = (Iterable) objects;
            if (!(allNodes instanceof Collection) || !((Collection) allNodes).isEmpty()) {
              for (Object next : allNodes) {
                DeploymentNode other = (DeploymentNode) next;
                if (Checks.areEqual(other.properties.get("plantuml.component.kind"), "port")
                    && Checks.areEqual(other.properties.get("plantuml.component.portHost"), node.id)) {
                  hasPorts = true;
                  break;
                }
              }
            }
          } else {
            hasPorts = false;
          }
          // With ports, the label sits 28 units below the top; otherwise it is centred vertically.
          float labelY = hasPorts ? origin.y + 28.0F : LayoutMath.centerY(bounds, origin.y, 2.0F);
          float labelX = LayoutMath.centerX(bounds, origin.x, 2.0F);
          // Text wraps within the node width minus 20 units.
          Float maxWidth = size.width - 20.0F;
          builder.add(new TextShape(displayName, new Point2(labelX, labelY), font, textColor, maxWidth, center, middle, 7, 256));
          // Queues get a "Q" marker in the top-left corner.
          if (Checks.areEqual(componentKind, "queue")) {
            Point2 markerOrigin = new Point2(origin.x + 12.0F, origin.y + 10.0F);
            builder.add(new TextShape("Q", markerOrigin, smallFont, stroke, null, startAlign, top, 8, 272));
          }
        }
        // Curves are drawn in list order and matched to relations by index; null curves and
        // indexes past the end of the relations are skipped.
        Iterator curveIterator = ((Iterable) curves).iterator();
        int edgeIndex = 0;
        while (curveIterator.hasNext()) {
          int nextEdgeIndex = edgeIndex + 1;
          EdgeCurve curve = (EdgeCurve) curveIterator.next();
          DeploymentRelation relation = (DeploymentRelation) CollectionKt.getOrNull(edgeIndex, relations);
          if (relation != null && curve != null) {
            Bounds labelBounds = (Bounds) labelBoxes.get(edgeIndex);
            List points = curve.points;
            // Curves with fewer than two points are not drawn at all, so they get no arrowhead or
            // label either.
            if (points.size() >= 2) {
              ArrayList segments = new ArrayList<>(points.size());
              segments.add(new MoveTo((Point2) points.get(0)));
              CurveKind curveKind = curve.kind;
              // For switch-map case 1, the points after the first are read three at a time as
              // cubic segments, and any leftover points collapse into one straight line to the
              // last point. With 6 points there is one cubic over points 1–3 and then a line to
              // point 5; with 7 points there are two cubics and no line.
              switch (ComponentSwitchMaps.$SwitchMap$unnamed$CurveKind[curveKind.ordinal()]) {
                case 1: {
                  int p = 1;
                  while (true) {
                    int third = p + 2;
                    if (third >= points.size()) {
                      break;
                    }
                    segments.add(new CurveTo((Point2) points.get(p), (Point2) points.get(p + 1), (Point2) points.get(third)));
                    p += 3;
                  }
                  if (p < points.size()) {
                    segments.add(new LineTo((Point2) CollectionKt.last(points)));
                  }
                  break;
                }
                // Every other curve kind is drawn as straight lines through every point.
                default: {
                  int pointCount = points.size();
                  for (int p = 1; p < pointCount; p++) {
                    segments.add(new LineTo((Point2) points.get(p)));
                  }
                  break;
                }
              }
              LineDefaults defaults = relation.defaults;
              Color lineColor = defaults.color;
              int color;
              // The relation's own colour and width are used when set; otherwise the arrow colour
              // and a width of 1.5 apply, and the dash pattern is passed through.
              if (lineColor != null) {
                color = lineColor.value;
              } else {
                color = renderOptions.arrowColor;
              }
              Float lineWidth = defaults.width;
              StrokeStyle lineStyle = new StrokeStyle(lineWidth != null ? lineWidth.floatValue() : 1.5F, defaults.dash, 12);
              builder.add(new ArrowPathShape(new PathShape(segments), lineStyle, color, 2));
              Point2 beforeLast = (Point2) points.get(points.size() - 2);
              Point2 lastPoint = (Point2) CollectionKt.last(points);
              Point2 secondPoint = (Point2) points.get(1);
              Point2 firstPoint = (Point2) points.get(0);
              // Arrow ordinal 0 draws no head, 1 a head at the end pointing along the last
              // segment, 2 a head at the start pointing back along the first segment, and 3 draws
              // both.
              switch (relation.arrow.ordinal()) {
                case 0:
                  break;
                case 1:
                  builder.add(ComponentDiagram.arrowHead(beforeLast, lastPoint, color));
                  break;
                case 2:
                  builder.add(ComponentDiagram.arrowHead(secondPoint, firstPoint, color));
                  break;
                case 3:
                  builder.add(ComponentDiagram.arrowHead(beforeLast, lastPoint, color));
                  builder.add(ComponentDiagram.arrowHead(secondPoint, firstPoint, color));
                  break;
                default:
                  Unreachable.fail();
                  return null;
              }
              DiagramLabel edgeLabel = relation.label;
              TextLabel textLabel = edgeLabel instanceof TextLabel ? (TextLabel) edgeLabel : null;
              if (textLabel != null) {
                String text = textLabel.text;
                // Here only empty text is skipped, so whitespace-only text, which had no box
                // reserved above, is placed by edgeLabelPosition.
                if (text != null && text.length() != 0) {
                  if (labelBounds == null) {
                    labelBounds = (Bounds) owner.edgeLabelPosition(text, curve).second;
                  }
                  Point2 labelOrigin = labelBounds.origin;
                  Size3 labelSize = labelBounds.size;
                  float labelWidth = labelSize.width;
                  // The label is drawn centred in its box and wraps within the box width.
                  Point2 labelCenter = new Point2(labelWidth / 2.0F + labelOrigin.x, labelSize.height / 2.0F + labelOrigin.y);
                  Float maxWidth = labelWidth;
                  builder.add(new TextShape(text, labelCenter, owner.edgeLabelFont, renderOptions.edgeTextColor, maxWidth, center, middle, 5, 256));
                }
              }
            }
          }
          edgeIndex = nextEdgeIndex;
        }
        // The builder holds every command added above, in order.
        return builder.build();
      }
    }
  }
}
