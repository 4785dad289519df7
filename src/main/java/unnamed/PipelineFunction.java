/*
 * Turns one untyped five-argument call into either the handling of an incoming chat message or a
 * diagram layout, depending on the integer given at construction. Each branch casts the stored
 * payload to the collaborator it needs and casts the five arguments to the types it expects. The
 * chat branch builds a ChatMessage, hands it to the view model for the current session or for a
 * matching contact, and may post a local JPush notification. The three layout branches take a
 * previous DiagramResult, a LayoutInput, LayoutOptions, a Long and a Boolean, and return a new
 * DiagramResult. That result holds node rectangles keyed by NodeId and orthogonal edge routes, and
 * rectangles from the previous result's overrides replace computed ones unless the Boolean is
 * true.
 */
package unnamed;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.data.JPushLocalNotification;

import com.gz91.ai.core.common.push.JPushReceiver;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

/**
 * Five-argument callback whose behaviour is selected by {@code kind}:
 * incoming chat messages (0), grid layout (1), delegated layout (2) and grouped layout (other).
 */
public final class PipelineFunction
  implements FiveArgFunction
{
  /**
   * Fixed at construction and read on every invoke; any value other than 0, 1 or 2 selects the
   * default branch.
   */
  public final int kind;

  /**
   * Cast inside invoke to ChatViewModel, PlantUmlDiagramRenderer, ErdParser or GroupLayout to
   * match kind, so a payload of the wrong type fails with ClassCastException only when invoke
   * runs.
   */
  public final Object payload;

  /**
   * Stores both values without checking them; a mismatch between kind and payload shows up only
   * later, in invoke.
   */
  public PipelineFunction(int paramInt, Object paramObject)
  {
    this.kind = paramInt;
    this.payload = paramObject;
  }

  /**
   * The arguments arrive as Object and each branch casts them itself, so an argument of the wrong
   * type throws ClassCastException, and a null Long or Boolean throws NullPointerException when
   * unboxed. Branch 0 returns UnitValue.INSTANCE; the other branches return a DiagramResult.
   */
  @Override
  public final Object invoke(Object paramArg0, Object paramArg1, Object paramArg2, Object paramArg3, Object paramArg4)
  {
    switch (kind) {
      case 0: {
         // The arguments here are the contact cuid, the source type, the Message and two flags:
         // whether the message is for the current session and whether it is a sent message.
         ChatViewModel viewModel = (ChatViewModel) this.payload;
      
         String cuid = (String) paramArg0;
      
         String sourceType = (String) paramArg1;
      
         Message msg = (Message) paramArg2;
      
         // Both flags are unboxed, so a null flag throws before any work is done.
         boolean isCurrentSession = (Boolean) paramArg3;
         boolean isSendMsg = (Boolean) paramArg4;
      
         // These calls make a null cuid, source type or message fail here, before the view model
         // is read or changed.
         cuid.getClass(); // NullPointerException
         sourceType.getClass(); // NullPointerException
         msg.getClass(); // NullPointerException

         String sysZh = msg.bodyText;
         // Falls back to an empty string, so the message gets a non-null contact id when there is
         // no current session or its id is null.
         String currentContactId = "";
         Contact currentSession = (Contact) viewModel.currentSessionState.getValue();
         if (currentSession != null) {
            if ((currentSession.id) != null) {
               currentContactId = currentSession.id;
            }
         }
      
         // Built once and used by both routing paths; when the text has to be rewritten, the code
         // copies the message with ChatMessage.copy instead of changing it.
         ChatMessage chatMessage = new ChatMessage(0L, sourceType, currentContactId, msg, 1, SourceInfo.of(SourceInfo.companion.current()), isCurrentSession, null, 129);
         // A blank cuid skips the matching step, so the message goes to the current session.
         if (!StringUtils.isBlank(cuid)) {
            Contact activeSession = (Contact) viewModel.currentSessionState.getValue();
            // With no current session the cuid is compared with null, so any non-blank cuid takes
            // this branch.
            if (!cuid.equals(activeSession != null ? activeSession.cuid : null)) {
               // The message belongs to another contact: store it under the matching one
               String reformattedLog = "收到不属于当前龙虾的消息，尝试匹配龙虾ID: cuid=".concat(cuid);
               LogTag baseLogger = LogProvider.logger;
               baseLogger.setTag("ChatViewModel");
               baseLogger.log(reformattedLog);
               // Walks the sessionState list in order and keeps the first contact whose id
               // StringSearch.contains finds in cuid; if no contact matches, candidate ends up
               // null. A null list value would fail at the Iterable cast.
               Iterator sessions = ((Iterable) viewModel.sessionState.getValue()).iterator();
               Object candidate;
               do {
                  if (!sessions.hasNext()) {
                     candidate = null;
                     break;
                  }
                  candidate = sessions.next();
               } while (!StringSearch.contains(cuid, ((Contact) candidate).id, false));
      
               // When no contact matches, the message is dropped and the call still returns Unit;
               // the current session is not touched.
               Contact fixedSession = (Contact) candidate;
               if (fixedSession != null) {
                  // For a sent message whose text starts with "Agent" and contains "不在线", the body
                  // is first replaced using the matched contact's name, so for a contact named
                  // Alpha it becomes "Agent Alpha 不在线". The outer copy then sets the contact id to
                  // the matched contact's id.
                  ChatMessage systemMsg = ChatMessage.copy(isSendMsg && StringSearch.startsWith(sysZh, "Agent", false) && StringSearch.contains(sysZh, "不在线", false) ? ChatMessage.copy(chatMessage, null, Message.copy(msg, "Agent " + fixedSession.name + " 不在线"), null, 247) : chatMessage, fixedSession.id, null, null, 251);
                  // This path stores the message through saveMessage, while the current-session
                  // path below uses addMessage.
                  viewModel.saveMessage(systemMsg);
               }
      
               // Returning here means a message routed to another contact never raises a
               // notification.
               return UnitValue.INSTANCE;
            }
         }
      
         // The same offline-text rewrite as above, but using the current session's name; it runs
         // only if a current session exists.
         if (isSendMsg && viewModel.currentSessionState.getValue() != null
               && StringSearch.startsWith(sysZh, "Agent", false) && StringSearch.contains(sysZh, "不在线", false)) {
            Object activeSession = viewModel.currentSessionState.getValue();
            // The session value is read again rather than reused, and this check throws if it
            // became null since the test above.
            activeSession.getClass(); // NullPointerException
            chatMessage = ChatMessage.copy(chatMessage, null, Message.copy(msg, "Agent " + ((Contact) activeSession).name + " 不在线"), null, 247);
         }
      
         // Reached for a blank cuid, or for a cuid that equals the current session's cuid.
         viewModel.addMessage(chatMessage);
         
         // A notification is posted only when the message is for the current session, the original
         // body text is not blank, and the AppConfig enabled setting is false.
         if (isCurrentSession && !StringUtils.isBlank(sysZh) && !(Boolean) AppConfig.settings.enabled.getValue()) {
            Contact activeSession = (Contact) viewModel.currentSessionState.getValue();
            // With a session named Alpha the title is "【Alpha】 1条新消息".
            String pushTitle = MathUtils.format("【", activeSession != null ? activeSession.name : null, "】 1条新消息");
            // Takes the text from chatMessage, not from msg, so a rewritten offline text is what
            // the notification shows.
            String pushBody = chatMessage.content.bodyText;
            PushUtils pushCompanion = JPushReceiver.Companion;
            Context context = viewModel.context;
            pushCompanion.getClass();
            context.getClass(); // NullPointerException
            pushBody.getClass(); // NullPointerException
            // A new serializer is created for each notification, using SerializerConfig(4).
            JsonCodec defaultModule = UtilityHelpers.createSerializer(new SerializerConfig(4));
      
            // Carries the current contact id, which can be the empty string.
            NotificationPayload notificationPayload = new NotificationPayload(currentContactId);
            
            // The payload is serialized to a string through the registry's serializer for
            // NotificationPayload and attached below as the notification extras.
            String cachedSerializer = defaultModule.serialize((Serializer) ComposeUtilKt.requireSerializer(defaultModule.registry, ReflectionFactoryHolder.createKotlinType(NotificationPayload.class)), notificationPayload);
            // The modulo keeps the id below 100000000; for example, 123456789012 ms gives
            // 56789012. Two notifications in the same millisecond, or exactly 100000000 ms apart,
            // get the same id.
            long pushId = System.currentTimeMillis() % 100000000L;
            JPushLocalNotification notification = new JPushLocalNotification();
            notification.setTitle(pushTitle);
            notification.setContent(pushBody);
            notification.setExtras(cachedSerializer);
            notification.setNotificationId(pushId);
            // Hands the notification to JPushInterface with the view model's context.
            JPushInterface.addLocalNotification(context, notification);
         }
      
         return UnitValue.INSTANCE;
       }
       
      // Each node is placed either from its plantuml.ditaa.grid property or in a fallback row, and
      // each edge becomes a four-point elbow route.
      case 1: {
          PlantUmlDiagramRenderer renderer = (PlantUmlDiagramRenderer) this.payload;
      
          DiagramResult previousResult = (DiagramResult) paramArg0;
          // These two values hold the canvas height (lineHeight) and width (padding); they only
          // grow through Math.max, so the canvas is at least 360 wide and 220 tall.
          float lineHeight = 220.0F;
          float padding = 360.0F;
          LayoutInput input = (LayoutInput) paramArg1;
          LayoutOptions options = (LayoutOptions) paramArg2;
          ((Long) paramArg3).getClass();
          // When overrideAll is true, the previous result's overrides are ignored.
          boolean overrideAll = (Boolean) paramArg4;
      
          input.getClass(); // NullPointerException
          options.getClass(); // NullPointerException
          // In the grid math below, xPosition (the renderer's lineHeight) multiplies rows and
          // yPosition (the renderer's padding) multiplies columns.
          float xPosition = renderer.lineHeight;
          float yPosition = renderer.padding;
          float spaceSize = renderer.spacing;
          // Keeps insertion order, and its current size serves as the index for fallback
          // placement.
          LinkedHashMap nodeMap = new LinkedHashMap<>();
      
          // Diagram nodes
          for (C4Node currentNode: (List<C4Node>) input.nodes) {
            Map properties = currentNode.properties;
            String nodeId = currentNode.id;
            // Expected to hold comma-separated integers, read below as column, row, last column,
            // last row.
            String ditaaRefObj = (String) properties.get("plantuml.ditaa.grid");
      
            List<Integer> gridValues;
            if ((ditaaRefObj != null)) {
               // Splits on commas with a limit argument of 6; parts that toIntOrNull cannot parse
               // are dropped, not kept as gaps.
               Iterable gridParts = (Iterable) StringUtils.split(ditaaRefObj, new char[]{','}, 6);
               gridValues = new ArrayList<>();
      
               for (String gridPart : (Iterable<String>) gridParts) {
                  Integer numOrNull = StringSearch.toIntOrNull(gridPart);
      
                  if (numOrNull != null) {
                     gridValues.add(numOrNull);
                  }
               }
            } else {
               gridValues = null;
            }
      
            Rect2 bounds;
            // Only exactly four parsed integers count. For "1,0,2,1" with padding 200, lineHeight
            // 100 and spacing 20, the result is x=220, y=20, width (2-1+1)*200=400 and height
            // (1-0+1)*100=200.
            if (gridValues != null && gridValues.size() == 4) {
               // Grid cell coordinates: column, row, last column, last row
               float x = gridValues.get(0) * yPosition + spaceSize;
               float y = gridValues.get(1) * xPosition + spaceSize;
      
               float width = (gridValues.get(2) - gridValues.get(0) + 1) * yPosition;
               // Small or reversed ranges still get a width of at least 96 and a height of at
               // least 54.
               if (width < 96.0F) {
                  width = 96.0F;
               }
      
               float height = (gridValues.get(3) - gridValues.get(1) + 1) * xPosition;
               if (height < 54.0F) {
                  height = 54.0F;
               }
      
               bounds = new Rect2(new Point2(x, y), new Size2(width, height));
            } else {
               // The fallback puts the node on the top row, spaced 140 apart by how many ids are
               // already in the map, with grid-placed nodes counted too. The third id placed gets
               // x=280+spacing and a size of 120x60.
               float x = nodeMap.size() * 140.0F + spaceSize;
               Point2 point2 = new Point2(x, spaceSize);
               Size2 size2 = new Size2(120.0F, 60.0F);
               bounds = new Rect2(point2, size2);
            }
      
      
            // A rectangle found in the previous overrides replaces the computed one as a whole.
            if (!overrideAll && (previousResult != null)) {
               Map overrides = previousResult.overrides;
      
               if (overrides != null) {
                  Rect2 previousBounds = (Rect2) MapUtils.getBoundsOrNull(nodeId, overrides);
                  if (previousBounds != null) {
                     bounds = previousBounds;
                  }
               }
            }
      
            // A duplicate id overwrites the earlier rectangle but does not undo the canvas growth
            // already done for it; the right and bottom extents then grow by one spacing.
            nodeMap.put(new NodeId(nodeId), bounds);
      
            // 节点右侧留点空间
            padding = Math.max(padding, bounds.right() + spaceSize);
      
            // 节点底部留点空间
            lineHeight = Math.max(lineHeight, bounds.bottom() + spaceSize);
          }
      
          // Each edge whose two endpoints both have rectangles becomes a route; edges with a
          // missing endpoint are skipped.
          Iterable edges = (Iterable) input.edges;
          ArrayList edgeList = new ArrayList<>();
      
          for (DeploymentRelation currentLink : (Iterable<DeploymentRelation>) edges) {
            String fromNodeId = currentLink.from;
            String toNodeId = currentLink.to;
            Rect2 fromNodeBounds = (Rect2) MathUtils.getByNodeId(nodeMap, fromNodeId);
            EdgeRoute newEdgeRoute;
            if (fromNodeBounds != null) {
               Point2 fromPoint = fromNodeBounds.origin;
               Rect2 toNodeBounds = (Rect2) MathUtils.getByNodeId(nodeMap, toNodeId);
               if (toNodeBounds != null) {
                  Point2 toPoint = toNodeBounds.origin;
                  float fromX = fromPoint.x;
                  float fromY = fromPoint.y;
                  // The centre coordinates come from MathUtils and decide which sides of the two
                  // rectangles the route attaches to.
                  float fromCenterX = MathUtils.centerX(fromNodeBounds, fromX, 2.0F);
                  float fromCenterY = MathUtils.centerY(fromNodeBounds, fromY, 2.0F);
                  float toX = toPoint.x;
                  float toY = toPoint.y;
                  float toCenterX = MathUtils.centerX(toNodeBounds, toX, 2.0F);
                  float toCenterY = MathUtils.centerY(toNodeBounds, toY, 2.0F);
                  ValuePair twoPoints;
                  // The dominant axis is horizontal when |dx| >= |dy|, so a tie counts as
                  // horizontal here. A horizontal route runs from one rectangle's side edge to the
                  // facing side of the other, and a vertical one from a bottom edge to the facing
                  // top edge. For centres (80,50) and (300,60), dx=220 beats dy=10, so the route
                  // starts on the source's right edge.
                  if (Math.abs(toCenterX - fromCenterX) >= Math.abs(toCenterY - fromCenterY)) {
                     if (toCenterX >= fromCenterX) {
                        float right = fromNodeBounds.right();
                        Point2 start = new Point2(right, fromCenterY);
                        float x = toPoint.x;
                        Point2 end = new Point2(x, toCenterY);
                        twoPoints = new ValuePair(start, end);
                     } else {
                        float x = fromPoint.x;
                        Point2 start = new Point2(x, fromCenterY);
                        float right = toNodeBounds.right();
                        Point2 end = new Point2(right, toCenterY);
                        twoPoints = new ValuePair(start, end);
                     }
                  } else if (toCenterY >= fromCenterY) {
                     float bottom = fromNodeBounds.bottom();
                     Point2 start = new Point2(fromCenterX, bottom);
                     Point2 end = new Point2(toCenterX, toY);
                     twoPoints = new ValuePair(start, end);
                  } else {
                     Point2 start = new Point2(fromCenterX, fromY);
                     float bottom = toNodeBounds.bottom();
                     Point2 end = new Point2(toCenterX, bottom);
                     twoPoints = new ValuePair(start, end);
                  }
      
                  // 至此，from和to分别是从节点A到节点B的指向起始点和终止点
                  Point2 from = (Point2) twoPoints.first;
                  Point2 to = (Point2) twoPoints.second;
                  float firstX = from.x;
                  float firstY = from.y;
                  float secondX = to.x;
                  float secondY = to.y;
                  List points;
      
                  // A second test on the attachment points picks the elbow; a tie here takes the
                  // vertical elbow. For start (140,50) and end (240,60) it bends at x=190, giving
                  // (140,50), (190,50), (190,60), (240,60).
                  if (Math.abs(firstX - secondX) > Math.abs(firstY - secondY)) {
                     float value = (firstX + secondX) / 2.0F;
                     points = CollectionUtils.listOf(new Point2[]{from, new Point2(value, firstY),
                                                                  new Point2(value, secondY), to});
      
                  } else {
                     float value = (firstY + secondY) / 2.0F;
                     points = CollectionUtils.listOf(new Point2[]{from, new Point2(firstX, value),
                                                                 new Point2(secondX, value), to});
                  }
      
                  // Every route here is marked Orthogonal and keeps the edge's own from and to
                  // ids.
                  EdgeRoute edgeRote = new EdgeRoute(currentLink.from, toNodeId, points, CurveKind.Orthogonal);
                  newEdgeRoute = edgeRote;
               } else {
                  newEdgeRoute = null;
               }
            } else {
               newEdgeRoute = null;
            }
      
            if (newEdgeRoute != null) {
               edgeList.add(newEdgeRoute);
            }
         }
      
         // No cluster rectangles (null) and an elapsed value of 0; the canvas starts at the origin
         // and is sized by the running width and height.
         return new DiagramResult(input, nodeMap, edgeList,
                                  null, new Rect2(new Point2(0.0F, 0.0F),
                                                           new Size2(padding - 0.0F, lineHeight - 0.0F)),
                                  0L, null, 104);
      }
      // Does nothing itself beyond null checks; the Long and Boolean are unboxed, so null still
      // throws, but their values are ignored, and the helper's layoutEngine does all the work.
      case 2: {
         ErdParser helper = (ErdParser) this.payload;
      
         DiagramResult previousResult = (DiagramResult) paramArg0;
         LayoutInput input = (LayoutInput) paramArg1;
         LayoutOptions options = (LayoutOptions) paramArg2;
         ((Long)paramArg3).longValue();
         ((Boolean)paramArg4).booleanValue();
      
         input.getClass(); // NullPointerException
         options.getClass(); // NullPointerException
      
         return helper.layoutEngine.layout(previousResult, input, options);
      }
      
      default: {
         GroupLayout layout = (GroupLayout) this.payload;

         DiagramResult previousResult = (DiagramResult) paramArg0;
         LayoutInput input = (LayoutInput) paramArg1;
         LayoutOptions options = (LayoutOptions) paramArg2;
         // Not used in the layout; it is passed straight into the result.
         long elapsedMillis = (Long) paramArg3;
         boolean overrideAll = (Boolean) paramArg4;

         input.getClass(); // NullPointerException
         options.getClass(); // NullPointerException

         HashMap sizes = layout.sizes;
         Size2 defaultSize = layout.defaultSize;
         List nodes = input.nodes;
         List clusters = input.clusters;
         Iterable nodeIterable = (Iterable) nodes;
         // Capacity comes from CopyMap.mapCapacity of the node count, or of 10 when the count is
         // unknown, with a floor of 16.
         int nodeSizeHint = CopyMap.mapCapacity(CollectionUtils.collectionSizeOrDefault(nodeIterable, 10));
         int nodeCapacity = nodeSizeHint < 16 ? 16 : nodeSizeHint;
         // Maps node id to node so cluster members can be resolved; for duplicate ids the last
         // node wins.
         LinkedHashMap nodesById = new LinkedHashMap<>(nodeCapacity);
         for (Object node : nodeIterable) {
            String nodeId = ((C4Node) node).id;
            nodesById.put(new NodeId(nodeId), node);
         }

         // Column keys: members of clusters first, then all remaining nodes
         Collection columnKeys = new LinkedHashSet<>();
         // For each cluster member id, scans the nodes in order for the first one with that id and
         // adds its nodeName; ids that match no node are skipped. The LinkedHashSet drops repeats
         // and keeps first-seen order, so the keys of cluster members come first.
         for (C4Element cluster : (List<C4Element>) clusters) {
            ListIterator memberIds = GroupLayout.itemsOf(cluster).listIterator(0);
            while (memberIds.hasNext()) {
               String memberId = ((NodeId) memberIds.next()).id;
               Iterator nodeIterator = nodeIterable.iterator();
               Object found;
               do {
                  if (!nodeIterator.hasNext()) {
                     found = null;
                     break;
                  }
                  found = nodeIterator.next();
               } while (!EqualityUtils.areEqual(((C4Node) found).id, memberId));
               C4Node member = (C4Node) found;
               if (member != null) {
                  columnKeys.add(GroupLayout.nodeName(member));
               }
            }
         }

         // Keys already added from clusters are ignored, so this only appends names not seen yet.
         for (C4Node node : (List<C4Node>) nodes) {
            columnKeys.add(GroupLayout.nodeName(node));
         }

         List columns = CollectionUtil.toList(columnKeys);
         Iterable columnIterable = (Iterable) columns;
         int columnSizeHint = CopyMap.mapCapacity(CollectionUtils.collectionSizeOrDefault(columnIterable, 10));
         int columnCapacity = columnSizeHint < 16 ? 16 : columnSizeHint;
         // Each column's width is the widest node with that key, with missing sizes counted at the
         // default width. Nodes 100 and 140 wide plus one with no size and a default of 120 give
         // 140.
         LinkedHashMap columnWidths = new LinkedHashMap<>(columnCapacity);
         for (Object column : columnIterable) {
            String columnKey = (String) column;
            ArrayList columnNodes = new ArrayList<>();
            for (Object node : nodeIterable) {
               if (EqualityUtils.areEqual(GroupLayout.nodeName((C4Node) node), columnKey)) {
                  columnNodes.add(node);
               }
            }
            Iterator columnNodeIterator = columnNodes.iterator();
            Float fixedWidth;
            if (!columnNodeIterator.hasNext()) {
               fixedWidth = null;
            } else {
               Size2 firstSizeResult = (Size2) MapUtils.getSizeOrNull(((C4Node) columnNodeIterator.next()).id, sizes);
               float maxWidth;
               if (firstSizeResult != null) {
                  maxWidth = firstSizeResult.width;
               } else {
                  maxWidth = defaultSize.width;
               }
               while (columnNodeIterator.hasNext()) {
                  Size2 nextSizeResult = (Size2) MapUtils.getSizeOrNull(((C4Node) columnNodeIterator.next()).id, sizes);
                  maxWidth = Math.max(maxWidth, nextSizeResult != null ? nextSizeResult.width : defaultSize.width);
               }
               fixedWidth = maxWidth;
            }
            columnWidths.put(column, fixedWidth != null ? fixedWidth.floatValue() : defaultSize.width);
         }

         // Left edge of every column
         LinkedHashMap rowHeight = new LinkedHashMap<>();
         float columnX = 48.0F;
         for (String wKey : (List<String>) columns) {
            rowHeight.put(wKey, columnX);
            Float nodeWidth = (Float) columnWidths.get(wKey);
            columnX += (nodeWidth != null ? nodeWidth.floatValue() : defaultSize.width) + 46.0F;
         }

         // The last column's right edge plus a 48 margin, with a minimum of 360. In the example,
         // 380-46+48=382; with no columns the value 50 is raised to 360.
         float hPosition = columnX - 46.0F + 48.0F;
         if (hPosition < 360.0F) {
            hPosition = 360.0F;
         }

         // rowBox collects node rectangles and rowBoxBound collects cluster rectangles, both keyed
         // by NodeId.
         LinkedHashMap rowBox = new LinkedHashMap<>();
         LinkedHashMap rowBoxBound = new LinkedHashMap<>();
         // The top y of the next horizontal band; each cluster takes a full-width band, and the
         // next band starts band height + 24 lower.
         float totalWidth = 32.0F;
         for (C4Element cluster : (List<C4Element>) clusters) {
            // Member ids not found in nodesById are dropped.
            ArrayList members = new ArrayList<>();
            ListIterator memberIds = GroupLayout.itemsOf(cluster).listIterator(0);
            while (memberIds.hasNext()) {
               C4Node member = (C4Node) MathUtils.getByNodeId(nodesById, ((NodeId) memberIds.next()).id);
               if (member != null) {
                  members.add(member);
               }
            }

            // The band's content height is the tallest member, with missing sizes counted at the
            // default height; a cluster with no resolved members uses the default height.
            Iterator memberIterator = members.iterator();
            Float maxHeight;
            if (!memberIterator.hasNext()) {
               maxHeight = null;
            } else {
               Size2 firstSize = (Size2) MapUtils.getSizeOrNull(((C4Node) memberIterator.next()).id, sizes);
               float height;
               if (firstSize != null) {
                  height = firstSize.height;
               } else {
                  height = defaultSize.height;
               }
               while (memberIterator.hasNext()) {
                  Size2 nextSize = (Size2) MapUtils.getSizeOrNull(((C4Node) memberIterator.next()).id, sizes);
                  height = Math.max(height, nextSize != null ? nextSize.height : defaultSize.height);
               }
               maxHeight = height;
            }

            float rowBoxWidth;
            if (maxHeight != null) {
               rowBoxWidth = maxHeight;
            } else {
               rowBoxWidth = defaultSize.height;
            }

            // Band height is 64 + tallest + 28 with a floor of 128: a tallest member of 60 gives
            // 152, and one of 30 gives 122, which is raised to 128.
            float rowBoxBoundHeight = 64.0F + rowBoxWidth + 28.0F;
            if (rowBoxBoundHeight < 128.0F) {
               rowBoxBoundHeight = 128.0F;
            }

            // The cluster rectangle spans x from 24 to hPosition and covers exactly the band's
            // height.
            float rowBoxBoundY = totalWidth + rowBoxBoundHeight;
            Point2 clusterOrigin = new Point2(24.0F, totalWidth);
            Size2 clusterSize = new Size2(hPosition - 24.0F, rowBoxBoundY - totalWidth);
            Rect2 clusterBounds = new Rect2(clusterOrigin, clusterSize);
            String clusterId = cluster.id;
            rowBoxBound.put(new NodeId(clusterId), clusterBounds);

            // Members are vertically centred below the cluster header
            float contentTop = totalWidth + 58.0F;
            float verticalGap = (rowBoxBoundHeight - 58.0F - 24.0F - rowBoxWidth) / 2.0F;
            if (verticalGap < 0.0F) {
               verticalGap = 0.0F;
            }

            float nodeY = contentTop + verticalGap;
            int memberCount = members.size();
            int index = 0;
            // All members share the same y; only their x changes, and it comes from their column.
            while (index < memberCount) {
               Object member = members.get(index);
               index++;
               C4Node node = (C4Node) member;
               Size2 nodeSize = (Size2) MapUtils.getSizeOrNull(node.id, sizes);
               if (nodeSize == null) {
                  nodeSize = defaultSize;
               }

               String columnKey = GroupLayout.nodeName(node);
               // A member whose column key has no entry falls back to x=48.
               Float columnLeft = (Float) rowHeight.get(columnKey);
               float columnStart;
               if (columnLeft != null) {
                  columnStart = columnLeft;
               } else {
                  columnStart = 48.0F;
               }

               Float columnWidth = (Float) columnWidths.get(columnKey);
               // MathUtils.alignCenter places the node within its column's width; when the column
               // has no recorded width, the node's own width is used instead.
               float nodeX = MathUtils.alignCenter(columnWidth != null ? columnWidth.floatValue() : nodeSize.width, nodeSize.width, 2.0F, columnStart);
               Point2 nodeOrigin = new Point2(nodeX, nodeY);
               Rect2 nodeBounds = new Rect2(nodeOrigin, nodeSize);
               String nodeId = node.id;
               NodeId key = new NodeId(nodeId);
               // The same override rule as above: a previous rectangle replaces the computed one
               // unless overrideAll is true.
               if (!overrideAll && previousResult != null) {
                  Map overrides = previousResult.overrides;
                  if (overrides != null) {
                     Rect2 previousBounds = (Rect2) MapUtils.getBoundsOrNull(nodeId, overrides);
                     if (previousBounds != null) {
                        nodeBounds = previousBounds;
                     }
                  }
               }

               // A node listed in more than one cluster is placed again, and the later cluster's
               // rectangle overwrites the earlier one.
               rowBox.put(key, nodeBounds);
            }

            // Child elements go to GroupLayout.layoutChild with both maps and this cluster's
            // bounds.
            for (C4Element child : (List<C4Element>) cluster.children) {
               GroupLayout.layoutChild(child, rowBox, rowBoxBound, clusterBounds);
            }

            // 下移行高
            totalWidth = rowBoxBoundHeight + 24.0F + totalWidth;
         }

         // Nodes outside every cluster are stacked in the first column
         for (C4Node node : (List<C4Node>) nodes) {
            // The check runs after all clusters, so nodes placed by a cluster or by layoutChild
            // are skipped. Each remaining node goes at x=48 from the current band offset.
            String nodeId = node.id;
            if (!MapUtils.containsNodeId(rowBox, nodeId)) {
               Size2 nodeSize = (Size2) MapUtils.getSizeOrNull(nodeId, sizes);
               if (nodeSize == null) {
                  nodeSize = defaultSize;
               }

               Point2 nodeOrigin = new Point2(48.0F, totalWidth);
               Rect2 nodeBounds = new Rect2(nodeOrigin, nodeSize);
               NodeId key = new NodeId(nodeId);
               if (!overrideAll && previousResult != null) {
                  Map overrides = previousResult.overrides;
                  if (overrides != null) {
                     Rect2 previousBounds = (Rect2) MapUtils.getBoundsOrNull(nodeId, overrides);
                     if (previousBounds != null) {
                        nodeBounds = previousBounds;
                     }
                  }
               }

               rowBox.put(key, nodeBounds);
               // The offset advances by the computed size even when an override replaced the
               // rectangle, so overrides do not shift later nodes.
               totalWidth += nodeSize.height + 24.0F;
            }
         }

         Iterable edges = (Iterable) input.edges;
         ArrayList edgeList = new ArrayList<>();
         for (Link link : (Iterable<Link>) edges) {
            String fromNodeId = link.from;
            String toNodeId = link.to;
            // Edges whose endpoints have no rectangle in rowBox are dropped.
            Rect2 fromBounds = (Rect2) MathUtils.getByNodeId(rowBox, fromNodeId);
            EdgeRoute route;

            if (fromBounds != null) {
               Point2 fromOrigin = fromBounds.origin;
               Rect2 toBounds = (Rect2) MathUtils.getByNodeId(rowBox, toNodeId);

               if (toBounds != null) {
                  Point2 toOrigin = toBounds.origin;
                  // GroupLayout.cornerOf gives the reference point that decides alignment; points
                  // within 1.0 of each other on x count as vertically aligned, so 100 and 100.5
                  // match.
                  Point2 fromCenter = GroupLayout.cornerOf(fromBounds);
                  Point2 toCenter = GroupLayout.cornerOf(toBounds);
                  List points;
                  if (Math.abs(fromCenter.x - toCenter.x) < 1.0F) {
                     // Vertically aligned: straight vertical segment
                     if (GroupLayout.cornerOf(fromBounds).y <= GroupLayout.cornerOf(toBounds).y) {
                        // Downward case: the route runs from the source's bottom edge to the
                        // target's top edge.
                        points = CollectionUtils.listOf(new Point2[]{
                              new Point2(GroupLayout.cornerOf(fromBounds).x, fromBounds.bottom()),
                              new Point2(GroupLayout.cornerOf(toBounds).x, toOrigin.y)});
                     } else {
                        // Upward case: the route runs from the source's top edge to the target's
                        // bottom edge.
                        points = CollectionUtils.listOf(new Point2[]{
                              new Point2(GroupLayout.cornerOf(fromBounds).x, fromOrigin.y),
                              new Point2(GroupLayout.cornerOf(toBounds).x, toBounds.bottom())});
                     }
                  } else if (Math.abs(fromCenter.y - toCenter.y) < 1.0F) {
                     // Horizontally aligned: straight horizontal segment
                     if (GroupLayout.cornerOf(fromBounds).x <= GroupLayout.cornerOf(toBounds).x) {
                        // Left-to-right case: the route runs from the source's right edge to the
                        // target's left edge.
                        points = CollectionUtils.listOf(new Point2[]{
                              new Point2(fromBounds.right(), GroupLayout.cornerOf(fromBounds).y),
                              new Point2(toOrigin.x, GroupLayout.cornerOf(toBounds).y)});
                     } else {
                        // Right-to-left case: the route runs from the source's left edge to the
                        // target's right edge.
                        points = CollectionUtils.listOf(new Point2[]{
                              new Point2(fromOrigin.x, GroupLayout.cornerOf(fromBounds).y),
                              new Point2(toBounds.right(), GroupLayout.cornerOf(toBounds).y)});
                     }
                  } else {
                     Point2 fromMid = GroupLayout.cornerOf(fromBounds);
                     Point2 toMid = GroupLayout.cornerOf(toBounds);
                     float fromMidX = fromMid.x;
                     float toMidX = toMid.x;
                     // For reference points (100,50) and (300,200), deltaX=200 beats 150, so the
                     // route leaves the source's right edge at y=50 and enters the target's left
                     // edge at y=200.
                     float deltaX = Math.abs(fromMidX - toMidX);
                     float fromMidY = fromMid.y;
                     float toMidY = toMid.y;
                     ValuePair endpoints;
                     // A tie counts as vertical. The elbow below bends at the midpoint x for a
                     // horizontal link and at the midpoint y for a vertical one.
                     if (deltaX > Math.abs(fromMidY - toMidY)) {
                        if (fromMidX <= toMidX) {
                           endpoints = new ValuePair(new Point2(fromBounds.right(), fromMidY), new Point2(toOrigin.x, toMidY));
                        } else {
                           endpoints = new ValuePair(new Point2(fromOrigin.x, fromMidY), new Point2(toBounds.right(), toMidY));
                        }
                     } else if (fromMidY <= toMidY) {
                        endpoints = new ValuePair(new Point2(fromMidX, fromBounds.bottom()), new Point2(toMidX, toOrigin.y));
                     } else {
                        endpoints = new ValuePair(new Point2(fromMidX, fromOrigin.y), new Point2(toMidX, toBounds.bottom()));
                     }

                     Point2 start = (Point2) endpoints.first;
                     Point2 end = (Point2) endpoints.second;
                     // The same test as above, so the elbow's axis always matches the sides the
                     // endpoints were attached to.
                     if (deltaX > Math.abs(fromMidY - toMidY)) {
                        float middleX = (start.x + end.x) / 2.0F;
                        points = CollectionUtils.listOf(new Point2[]{start, new Point2(middleX, start.y),
                                                                     new Point2(middleX, end.y), end});
                     } else {
                        float middleY = (start.y + end.y) / 2.0F;
                        points = CollectionUtils.listOf(new Point2[]{start, new Point2(start.x, middleY),
                                                                     new Point2(end.x, middleY), end});
                     }
                  }

                  route = new EdgeRoute(fromNodeId, toNodeId, points, CurveKind.Orthogonal);
               } else {
                  route = null;
               }
            } else {
               route = null;
            }

            if (route != null) {
               edgeList.add(route);
            }
         }

         // The canvas is the union of node and cluster rectangles.
         Collection nodeRects = rowBox.values();
         nodeRects.getClass();
         Collection clusterRects = rowBoxBound.values();
         clusterRects.getClass();
         ArrayList allRects = CollectionUtil.plus(nodeRects, (Iterable) clusterRects);

         Rect2 canvas;
         if (!allRects.isEmpty()) {
            Iterator xIterator = allRects.iterator();
            if (!xIterator.hasNext()) {
               Assertions.fail();
               return null;
            }

            // The minimum x and y are capped at 0, so the canvas always includes the origin even
            // when every rectangle starts further right or lower.
            float minX = ((Rect2) xIterator.next()).origin.x;
            while (xIterator.hasNext()) {
               minX = Math.min(minX, ((Rect2) xIterator.next()).origin.x);
            }

            if (minX > 0.0F) {
               minX = 0.0F;
            }

            Iterator yIterator = allRects.iterator();
            if (!yIterator.hasNext()) {
               Assertions.fail();
               return null;
            }

            float minY = ((Rect2) yIterator.next()).origin.y;
            while (yIterator.hasNext()) {
               minY = Math.min(minY, ((Rect2) yIterator.next()).origin.y);
            }

            if (minY > 0.0F) {
               minY = 0.0F;
            }

            Iterator rightIterator = allRects.iterator();
            if (!rightIterator.hasNext()) {
               Assertions.fail();
               return null;
            }

            float maxRight = ((Rect2) rightIterator.next()).right();
            while (rightIterator.hasNext()) {
               maxRight = Math.max(maxRight, ((Rect2) rightIterator.next()).right());
            }

            // A 24 margin is added on the right, and on the bottom below. A cluster reaching x=382
            // makes canvasRight 406, so the width is 406 when minX is 0.
            float canvasRight = maxRight + 24.0F;
            Iterator bottomIterator = allRects.iterator();
            if (!bottomIterator.hasNext()) {
               Assertions.fail();
               return null;
            }

            float maxBottom = ((Rect2) bottomIterator.next()).bottom();
            while (bottomIterator.hasNext()) {
               maxBottom = Math.max(maxBottom, ((Rect2) bottomIterator.next()).bottom());
            }

            Point2 canvasOrigin = new Point2(minX, minY);
            Size2 canvasSize = new Size2(canvasRight - minX, maxBottom + 24.0F - minY);
            canvas = new Rect2(canvasOrigin, canvasSize);
         } else {
            // With no rectangles at all, the canvas defaults to 360x220 at the origin.
            Point2 canvasOrigin = new Point2(0.0F, 0.0F);
            Size2 canvasSize = new Size2(360.0F, 220.0F);
            canvas = new Rect2(canvasOrigin, canvasSize);
         }

         // Unlike the grid branch, this result also carries the cluster rectangles and the elapsed
         // value passed in.
         return new DiagramResult(input, rowBox, edgeList, rowBoxBound, canvas, elapsedMillis, null, 64);
      }
   }
  }
}
