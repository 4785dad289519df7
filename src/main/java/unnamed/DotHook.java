/*
 * Supplies the DOT renderer's per-element and per-step hooks as one class whose role decides what
 * run computes. All three invoke arities forward to run, filling missing arguments with null, so
 * each role reads only the arguments it needs. Element hooks read back the dot.node. and dot.edge.
 * attributes that DotGraphState stored in payloads; pipeline steps take the IR and a LayoutResult
 * and return a new or the same result.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The DOT front end's hook functions ({@link DotDiagramRenderer}): one class per name the file
 * constructs (RendererLambda, ArgLambda, RendererCallback, RendererFunction, StaticLambda), each
 * told apart by kind, all callable as kotlin functions of one to three arguments (and as Callbacks).
 * <ul>
 * <li>node hooks (node): 5 stroke colour, 6 text colour, 7 shape name; 8 font (node, config)</li>
 * <li>edge hooks: 9 edge colour (edge), 10 head kind (edge), 11 compass ports (edge, points, laidOut)</li>
 * <li>pipeline steps: 1 layout IR (ir), 2 routes by "splines" (ir, laidOut), 4 padding by "pad"
 * (ir, laidOut), 0 unchanged (ir, laidOut); background and cluster boxes are GraphBuilderFunction's
 * (RendererLambda)</li>
 * <li>node sizing (node, size): 13</li>
 * </ul>
 */
public abstract class DotHook implements Callback, Function2, Function3 {
    public static final int STEP_NONE = 0, STEP_LAYOUT_IR = 1, STEP_SPLINES = 2, STEP_PAD = 4,
            NODE_STROKE = 5, NODE_TEXT = 6, NODE_SHAPE = 7, NODE_FONT = 8, EDGE_COLOR = 9, EDGE_HEAD = 10, EDGE_PORTS = 11, NODE_SIZE = 13;

    public final int role;
    public final DotDiagramRenderer renderer;

    protected DotHook(int role, DotDiagramRenderer renderer) {
        this.role = role;
        this.renderer = renderer;
    }

    @Override
    public Object invoke(Object a) {
        return run(a, null, null);
    }

    @Override
    public Object invoke(Object a, Object b) {
        return run(a, b, null);
    }

    @Override
    public Object invoke(Object a, Object b, Object c) {
        return run(a, b, c);
    }

    /**
     * Only nodes and relations have payloads; anything else, or an absent key, gives null.
     */
    private static String attr(Object element, String key) {
        java.util.Map payload = element instanceof DeploymentNode ? ((DeploymentNode) element).payload
                : element instanceof DeploymentRelation ? ((DeploymentRelation) element).payload : null;
        Object v = payload != null ? payload.get(key) : null;
        return v != null ? v.toString() : null;
    }

    private static String graphAttr(Object ir, String key) {
        // Graph attributes are read from a LayoutInput's style hints under dot.graph.<key>; for
        // any other IR the answer is null, so the splines step changes nothing.
        if (ir instanceof LayoutInput) {
            Object v = ((LayoutInput) ir).styleHints.properties.get("dot.graph." + key);
            return v != null ? v.toString() : null;
        }
        return null;
    }

    protected Object run(Object a, Object b, Object c) {
        switch (this.role) {
            case NODE_STROKE:
                return DotGraphState.color(attr(a, "dot.node.color"));
            case NODE_TEXT:
                return DotGraphState.color(attr(a, "dot.node.fontcolor"));
            case NODE_SHAPE:
                return ((DeploymentNode) a).shape;
            case NODE_FONT:
                return this.renderer.fontOf((DeploymentNode) a);
            case EDGE_COLOR:
                return DotGraphState.color(attr(a, "dot.edge.color"));
            case EDGE_HEAD:
                return headOf((DeploymentRelation) a);
            case EDGE_PORTS:
                return ports((DeploymentRelation) a, (List) b, (LaidOutDiagram) c);
            case NODE_SIZE:
                return sizeOf((DeploymentNode) a, (Size3) b);
            case STEP_LAYOUT_IR:
                return a;
            case STEP_SPLINES:
                return splines(a, (LayoutResult) b);
            case STEP_PAD: {
                LayoutResult laid = (LayoutResult) b;
                // pad comes from dot.graph.pad through sizeInPoints with 8 as its fallback, and is
                // 8 outright when the IR is not a GraphIR; the laid-out bounds are inflated by it.
                float pad = a instanceof GraphIR ? DotDiagramRenderer.sizeInPoints((GraphIR) a, "dot.graph.pad", 8f) : 8f;
                return LayoutResult.copy(laid, null, null, null, null, laid.bounds.inflate(pad), 0L, 0x2F);
            }
            // STEP_NONE and any unlisted role return the second argument, the laid-out result,
            // unchanged.
            default:
                return b;
        }
    }

    /** The head at the target: a head name for arrowhead none/dot/odot, else the edge's own directions. */
    private static Object headOf(DeploymentRelation edge) {
        String head = attr(edge, "dot.edge.arrowhead");
        // With no arrowhead attribute the edge's ArrowDirection itself is returned, not a head
        // name, so callers get two kinds of result.
        if (head == null) {
            return edge.arrow;
        }
        switch (head.toLowerCase(Locale.ROOT)) {
            case "none":
                return "none";
            case "dot":
            case "odot":
                return "circle";
            case "tee":
                return "cross";
            // Other head names matter only through the edge's directions: arrow when it has a head
            // at the target, else none.
            default:
                return edge.arrow.hasHeadAtTarget() ? "arrow" : "none";
        }
    }

    /** The route with its ends moved to the compass points named by the edge's ports. */
    private static Object ports(DeploymentRelation edge, List points, LaidOutDiagram laid) {
        if (points == null || points.size() < 2) {
            return points;
        }
        // Only the first and last points can change; the bends in between are kept.
        List out = new ArrayList(points);
        Point2 start = compassPoint(edge.fromPort, laid.nodeBox(edge.from));
        Point2 end = compassPoint(edge.toPort, laid.nodeBox(edge.to));
        // When neither end resolves, the original list is returned rather than the copy.
        if (start == null && end == null) {
            return points;
        }
        if (start != null) out.set(0, start);
        if (end != null) out.set(out.size() - 1, end);
        return out;
    }

    private static Point2 compassPoint(String port, Bounds box) {
        // A missing port, or a node without a laid-out box, leaves that end where the layout put
        // it.
        if (port == null || box == null) {
            return null;
        }
        int colon = port.lastIndexOf(':');
        // The compass is the text after the last colon, or the whole port: p:ne and ne both give
        // ne, while p alone is passed on as p.
        String compass = colon >= 0 ? port.substring(colon + 1) : port;
        return DotDiagramRenderer.anchorPoint(box, compass);
    }

    /** A node box grown to its shape, at least the DOT width/height (inches), exactly them with fixedsize. */
    private static Size3 sizeOf(DeploymentNode node, Size3 size) {
        String shape = node.shape.shapeName();
        // plain and none are not grown to a shape outline.
        Size3 fitted = shape.equals("plain") || shape.equals("none") ? size : NodeSizing.fitShape(shape, size);
        Float w = NumberParsing.toFloatOrNull(String.valueOf(node.payload.get("dot.node.width")));
        Float h = NumberParsing.toFloatOrNull(String.valueOf(node.payload.get("dot.node.height")));
        boolean fixed = "true".equalsIgnoreCase(String.valueOf(node.payload.get("dot.node.fixedsize")));
        // DOT sizes are in inches of 72 points: width=1.5 is 108, so a fitted 80 becomes 108 and a
        // fitted 120 stays, while fixedsize=true gives exactly 108.
        float width = w != null ? (fixed ? w * 72f : Math.max(fitted.width, w * 72f)) : fitted.width;
        float height = h != null ? (fixed ? h * 72f : Math.max(fitted.height, h * 72f)) : fitted.height;
        // Circles use the larger side for both, e.g. 108 by 40 becomes 108 by 108.
        if (shape.equals("circle") || shape.equals("doublecircle")) {
            float d = Math.max(width, height);
            return new Size3(d, d);
        }
        return new Size3(width, height);
    }

    /** Routes per the graph's splines attribute: line/false straight, ortho right-angled, polyline as corners. */
    private static Object splines(Object ir, LayoutResult laid) {
        String mode = graphAttr(ir, "splines");
        if (mode == null) {
            return laid;
        }
        mode = mode.toLowerCase(Locale.ROOT);
        List routes = new ArrayList();
        for (Object o : laid.edgeRoutes) {
            EdgeRoute r = (EdgeRoute) o;
            List pts = r.points;
            if (pts.size() < 2) {
                routes.add(r);
                continue;
            }
            Point2 first = (Point2) pts.get(0);
            Point2 last = (Point2) pts.get(pts.size() - 1);
            switch (mode) {
                case "line":
                case "false":
                case "none":
                    // Straight: only the two end points remain.
                    routes.add(new EdgeRoute(r.from, r.to, List.of(first, last), CurveKind.Polyline));
                    break;
                case "ortho": {
                    // Two bends at the vertical midpoint: (0,0) to (100,50) becomes (0,0), (0,25),
                    // (100,25), (100,50).
                    float midY = (first.y + last.y) / 2f;
                    routes.add(new EdgeRoute(r.from, r.to,
                            List.of(first, new Point2(first.x, midY), new Point2(last.x, midY), last), CurveKind.Orthogonal));
                    break;
                }
                case "polyline":
                    routes.add(new EdgeRoute(r.from, r.to, pts, CurveKind.Polyline));
                    break;
                default:
                    // Other modes, such as true or spline, keep the route as laid out.
                    routes.add(r);
                    break;
            }
        }
        return LayoutResult.copy(laid, null, null, routes, null, null, 0L, 0x3B);
    }
}
