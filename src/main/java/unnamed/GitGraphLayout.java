/*
 * Places a gitGraph's title, branch labels and commit dots in absolute coordinates, and builds one
 * orthogonal route for each parent link. layout fixes the lane order first, then measures the
 * title and the branch labels with the host's text measurer to find where the first commit column
 * starts. It then places commits by index and lane and routes links between the centres it
 * recorded. The returned bounds always start at the origin and cover at least one column and one
 * lane.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Layout of a Mermaid gitGraph ({@link TextBlock}: columns = commits in order, rows = parent ->
 * child links): one horizontal lane per branch (main first, then in order of first commit), commits
 * left to right one column each, branch labels at the left. Node ids: gitgraph:title,
 * gitgraph:branch:NAME, gitgraph:commit:ID (a 20 x 20 box around the commit dot). Each link is an
 * orthogonal route: along the parent's lane and down/up at the child for a merge, down/up at the
 * parent and along the child's lane for a branch-off.
 */
public final class GitGraphLayout implements LayoutAlgorithm {
    public static final float COLUMN = 60f;
    public static final float LANE = 60f;

    public final ComponentFactory host;
    public final FontSpec titleFont = new FontSpec("sans-serif", 14.0f, 8);
    public final FontSpec branchFont = new FontSpec("sans-serif", 12.0f, 8);

    public GitGraphLayout(DiagramHost host) {
        this.host = PlantUmlPipelines.measurer(host);
    }

    /** The branches of the commits in lane order: main first, then by first commit. */
    public static List lanes(List commits) {
        List lanes = new ArrayList();
        for (Object o : commits) {
            String b = ((GitCommit) o).branch;
            if (!lanes.contains(b)) {
                lanes.add(b);
            }
        }
        // remove returns false when no commit is on main, and then nothing is moved.
        if (lanes.remove("main")) {
            lanes.add(0, "main");
        }
        return lanes;
    }

    @Override
    public LayoutResult layout(LayoutResult previous, DiagramData2 ir, LayoutOptions options) {
        TextBlock graph = (TextBlock) ir;
        List commits = graph.columns;
        List lanes = lanes(commits);
        LinkedHashMap boxes = new LinkedHashMap();
        float top = 20f;
        if (graph.title != null && !graph.title.isBlank()) {
            TextSize t = this.host.create(graph.title, this.titleFont, null);
            boxes.put(new NodeId("gitgraph:title"), new Bounds(new Point2(20f, 20f), new Size3(t.width, t.height)));
            // Example: a title 16 high moves top from 20 to 52, which shifts every lane down by
            // 32.
            top += t.height + 16f;
        }
        // The label column is at least 40 wide, otherwise the widest branch label plus 16.
        float labelWidth = 40f;
        List labelSizes = new ArrayList();
        for (Object lane : lanes) {
            TextSize s = this.host.create((String) lane, this.branchFont, null);
            labelSizes.add(s);
            labelWidth = Math.max(labelWidth, s.width + 16f);
        }
        // Commits start 30 past the label column's right edge, so a label width of 40 gives firstX
        // = 90.
        float firstX = 20f + labelWidth + 30f;
        for (int k = 0; k < lanes.size(); k++) {
            float y = laneY(top, k);
            TextSize s = (TextSize) labelSizes.get(k);
            // The label box is centred on its lane, with 4 of padding above and below the text.
            boxes.put(new NodeId("gitgraph:branch:" + lanes.get(k)), new Bounds(new Point2(20f, y - s.height / 2f - 4f), new Size3(labelWidth, s.height + 8f)));
        }
        Map centers = new LinkedHashMap();
        for (int i = 0; i < commits.size(); i++) {
            GitCommit c = (GitCommit) commits.get(i);
            // Commit i sits at firstX + 60i on its branch's lane; with top 20, lane k lies at y =
            // 40 + 60k, and the 20 x 20 box is centred on that point.
            Point2 center = new Point2(firstX + i * COLUMN, laneY(top, lanes.indexOf(c.branch)));
            centers.put(c.id, center);
            boxes.put(new NodeId("gitgraph:commit:" + c.id), new Bounds(new Point2(center.x - 10f, center.y - 10f), new Size3(20f, 20f)));
        }
        List routes = new ArrayList();
        for (Object o : graph.rows) {
            Pair link = (Pair) o;
            Point2 from = (Point2) centers.get(link.first);
            Point2 to = (Point2) centers.get(link.second);
            // A link naming an unknown commit id is skipped without a route or a diagnostic.
            if (from == null || to == null) {
                continue;
            }
            List points = new ArrayList();
            points.add(from);
            // A same-lane link is a straight two-point route. Otherwise one corner is added: a
            // merge runs along the parent's lane and turns at the child's column, and any other
            // cross-lane link turns at the parent's column first.
            if (from.y != to.y) {
                boolean merge = isMergeInto(commits, (String) link.second, (String) link.first);
                points.add(merge ? new Point2(to.x, from.y) : new Point2(from.x, to.y));
            }
            points.add(to);
            routes.add(new EdgeRoute("gitgraph:commit:" + link.first, "gitgraph:commit:" + link.second, points, CurveKind.Orthogonal));
        }
        // With no commits or lanes, max still counts one column and one lane, so the bounds are
        // never empty; bottom lies 40 below the last lane.
        float right = firstX + Math.max(1, commits.size()) * COLUMN;
        float bottom = laneY(top, Math.max(1, lanes.size()) - 1) + 40f;
        Bounds all = new Bounds(new Point2(0f, 0f), new Size3(right, bottom));
        return new LayoutResult(ir, boxes, routes, Collections.emptyMap(), all, 0L, null);
    }

    private static float laneY(float top, int lane) {
        return top + 20f + lane * LANE;
    }

    /** True when child is a merge commit and parent is its merged-in (second) parent. */
    private static boolean isMergeInto(List commits, String child, String parent) {
        // Only the first commit with the child id is checked; a merge's first parent gives false,
        // so that link is routed like a branch-off.
        for (Object o : commits) {
            GitCommit c = (GitCommit) o;
            if (c.id.equals(child)) {
                return c.merge && c.parents.size() > 1 && parent.equals(c.parents.get(1));
            }
        }
        return false;
    }
}
