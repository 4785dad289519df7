/*
 * A reflective function reference whose fallback draws the git graph itself when its receiver is a
 * GitGraphRenderer and it is called with an IR and a layout result. renderGitGraph appends
 * commands in passes: the title, then branch lanes and labels, then link routes, then commit marks
 * with ids and tags. Lane index is the shared key throughout. lanes gives branch order,
 * branchColor(k) colours each label, link and dot, and laneAt finds a link's lane by matching a y
 * against branch label centres.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A function reference (receiver::name) under the name some surfaces construct (see
 * {@link ReflectiveRef}). The gitGraph surface keeps no render method: its reference draws the
 * graph here from the IR ({@link TextBlock} of {@link GitCommit}s) and the {@link GitGraphLayout}
 * boxes: dashed branch lanes, the links (in the colour of the lane they run along at the child),
 * the commit dots (branch colour; HIGHLIGHT a square, REVERSE crossed, a merge ringed), commit ids
 * below, tags above, branch labels and the title.
 */
public class MethodReference extends ReflectiveRef {
    public MethodReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int extraFlags, int kind) {
        super(arity, receiver, owner, name, signature, flags, extraFlags, kind);
    }

    @Override
    protected Object fallback(Object[] args) {
        if (this.receiver instanceof GitGraphRenderer && args.length == 2 && args[0] instanceof TextBlock && args[1] instanceof LayoutResult) {
            return renderGitGraph((GitGraphRenderer) this.receiver, (TextBlock) args[0], (LayoutResult) args[1]);
        }
        return super.fallback(args);
    }

    public static List renderGitGraph(GitGraphRenderer surface, TextBlock graph, LayoutResult laid) {
        GitGraphTheme theme = surface.theme;
        Map boxes = laid.nodeBounds;
        // Branch order comes from the commits; index k picks both the branch's label box and
        // branchColor(k).
        List lanes = GitGraphLayout.lanes(graph.columns);
        List out = new ArrayList();
        // Lanes end 10 px short of the laid-out right edge; with no bounds the right end is 0.
        float right = laid.bounds != null ? laid.bounds.right() : 0f;
        Bounds titleBox = (Bounds) boxes.get(new NodeId("gitgraph:title"));
        if (titleBox != null) {
            out.add(PlantUmlPipelines.text(graph.title, titleBox.origin, surface.titleStyle, theme.text, 6));
        }
        for (int k = 0; k < lanes.size(); k++) {
            String branch = (String) lanes.get(k);
            Bounds label = (Bounds) boxes.get(new NodeId("gitgraph:branch:" + branch));
            // A branch without a label box gets no lane line and no label.
            if (label == null) {
                continue;
            }
            int color = theme.branchColor(k);
            float y = label.centerY();
            List lane = new ArrayList();
            // The dashed lane starts 8 px right of the label, at the label's centre height.
            lane.add(new Point2(label.right() + 8f, y));
            lane.add(new Point2(right - 10f, y));
            out.add(new StrokePathCommand(PlantUmlPipelines.polyline(lane), new StrokeStyle(1f, java.util.Arrays.asList(4f, 4f), 12), theme.line, 1));
            out.add(new FillRectCommand(label, color, 4f, 4));
            out.add(PlantUmlPipelines.centeredText(branch, label.center(), surface.subtitleStyle, theme.background, 5));
        }
        for (Object o : laid.edgeRoutes) {
            EdgeRoute route = (EdgeRoute) o;
            List points = route.points;
            Point2 end = (Point2) points.get(points.size() - 1);
            // A link is coloured by the lane its last point lies on.
            int lane = laneAt(boxes, lanes, end.y);
            // A three-point route whose middle point is off the end's height takes the start's
            // lane instead, e.g. y 40, 40, 80 uses the lane at 40, while 40, 80, 80 keeps the lane
            // at 80.
            if (points.size() == 3 && ((Point2) points.get(1)).y != end.y) {
                lane = laneAt(boxes, lanes, ((Point2) points.get(0)).y);
            }
            out.add(new StrokePathCommand(PlantUmlPipelines.polyline(points), new StrokeStyle(2.5f, null, 14), theme.branchColor(lane), 2));
        }
        for (Object o : graph.columns) {
            GitCommit c = (GitCommit) o;
            Bounds box = (Bounds) boxes.get(new NodeId("gitgraph:commit:" + c.id));
            if (box == null) {
                continue;
            }
            Point2 center = box.center();
            int color = theme.branchColor(lanes.indexOf(c.branch));
            // A HIGHLIGHT commit fills its whole box in the highlight colour instead of drawing a
            // dot.
            if ("HIGHLIGHT".equals(c.type)) {
                out.add(new FillRectCommand(box, theme.highlight, 2f, 3));
            } else {
                // Dots have radius 9 around the box centre.
                out.add(new FillPathCommand(ChartRenderer.circle(center, 9f), color, 3));
                // REVERSE draws an X of two diagonals, each spanning 10 px across, in the
                // background colour over the dot; merges get a 4 px background hole instead, so a
                // reverse merge shows only the X.
                if ("REVERSE".equals(c.type)) {
                    List a = new ArrayList();
                    a.add(new Point2(center.x - 5f, center.y - 5f));
                    a.add(new Point2(center.x + 5f, center.y + 5f));
                    List b = new ArrayList();
                    b.add(new Point2(center.x - 5f, center.y + 5f));
                    b.add(new Point2(center.x + 5f, center.y - 5f));
                    out.add(new StrokePathCommand(PlantUmlPipelines.polyline(a), new StrokeStyle(2f, null, 14), theme.background, 4));
                    out.add(new StrokePathCommand(PlantUmlPipelines.polyline(b), new StrokeStyle(2f, null, 14), theme.background, 4));
                } else if (c.merge) {
                    out.add(new FillPathCommand(ChartRenderer.circle(center, 4f), theme.background, 4));
                }
            }
            // Ids sit 10 px below the box and tags 10 px above it.
            out.add(PlantUmlPipelines.centeredText(c.id, new Point2(center.x, box.bottom() + 10f), surface.captionStyle, theme.muted, 5));
            if (c.tag != null) {
                out.add(PlantUmlPipelines.centeredText(c.tag, new Point2(center.x, box.top() - 10f), surface.labelStyle, theme.accent, 5));
            }
        }
        return out;
    }

    private static int laneAt(Map boxes, List lanes, float y) {
        for (int k = 0; k < lanes.size(); k++) {
            Bounds label = (Bounds) boxes.get(new NodeId("gitgraph:branch:" + lanes.get(k)));
            // A label matches when its centre is within 1 px of y; with no match the link falls
            // back to lane 0.
            if (label != null && Math.abs(label.centerY() - y) < 1f) {
                return k;
            }
        }
        return 0;
    }
}
