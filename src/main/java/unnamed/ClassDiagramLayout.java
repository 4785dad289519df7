/*
 * Lays out a class diagram in one pass over fresh local maps. Each class box is sized from its
 * stereotype, name, subtitle and members through the measurer. The boxes go on a near-square grid
 * whose spacing grows with the widest link label, and the grid is mirrored for bottom-to-top or
 * right-to-left. Package frames are wrapped around member boxes already placed, notes go beside
 * their targets or stack right of the classes, and links become four-point Bezier curves between
 * box edges. Everything is shifted so the smallest left and top reach the padding, overlapping
 * notes are pushed apart, then a second shift and the canvas size follow, with notes and package
 * frames returned together in one map.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

/**
 * Holds no per-layout state besides the measurer; all maps, curves and counters are locals of
 * buildLayout.
 */
public final class ClassDiagramLayout implements LayoutAlgorithm {

  /**
   * Every width and height in the layout comes from this object's create calls; the third argument
   * is null for class text and link labels, 180 for notes and 220 for package names.
   */
  public final ComponentFactory measurer;

  public ClassDiagramLayout(ComponentFactory measurer) {
    this.measurer = measurer;
  }

  /**
   * Builds positions for classes (grid), notes, links and packages (frames). Notes ("note#i") and
   * package frames ("ns#" + name) are the result's cluster boxes.
   */
  @Override
  public final LayoutResult layout(LayoutResult previous, DiagramData2 data, LayoutOptions options) {
    // The previous result is not used; data that is not a ClassDiagram fails the cast with
    // ClassCastException.
    return buildLayout((ClassDiagram) data, options);
  }

  /**
   * Order matters: package frames and notes are computed after the grid and the mirror step so
   * they see final class positions, and link curves are built before both shifts, which is why
   * each shift also moves every curve point.
   */
  public final LayoutResult buildLayout(ClassDiagram d, LayoutOptions options) {
    DiagramStyle style = d.style;
    List<ClassLink> links = d.links;

    List<ClassEntity> entities = d.entities;
    // With no classes the result is empty and zero-sized even if the diagram has links or notes,
    // since both need class positions.
    if (entities.isEmpty()) {
      return new LayoutResult(
          d,
          ConstantLists.INSTANCE,
          EmptyList.INSTANCE,
          ConstantLists.INSTANCE,
          new Bounds(new Point2(0f, 0f), new Size3(0f, 0f)),
          0L,
          null,
          96
      );
    }

    // Serves as the grid margin, as the smallest left and top allowed after each shift, and as the
    // margin added past the right and bottom of the canvas.
    final float padding = 20f;

    Map<String, String> props = style.properties;
    // unquote trims and strips surrounding double quotes, so a quoted Courier becomes Courier; a
    // missing or blank value gives null and the fallback applies.
    String classFontName = unquote(props.get("plantuml.class.style.class.fontName"));
    if (classFontName == null) classFontName = "sans-serif";
    // parsePositiveFloat rejects text that is not a number and values at or below zero, so a
    // configured size of 0 falls back to 11.
    Float parsedClassFontSize = parsePositiveFloat(props.get("plantuml.class.style.class.fontSize"));
    float classFontSize = parsedClassFontSize != null
        ? parsedClassFontSize.floatValue()
        : 11f;

    String noteFontName = unquote(props.get("plantuml.class.style.note.fontName"));
    // Note and package text inherit the class font name and size unless their own keys are set.
    if (noteFontName == null) noteFontName = classFontName;
    Float parsedNoteFontSize = parsePositiveFloat(props.get("plantuml.class.style.note.fontSize"));
    float noteFontSize = parsedNoteFontSize != null
        ? parsedNoteFontSize.floatValue()
        : classFontSize;

    String packageFontName = unquote(props.get("plantuml.class.style.package.fontName"));
    if (packageFontName == null) packageFontName = classFontName;
    Float parsedPackageFontSize = parsePositiveFloat(props.get("plantuml.class.style.package.fontSize"));
    float packageFontSize = parsedPackageFontSize != null
        ? parsedPackageFontSize.floatValue()
        : classFontSize;

    // Class titles and package labels use the same third FontSpec argument (8); members, link
    // labels and notes use 12.
    FontSpec classFont = new FontSpec(classFontName, classFontSize, 8);
    FontSpec memberFont = new FontSpec(classFontName, classFontSize, 12);
    FontSpec labelFont = new FontSpec(classFontName, classFontSize, 12);
    FontSpec noteFont = new FontSpec(noteFontName, noteFontSize, 12);
    FontSpec packageFont = new FontSpec(packageFontName, packageFontSize, 8);

    // measure entities
    HashMap<NodeId, Pair<Float, Float>> measureds = new HashMap<NodeId, Pair<Float, Float>>(entities.size());
    for (ClassEntity e : entities) {
      // Two entities with the same id leave only the later size in measureds.
      NodeId id = new NodeId(e.id);

      // The title is built as «stereotype», a line break, the name, then ~subtitle~, and measured
      // as one text, so a stereotype adds its line to the title height.
      StringBuilder entityText = new StringBuilder();
      if (e.stereotype != null) {
        entityText.append("\u00ab");
        entityText.append(e.stereotype);
        entityText.append("\u00bb\n");
      }
      entityText.append(e.name);
      if (e.subtitle != null) {
        entityText.append("~");
        entityText.append(e.subtitle);
        entityText.append("~");
      }
      TextSize nameSize = measurer.create(entityText.toString(), classFont, null);
      float width = nameSize.width;
      // Title height plus 8 is the header block; it stays the final height only when the class has
      // no members.
      float height = nameSize.height + 8f;

      // Fields and methods are split in their original order so all fields are measured above all
      // methods, as two compartments.
      List<ClassMember> rawFields = new ArrayList<ClassMember>();
      for (Object o : (Iterable) e.members) {
        ClassMember mm = (ClassMember) o;
        if (!mm.method) rawFields.add(mm);
      }

      List<ClassMember> rawMethods = new ArrayList<ClassMember>();
      for (Object o : (Iterable) e.members) {
        ClassMember mm = (ClassMember) o;
        if (mm.method) rawMethods.add(mm);
      }

      boolean fieldsEmpty = rawFields.isEmpty();
      boolean methodsEmpty = rawMethods.isEmpty();

      // Example: a 14 high title gives 22, then 24 after the +2; two 13 high fields and one 13
      // high method add 39 plus the 6 gap between the groups, giving 69, and the closing +8 makes
      // 77. Width is the widest of the title and every member line.
      if (!fieldsEmpty || !methodsEmpty) {
        float mh = height + 2f;

        for (Object o : rawFields) {
          ClassMember f = (ClassMember) o;
          TextSize ms = measurer.create(formatMember(f), memberFont, null);
          if (ms.width > width) width = ms.width;
          mh += ms.height;
        }

        if (!fieldsEmpty && !methodsEmpty) {
          mh += 6f;
        }

        for (Object o : rawMethods) {
          ClassMember m = (ClassMember) o;
          TextSize ms = measurer.create(formatMember(m), memberFont, null);
          if (ms.width > width) width = ms.width;
          mh += ms.height;
        }
        height = mh + 8f;
      }
      // Adds 24 to the widest text and never goes below 80. The minimum of title plus 16 only
      // lifts classes without members, whose height is title plus 8; with members the height is at
      // least title plus 18.
      float finalWidth = width + 24f;
      if (finalWidth < 80f) finalWidth = 80f;
      float minHeight = nameSize.height + 16f;
      if (height < minHeight) height = minHeight;
      measureds.put(id, new Pair<Float, Float>(finalWidth, height));
    }

    // measureds holds at least one entry because entities is non-empty, so the fail branch does
    // not run here; maxW and maxH become the uniform grid cell size.
    Iterator<Pair<Float, Float>> widthIt = measureds.values().iterator();
    if (!widthIt.hasNext()) {
      UmlContractsKt.fail();
      return null;
    }
    float maxW = ((Number) widthIt.next().getFirst()).floatValue();
    while (widthIt.hasNext()) {
      maxW = Math.max(maxW, ((Number) widthIt.next().getFirst()).floatValue());
    }

    Iterator<Pair<Float, Float>> heightIt = measureds.values().iterator();
    if (!heightIt.hasNext()) {
      UmlContractsKt.fail();
      return null;
    }
    float maxH = ((Number) heightIt.next().getSecond()).floatValue();
    while (heightIt.hasNext()) {
      maxH = Math.max(maxH, ((Number) heightIt.next().getSecond()).floatValue());
    }

    // The diagram style overrides the options, and top-to-bottom is the default when both leave it
    // unset.
    Direction effectiveDirection = style.direction;
    if (effectiveDirection == null) {
      effectiveDirection = options.direction;
      if (effectiveDirection == null) {
        effectiveDirection = Direction.TB;
      }
    }
    boolean horizontal = effectiveDirection == Direction.LR || effectiveDirection == Direction.RL;

    // One grid dimension is ceil(sqrt(n)) and the other is just enough to hold n. Example: n = 5
    // gives ceil(2.24) = 3 and ceil(5/3) = 2; for left-right these are cols and rows, for
    // top-bottom rows and cols.
    int total = entities.size();
    int cols;
    int rows;
    if (horizontal) {
      cols = Math.max(1, (int) (float) Math.ceil((float) Math.sqrt((float) total)));
      rows = Math.max(1, (int) (float) Math.ceil((float) total / cols));
    } else {
      rows = Math.max(1, (int) (float) Math.ceil((float) Math.sqrt((float) total)));
      cols = Math.max(1, (int) (float) Math.ceil((float) total / rows));
    }

    // the gap between grid cells grows with the widest link label
    float maxLinkLabel = 0f;
    // Start, middle and end labels of every link are measured; only a TextLabel decoration
    // supplies a middle label, and an empty one is replaced by null.
    for (ClassLink link : links) {
      String mid = "";
      Decoration dec = link.decoration;
      if (dec instanceof TextLabel) mid = ((TextLabel) dec).text;
      ArrayList<String> labels = UmlInternalUtilsKt.asList(new String[]{link.startLabel, mid.length() > 0 ? mid : null, link.endLabel});

      for (Object o : labels) {
        String t = (String) o;
        float labelWidth = measurer.create(t, labelFont, null).width;
        if (labelWidth > maxLinkLabel) maxLinkLabel = labelWidth;
      }
    }
    // Example: a widest label of 50 gives 50 * 1.2 + 40 = 100; from about 150 wide upwards the gap
    // is capped at 220. The same gap separates cells horizontally and vertically.
    float cellGapX = maxLinkLabel * 1.2f + 40f;
    if (cellGapX > 220f) cellGapX = 220f;

    // Place classes
    LinkedHashMap<NodeId, Bounds> positioned = new LinkedHashMap<NodeId, Bounds>(total);

    {
      int idx = 0;
      for (Object o : entities) {
        ClassEntity e = (ClassEntity) o;
        int index = idx;

        // In the vertical case entities fill a line of `rows` cells left to right before starting
        // the next line down; in the horizontal case they fill a column of `cols` cells top to
        // bottom before moving right. With n = 5 both give lines of 3 and then 2.
        Pair<Integer, Integer> coords;
        if (horizontal) {
          coords = new Pair<Integer, Integer>(index / cols, index % cols);
        } else {
          coords = new Pair<Integer, Integer>(index % rows, index / rows);
        }
        int col = ((Number) coords.getFirst()).intValue();
        int row = ((Number) coords.getSecond()).intValue();

        // getValue looks up the size measured for this id; if ids repeat, every copy gets the
        // later size.
        Pair<Float, Float> pt = (Pair<Float, Float>) FormatTemplates.getValue(e.id, measureds);
        float w = ((Number) pt.getFirst()).floatValue();
        float h = ((Number) pt.getSecond()).floatValue();

        // The cell start is (cell size + gap) * index + padding; with maxW 120 and gap 100, column
        // 1 starts at 240. placeAt receives the cell size, the box size, 2 and that start.
        float x = FormatTemplates.placeAt(maxW, w, 2f, (maxW + cellGapX) * col + padding);
        float y = FormatTemplates.placeAt(maxH, h, 2f, (maxH + cellGapX) * row + padding);

        positioned.put(new NodeId(e.id), new Bounds(new Point2(x, y), new Size3(w + x - x, h + y - y)));
        idx++;
      }
    }

    // W and H are the largest right and bottom over all boxes; reflecting against them keeps each
    // box's size and maps the rightmost or lowest box to 0, inside the padding, which the later
    // shift restores.
    if (effectiveDirection == Direction.BT || effectiveDirection == Direction.RL) {
      float W = 0f;
      Iterator<Bounds> rightIt = positioned.values().iterator();
      if (rightIt.hasNext()) {
        W = rightIt.next().getRight();
        while (rightIt.hasNext()) W = Math.max(W, rightIt.next().getRight());
      }
      float H = 0f;
      Iterator<Bounds> bottomIt = positioned.values().iterator();
      if (bottomIt.hasNext()) {
        H = bottomIt.next().getBottom();
        while (bottomIt.hasNext()) H = Math.max(H, bottomIt.next().getBottom());
      }

      // mirror for bottom-to-top or right-to-left
      for (Object o : CollectionsKt.toList(positioned.entrySet())) {
        Map.Entry<NodeId, Bounds> en = (Map.Entry<NodeId, Bounds>) o;
        String id = en.getKey().id;
        Bounds b = en.getValue();
        Bounds nb;
        if (effectiveDirection == Direction.RL) {
          // mirror x
          nb = new Bounds(
              new Point2(W - b.getRight(), b.origin.y),
              new Size3((W - b.origin.x) - (W - b.getRight()), b.getBottom() - b.origin.y)
          );
        } else {
          // mirror y
          nb = new Bounds(
              new Point2(b.origin.x, H - b.getBottom()),
              new Size3(b.getRight() - b.origin.x, (H - b.origin.y) - (H - b.getBottom()))
          );
        }
        positioned.put(new NodeId(id), nb);
      }
    }

    // Package frames (rect with label)
    LinkedHashMap<NodeId, Bounds> packages = new LinkedHashMap<NodeId, Bounds>();
    // A frame covers only member ids that were placed as classes; a package with none of them is
    // skipped, and packages with the same name overwrite each other's frame.
    for (ClassPackage pkg : d.packages) {
      String pkgName = pkg.name;
      List<NodeId> ids = pkg.entityIds;

      ArrayList<Bounds> rects = new ArrayList<Bounds>();
      for (Object o : ids) {
        NodeId id = (NodeId) o;
        Bounds b = (Bounds) FormatTemplates.getOrNull(positioned, id.id);
        if (b != null) rects.add(b);
      }
      if (rects.isEmpty()) continue;

      // The package name is measured to reserve room above the members for the label.
      TextSize ls = measurer.create(pkgName, packageFont, 220f);
      float left = Float.POSITIVE_INFINITY;
      Iterator<Bounds> it = rects.iterator();
      while (it.hasNext()) left = Math.min(left, it.next().origin.x);
      left -= 12f;

      float top = Float.POSITIVE_INFINITY;
      Iterator<Bounds> it2 = rects.iterator();
      while (it2.hasNext()) top = Math.min(top, it2.next().origin.y);
      // Example: members spanning x 40 to 200 and y 60 to 150 with a 14 high label give a frame
      // from (28, 28) to (212, 162): 12 on the sides and bottom, label height plus 18 on top.
      top -= ls.height + 18f;

      float right = Float.NEGATIVE_INFINITY;
      Iterator<Bounds> it3 = rects.iterator();
      while (it3.hasNext()) right = Math.max(right, it3.next().getRight());
      right += 12f;

      float bottom = Float.NEGATIVE_INFINITY;
      Iterator<Bounds> it4 = rects.iterator();
      while (it4.hasNext()) bottom = Math.max(bottom, it4.next().getBottom());

      String fid = FormatTemplates.concat("ns#", pkgName);
      packages.put(new NodeId(fid), new Bounds(new Point2(left, top), new Size3(right - left, bottom + 12f - top)));
    }

    // Place notes next to their targets
    LinkedHashMap<NodeId, Pair<Float, Float>> noteAnchors = new LinkedHashMap<NodeId, Pair<Float, Float>>();
    LinkedHashMap<NodeId, Bounds> notes = new LinkedHashMap<NodeId, Bounds>();
    // noteY is the next free top for notes without a placed target and advances only for those.
    float noteY = padding;
    {
      int i = 0;
      for (Object o : d.notes) {
        ClassNote n = (ClassNote) o;
        {
          String text = "";
          Decoration te = n.content;
          if (te instanceof TextLabel) text = ((TextLabel) te).text;
          TextSize textSize = measurer.create(text, noteFont, 180f);

          // Note boxes are the text size plus 16 across and 12 down, never smaller than 60 by 28.
          float pw = textSize.width + 16f;
          if (pw < 60f) pw = 60f;
          float ph = textSize.height + 12f;
          if (ph < 28f) ph = 28f;

          // A note whose target id is null or not a placed class is handled like an untargeted
          // note.
          Bounds target = (n.targetId != null) ? (Bounds) FormatTemplates.getOrNull(positioned, n.targetId) : null;
          Bounds box;
          if (target != null) {
            // Each side leaves a 16 gap to the target. Left and right notes align their top with
            // the target's top; top and bottom notes are centred on cx. Position ordinal 4 is
            // placed like ordinal 1, on the right.
            int ordinal = n.position.ordinal();
            if (ordinal == 0) {
              // left
              float x0 = target.getLeft() - 16f - pw;
              float y0 = target.getTop();
              float x1 = target.getLeft() - 16f;
              float y1 = target.getTop() + ph;
              box = new Bounds(new Point2(x0, y0), new Size3(x1 - x0, y1 - y0));
            } else if (ordinal == 2) {
              // top
              float cx = FormatTemplates.clampX(target, target.getLeft(), 2f);
              float half = pw / 2f;
              float x0 = cx - half;
              float y0 = target.getTop() - 16f - ph;
              float y1 = target.getTop() - 16f;
              box = new Bounds(new Point2(x0, y0), new Size3(cx + half - x0, y1 - y0));
            } else if (ordinal == 3) {
              // bottom
              float cx = FormatTemplates.clampX(target, target.origin.x, 2f);
              float half = pw / 2f;
              float x0 = cx - half;
              float y0 = target.getBottom() + 16f;
              float y1 = target.getBottom() + 16f + ph;
              box = new Bounds(new Point2(x0, y0), new Size3(cx + half - x0, y1 - y0));
            } else if (ordinal == 1 || ordinal == 4) {
              // right
              float x0 = target.getRight() + 16f;
              float y0 = target.getTop();
              float x1 = target.getRight() + 16f + pw;
              float y1 = target.getTop() + ph;
              box = new Bounds(new Point2(x0, y0), new Size3(x1 - x0, y1 - y0));
            } else {
              Assertions.fail();
              return null;
            }
          } else {
            // note without target: stack right of all classes
            Float maxX = null;
            Iterator<Bounds> rightIt = positioned.values().iterator();
            if (rightIt.hasNext()) {
              float mx = rightIt.next().getRight();
              while (rightIt.hasNext()) mx = Math.max(mx, rightIt.next().getRight());
              maxX = mx;
            }

            // Untargeted notes sit 24 right of the rightmost class and stack downward with 12
            // between them; a first note 28 high at y 20 puts the next at y 60.
            float rightX = (maxX != null ? maxX.floatValue() : padding) + 24f;
            box = new Bounds(new Point2(rightX, noteY), new Size3((pw + rightX) - rightX, (noteY + ph) - noteY));
            noteY = ph + 12f + noteY;
          }

          // Ids are numbered by the note's position in d.notes, counting targeted and untargeted
          // notes alike.
          String nid = FormatTemplates.indexed(i, "note#");

          // pick connector side
          Pair<Float, Float> side;
          // The side vector is the unit direction a note is pushed while it overlaps something:
          // away from the target on the note's side, right for ordinal 4, and downward for
          // untargeted notes. Any other ordinal throws UnhandledPositionException.
          if (target != null) {
            int ordinal = n.position.ordinal();
            if (ordinal == 0) {
              side = PairUtilsKt.pairOf(-1f, 0f);
            } else if (ordinal == 1) {
              side = PairUtilsKt.pairOf(1f, 0f);
            } else if (ordinal == 2) {
              side = PairUtilsKt.pairOf(0f, -1f);
            } else if (ordinal == 3) {
              side = PairUtilsKt.pairOf(0f, 1f);
            } else if (ordinal == 4) {
              side = PairUtilsKt.pairOf(1f, 0f);
            } else {
              throw new UnhandledPositionException();
            }
          } else {
            side = PairUtilsKt.pairOf(0f, 1f);
          }

          noteAnchors.put(NodeId.of(nid), side);
          notes.put(NodeId.of(nid), box);
          i++;
        }
      }
    }

    // Links (smooth bezier)
    int linkSize = links.size();
    ArrayList<EdgeCurve> linkPaths = new ArrayList<EdgeCurve>(linkSize);
    // Links whose from or to id has no placed class are dropped without a curve.
    for (ClassLink l : links) {
      String from = l.from;
      String to = l.to;

      Bounds a = positioned.get(NodeId.of(from));
      if (a == null) continue;
      Bounds b = positioned.get(NodeId.of(to));
      if (b == null) continue;

      Point2 ca = center(a);
      Point2 cb = center(b);

      // Each end is where the line between the two box centres leaves its own box, so curves start
      // on box edges rather than at centres.
      Point2 pa = clipToBox(a, cb);
      Point2 pb = clipToBox(b, ca);

      float dx = pb.getX() - pa.getX();
      float dy = pb.getY() - pa.getY();
      float dist = (float) Math.sqrt(dx * dx + dy * dy);

      // Control handles are 40% of the end-to-end distance, kept within 20 and 90; ends 100 apart
      // give 40, and 300 apart give 90.
      float handle = RangeUtils.coerceIn(dist * 0.4f, 20f, 90f);

      // Each control point extends outward from the side its endpoint lies nearest, so the curve
      // leaves and enters a box perpendicular to that side.
      Point2 side1 = nearestSide(a, pa);
      Point2 side2 = nearestSide(b, pb);

      Point2 c1 = new Point2(pa.getX() + side1.getX() * handle, pa.getY() + side1.getY() * handle);
      Point2 c2 = new Point2(pb.getX() + side2.getX() * handle, pb.getY() + side2.getY() * handle);

      linkPaths.add(new EdgeCurve(
          l.from,
          to,
          CollectionUtils.listOf(new Point2[]{pa, c1, c2, pb}),
          CurveKind.Bezier
      ));
    }

    // Package frames are included because a frame's label band rises above its top row, which can
    // place it above the padding even when every class is at it.
    List<Bounds> allBounds = CollectionsKt.plus(CollectionsKt.plus(positioned.values(), notes.values()), packages.values());

    Iterator<Bounds> leftIt = allBounds.iterator();
    if (!leftIt.hasNext()) {
      UmlContractsKt.fail();
      return null;
    }
    float minXn = leftIt.next().getLeft();
    while (leftIt.hasNext()) minXn = Math.min(minXn, leftIt.next().getLeft());

    Iterator<Bounds> topIt = allBounds.iterator();
    if (!topIt.hasNext()) {
      UmlContractsKt.fail();
      return null;
    }
    float minYn = topIt.next().getTop();
    while (topIt.hasNext()) minYn = Math.min(minYn, topIt.next().getTop());

    // The first shift brings the smallest left/top up to the padding. Classes, notes, package
    // frames and curve points move together so that the curves stay attached.
    float dx = (minXn < padding) ? (padding - minXn) : 0f;
    float dy = (minYn < padding) ? (padding - minYn) : 0f;
    if (dx != 0f || dy != 0f) {
      Translation t = new Translation(dx, dy, 0);

      // Every class box and note is replaced by its translated copy under the same id; package
      // frames are translated in place with replaceAll.
      for (Object o : MapUtil.toMap(positioned).entrySet()) {
        Map.Entry<NodeId, Bounds> en = (Map.Entry<NodeId, Bounds>) o;
        positioned.put(NodeId.of(en.getKey().getId()), t.translate(en.getValue()));
      }

      for (Object o : MapUtil.toMap(notes).entrySet()) {
        Map.Entry<NodeId, Bounds> en = (Map.Entry<NodeId, Bounds>) o;
        notes.put(NodeId.of(en.getKey().getId()), t.translate(en.getValue()));
      }
      packages.replaceAll((id, frame) -> t.translate(frame));

      // curves shift
      for (int i = 0; i < linkPaths.size(); i++) {
        EdgeCurve p = linkPaths.get(i);
        Iterable<Point2> points = p.points;

        ArrayList<Point2> shifted = new ArrayList<Point2>(CollectionUtils.sizeOrDefault(points, 10));
        for (Object o : points) {
          Point2 q = (Point2) o;
          shifted.add(new Point2(q.getX() + dx, q.getY() + dy));
        }
        // The curve is rebuilt through EdgeCurve.withPoints with the shifted points, keeping its
        // list index.
        linkPaths.set(i, EdgeCurve.withPoints(p, shifted));
      }
    }

    // Nudge notes away from classes, link labels and other notes
    List<NodeId> obstacleIdsFinal = CollectionsKt.toList(noteAnchors.keySet());

    // The notes being moved are the ids in obstacleIdsFinal, taken from noteAnchors; fixed
    // obstacles are the class boxes as they stand after the first shift plus boxes around link
    // middle labels, while package frames are not obstacles.
    List<Bounds> obstaclesFinal = CollectionsKt.toList(positioned.values());
    List<Bounds> linkLabels = new ArrayList<Bounds>();
    for (Object o0 : links) {
      ClassLink l = (ClassLink) o0;
      Bounds fb = positioned.get(NodeId.of(l.from)); if (fb == null) continue;
      Bounds tb = positioned.get(NodeId.of(l.to)); if (tb == null) continue;

      // Each label box is centred on the point from clampX and clampY for the pair and sized from
      // the middle text in the member font, with 4 added per side horizontally and 2 vertically;
      // start and end labels are not obstacles.
      float cx0 = FormatTemplates.clampX(tb, tb.getLeft() + (fb.getRight() + fb.getLeft()), 4f);
      float cy0 = FormatTemplates.clampY(tb, tb.getTop() + (fb.getBottom() + fb.getTop()), 4f);

      String lbl;
      Decoration o = l.decoration;
      TextLabel t = null;
      if (o instanceof TextLabel) t = (TextLabel) o;
      String labelText = null;
      if (t != null) {
        labelText = t.text;
      }
      if (labelText == null) labelText = "";
      lbl = labelText;

      if (lbl.length() > 0) {
        TextSize s = measurer.create(lbl, memberFont, null);
        float x0 = cx0 - s.getWidth() / 2f - 4f;
        float y0 = cy0 - s.getHeight() / 2f - 2f;
        float x1 = s.getWidth() / 2f + cx0 + 4f;
        float y1 = s.getHeight() / 2f + cy0 + 2f;
        linkLabels.add(new Bounds(new Point2(x0, y0), new Size3(x1 - x0, y1 - y0)));
      }
    }

    int iter = 0;
    // Up to 600 rounds; in each, every note that overlaps a class, a label box or another note
    // moves 8 along its side vector, so one note can drift at most 4800. The loop ends after a
    // round in which nothing moved, and later notes see earlier ones at their new positions within
    // the same round.
    while (iter++ < 600) {
      boolean moved = false;
      Iterator<NodeId> it = obstacleIdsFinal.iterator();
      while (it.hasNext()) {
        NodeId id = it.next();
        Bounds label = notes.get(NodeId.of(id.getId()));
        if (label == null) continue;
        Pair<Float, Float> dir0 = noteAnchors.get(NodeId.of(id.getId()));
        if (dir0 == null) continue;
        float dx0 = ((Number) dir0.getFirst()).floatValue();
        float dy0 = ((Number) dir0.getSecond()).floatValue();

        boolean overlapsAny = false;
        {
          Iterator<Bounds> obstacleIt = obstaclesFinal.iterator();
          while (obstacleIt.hasNext()) {
            Bounds r = obstacleIt.next();
            if (intersects(label, r)) {
              overlapsAny = true;
              break;
            }
          }
        }
        if (!overlapsAny) {
          int i = 0;
          int n = linkLabels.size();
          while (i < n) {
            if (intersects(label, linkLabels.get(i))) {
              overlapsAny = true;
              break;
            }
            i++;
          }
        }
        if (!overlapsAny) {
          Iterator<NodeId> it2 = obstacleIdsFinal.iterator();
          while (it2.hasNext()) {
            NodeId oid = it2.next();
            // isSameId keeps a note from being compared with itself.
            if (CoroutineUtils.isSameId(oid.getId(), id.getId())) continue;
            Bounds o = notes.get(NodeId.of(oid.getId()));
            if (o != null && intersects(label, o)) {
              overlapsAny = true;
              break;
            }
          }
        }

        // Width and height are kept; only the origin moves, by 8 times the side vector.
        if (overlapsAny) {
          // nudge a bit along the preferred side
          Bounds shifted = new Bounds(new Point2(label.getLeft() + dx0 * 8f, label.getTop() + dy0 * 8f), new Size3((label.getRight() + dx0 * 8f) - (label.getLeft() + dx0 * 8f), (label.getBottom() + dy0 * 8f) - (label.getTop() + dy0 * 8f)));
          notes.put(NodeId.of(id.getId()), shifted);
          moved = true;
        }
      }
      if (!moved) break;
    }

    // shift into positive space again after the note pass
    Iterator<Bounds> maxRightIt = positioned.values().iterator();
    // Canvas extent comes from classes and notes only; frames reach 12 past their members on the
    // right and bottom, which the 20 of padding added to the canvas covers.
    if (!maxRightIt.hasNext()) {
      UmlContractsKt.fail();
      return null;
    }
    float maxXn00 = maxRightIt.next().getRight();
    while (maxRightIt.hasNext()) maxXn00 = Math.max(maxXn00, maxRightIt.next().getRight());

    Iterator<Bounds> maxBottomIt = positioned.values().iterator();
    if (!maxBottomIt.hasNext()) {
      UmlContractsKt.fail();
      return null;
    }
    float maxYn00 = maxBottomIt.next().getBottom();
    while (maxBottomIt.hasNext()) maxYn00 = Math.max(maxYn00, maxBottomIt.next().getBottom());

    if (!notes.isEmpty()) {
      Iterator<Bounds> noteRightIt = notes.values().iterator();
      if (!noteRightIt.hasNext()) { UmlContractsKt.fail(); return null; }
      float mx2 = noteRightIt.next().getRight();
      while (noteRightIt.hasNext()) mx2 = Math.max(mx2, noteRightIt.next().getRight());
      maxXn00 = Math.max(maxXn00, mx2);

      Iterator<Bounds> noteBottomIt = notes.values().iterator();
      if (!noteBottomIt.hasNext()) { UmlContractsKt.fail(); return null; }
      float my2 = noteBottomIt.next().getBottom();
      while (noteBottomIt.hasNext()) my2 = Math.max(my2, noteBottomIt.next().getBottom());
      maxYn00 = Math.max(maxYn00, my2);
    }

    // recompute minX/minY from all bounds
    List<Bounds> allBounds2 = CollectionsKt.plus(CollectionsKt.plus(positioned.values(), notes.values()), packages.values());

    // Minimums are taken again after nudging, since a note pushed left or up can end inside the
    // padding.
    Iterator<Bounds> minLeftIt = allBounds2.iterator();
    if (!minLeftIt.hasNext()) { UmlContractsKt.fail(); return null; }
    float minXAfter = minLeftIt.next().getLeft();
    while (minLeftIt.hasNext()) minXAfter = Math.min(minXAfter, minLeftIt.next().getLeft());

    Iterator<Bounds> minTopIt = allBounds2.iterator();
    if (!minTopIt.hasNext()) { UmlContractsKt.fail(); return null; }
    float minYAfter = minTopIt.next().getTop();
    while (minTopIt.hasNext()) minYAfter = Math.min(minYAfter, minTopIt.next().getTop());

    float dx2 = (minXAfter < padding) ? (padding - minXAfter) : 0f;
    float dy2 = (minYAfter < padding) ? (padding - minYAfter) : 0f;

    if (dx2 != 0f || dy2 != 0f) {
      Translation t = new Translation(dx2, dy2, 1);

      // shift positioned
      for (Object o : MapUtil.toMap(positioned).entrySet()) {
        Map.Entry<NodeId, Bounds> en = (Map.Entry<NodeId, Bounds>) o;
        positioned.put(NodeId.of(en.getKey().getId()), t.translate(en.getValue()));
      }

      // shift notes
      for (Object o : MapUtil.toMap(notes).entrySet()) {
        Map.Entry<NodeId, Bounds> en = (Map.Entry<NodeId, Bounds>) o;
        notes.put(NodeId.of(en.getKey().getId()), t.translate(en.getValue()));
      }
      packages.replaceAll((id, frame) -> t.translate(frame));

      // shift curve geometry
      for (int i = 0; i < linkPaths.size(); i++) {
        EdgeCurve p = linkPaths.get(i);
        Iterable<Point2> points = p.points;

        ArrayList<Point2> shifted = new ArrayList<Point2>(CollectionUtils.sizeOrDefault(points, 10));
        for (Object o : points) {
          Point2 q = (Point2) o;
          shifted.add(new Point2(q.getX() + dx2, q.getY() + dy2));
        }
        linkPaths.set(i, EdgeCurve.withPoints(p, shifted));
      }

      // update maxXn00/maxYn00 to keep bounds consistent
      maxXn00 += dx2;
      maxYn00 += dy2;
    }

    // bounds == canvas
    Point2 origin = new Point2(0f, 0f);
    // The canvas starts at the origin and reaches one padding past the furthest class or note.
    Size3 size = new Size3((maxXn00 + padding) - 0f, (maxYn00 + padding) - 0f);
    Bounds bb = new Bounds(origin, size);

    // Package frames join the note map so both are returned as the result's cluster boxes.
    notes.putAll(packages);
    return new LayoutResult(
        d,
        positioned,
        linkPaths,
        notes,
        bb,
        0L,
        null,
        96
    );
  }

  /**
   * From the point (cx, cy), computed as in center, the direction toward outside is scaled by the
   * smaller of halfW/|dx| and halfH/|dy|. Example: halfW 50, halfH 20, dx 200, dy 40 gives 0.25
   * and 0.5, so the result is (cx + 50, cy + 10). An outside point equal to (cx, cy) returns that
   * point, and a zero component gives infinity on that axis so the other decides.
   */
  public static Point2 clipToBox(Bounds box, Point2 outside) {
    Point2 o = box.origin;
    float cx = FormatTemplates.clampX(box, o.x, 2f);
    float cy = FormatTemplates.clampY(box, o.y, 2f);
    float dx = outside.x - cx;
    float dy = outside.y - cy;
    if (dx == 0f && dy == 0f) return new Point2(cx, cy);

    float halfW = (box.getRight() - o.x) / 2f;
    float halfH = (box.getBottom() - o.y) / 2f;

    float ax = (dx < 0f) ? -dx : dx;
    float ay = (dy < 0f) ? -dy : dy;

    float sx = (ax > 0f) ? (halfW / ax) : Float.POSITIVE_INFINITY;
    float sy = (ay > 0f) ? (halfH / ay) : Float.POSITIVE_INFINITY;

    float s = (sx < sy) ? sx : sy;
    return new Point2(cx + dx * s, cy + dy * s);
  }

  /**
   * Trims first so quotes behind spaces are still removed; a result with no characters, such as
   * two quotes alone, becomes null.
   */
  public static String unquote(String s) {
    if (s == null) return null;
    s = StringUtils.trim(s).toString();
    if (s == null) return null;
    s = StringUtils.removeSurrounding(s, '"');

    if (s == null || s.length() <= 0) return null;
    return s;
  }

  /**
   * Examples: " 12.5 " gives 12.5; "0", "-3" and text that is not a number give null, and NaN
   * gives null too because the test negates the comparison with 0.
   */
  public static Float parsePositiveFloat(String s) {
    if (s == null) return null;
    s = StringUtils.trim(s).toString();
    if (s == null) return null;
    Float f = NumberParsing.parseFloatOrNull(s);

    if (f == null || !(f.floatValue() > 0f)) return null;
    return f;
  }

  /**
   * Uses the same clampX and clampY calls as clipToBox, so link ends are traced from this point.
   */
  public static Point2 center(Bounds b) {
    Point2 o = b.origin;
    float cx = FormatTemplates.clampX(b, o.x, 2f);
    float cy = FormatTemplates.clampY(b, o.y, 2f);
    return new Point2(cx, cy);
  }

  /**
   * Ties resolve in order left, right, top, bottom; a point on the right edge gives (1, 0).
   */
  public static Point2 nearestSide(Bounds box, Point2 attach) {
    float dl = Math.abs(attach.x - box.origin.x);
    float dr = Math.abs(attach.x - box.getRight());
    float dt = Math.abs(attach.y - box.origin.y);
    float db = Math.abs(attach.y - box.getBottom());

    float m = MathUtil.minOf(dl, dr, dt, db);
    if (m == dl) return new Point2(-1f, 0f);
    if (m == dr) return new Point2(1f, 0f);
    if (m == dt) return new Point2(0f, -1f);
    return new Point2(0f, 1f);
  }

  /**
   * Strict comparisons mean boxes that only share an edge do not overlap, so a nudged note stops
   * once it merely touches an obstacle.
   */
  public static boolean intersects(Bounds a, Bounds b) {
    return a.origin.x < b.getRight() && a.getRight() > b.origin.x &&
        a.origin.y < b.getBottom() && a.getBottom() > b.origin.y;
  }

  /**
   * Example: kind ordinal 1 with a static field count of type int gives "-count : int$"; a method
   * also gets its parameters joined with ", " in parentheses before the type. An abstract member
   * ends with *, after $ when both are set, and kinds beyond the four ordinals reach
   * Assertions.fail.
   */
  public static String formatMember(ClassMember m) {
    StringBuilder sb = new StringBuilder();

    String prefix;
    int ordinal = m.kind.ordinal();
    if (ordinal == 0) {
      prefix = "+";
    } else if (ordinal == 1) {
      prefix = "-";
    } else if (ordinal == 2) {
      prefix = "#";
    } else if (ordinal == 3) {
      prefix = "~";
    } else {
      Assertions.fail();
      return null;
    }
    sb.append(prefix);
    sb.append(m.name);

    if (m.method) {
      sb.append('(');
      sb.append(CollectionUtil.joinToString((Iterable) m.parameters, ", ", null, null, new MemberFormatter(15), 30));
      sb.append(')');
      if (m.type != null) sb.append(" : ").append(m.type);
    } else {
      if (m.type != null) sb.append(" : ").append(m.type);
    }

    if (m.isStatic) sb.append('$');
    if (m.isAbstract) sb.append('*');
    return sb.toString();
  }
}
