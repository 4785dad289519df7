/*
 * Holds the root of one layout tree and runs three passes over it for a host: measure and place,
 * draw into a RecordingCanvas, and pointer dispatch. Two flags, measureDirty and drawDirty, record
 * pending work; nodes raise them through onRequestMeasure and onInvalidateDraw, and the host hears
 * about it only when a flag goes from clean to dirty. Measuring and drawing install a state
 * reader, so a later write to any state read during a pass marks the tree for another measure.
 * Drawing and pointer dispatch both measure first when needed, so they always see current
 * positions.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.CoroutineContext;

/**
 * Owns a tree of layout nodes for a host view (Compose's Owner / AndroidComposeView side): the
 * root node, density, the coroutine context nodes launch in, and the passes over the tree:
 * {@link #measureAndLayout} (sizes and positions), {@link #draw} (draw calls kept on a
 * {@link RecordingCanvas}) and pointer events ({@link #dispatchPointer}, {@link #tap}).
 *
 * <p>The host makes one with {@link #LayoutOwner(Density, CoroutineContext)}, gives
 * {@link #root} to a {@link LayoutNodeApplier}, and calls the passes when it lays out and draws.
 */
public class LayoutOwner implements sa, LocalOwner {
    public final LayoutTreeNode root;
    public Density density;
    public final CoroutineContext coroutineContext;
    /** Called when a node asks to be measured again (the host requests a layout). */
    public Runnable onRequestLayout;
    /** Called when a node asks to be drawn again (the host invalidates). */
    public Runnable onInvalidate;
    /** The Android view hosting this tree (set by the host; null when there is none). */
    public android.view.View hostView;

    public int width;
    public int height;
    /**
     * Both flags start true, so the first pass runs without anyone having asked for it.
     */
    public boolean measureDirty = true;
    public boolean drawDirty = true;
    /** The canvas of the last {@link #draw}. */
    public RecordingCanvas lastDraw;

    /**
     * The pointers currently tracked, keyed by id, from their down until an up or cancel.
     */
    private final Map<Long, PointerState> pointers = new LinkedHashMap<>();
    private long lastEventTime;

    public LayoutOwner(Density density, CoroutineContext coroutineContext) {
        // A null density or context falls back to a default, so the root always has both.
        this.density = density != null ? density : DrawDefaults.defaultDensity;
        this.coroutineContext = coroutineContext != null ? coroutineContext : UiDispatch.defaultContext();
        root = new LayoutTreeNode();
        root.measurePolicy = RootMeasurePolicy.INSTANCE;
        root.density = this.density;
        // The root gets the root policy and the density before attach, and once attached it sends
        // its requests to this owner.
        root.attach(this);
    }

    /** As a {@link LocalOwner}: the locals the root node was composed with. */
    @Override
    public Object getCompositionLocalMap() {
        return root.compositionLocalMap;
    }

    void onRequestMeasure(LayoutTreeNode node) {
        // The host callback fires only on the change from false to true, so further requests
        // before the next pass are absorbed; a measure request also marks drawing dirty.
        boolean was = measureDirty;
        measureDirty = true;
        drawDirty = true;
        if (!was && onRequestLayout != null) {
            onRequestLayout.run();
        }
    }

    void onInvalidateDraw(LayoutTreeNode node) {
        boolean was = drawDirty;
        drawDirty = true;
        if (!was && onInvalidate != null) {
            onInvalidate.run();
        }
    }

    /** Hears about writes to states read while measuring, placing or drawing: the tree is done again. */
    private final StateReader layoutReader = state -> onRequestMeasure(null);

    /** Measures and places the tree in a {@code w} × {@code h} area; states read meanwhile ask for a new pass when written. */
    public void measureAndLayout(int w, int h) {
        width = w;
        height = h;
        // The flag is cleared before measuring, so a request raised during the pass leaves it set
        // and the work is repeated on the next measureAndLayoutIfNeeded.
        measureDirty = false;
        // The previous reader is restored in finally, so a pass that throws leaves state tracking
        // as it was.
        StateReader previous = StateTracking.setReader(layoutReader);
        try {
            root.measureAndPlaceRoot(w, h);
        } finally {
            StateTracking.setReader(previous);
        }
    }

    /** Measures again if something asked for it since the last pass. */
    public void measureAndLayoutIfNeeded() {
        // This needs a size from an earlier measureAndLayout: while width and height are both 0 it
        // does nothing even when dirty, so a draw before the host's first layout skips measuring.
        if (measureDirty && (width > 0 || height > 0)) {
            measureAndLayout(width, height);
        }
    }

    /** Draws the tree on a new recording canvas and returns it; every node keeps its own calls. */
    public RecordingCanvas draw() {
        // A write to a state read while drawing goes through the same reader and so requests a new
        // measure, not only a redraw.
        measureAndLayoutIfNeeded();
        RecordingCanvas canvas = new RecordingCanvas();
        StateReader previous = StateTracking.setReader(layoutReader);
        try {
            root.draw(canvas);
        } finally {
            StateTracking.setReader(previous);
        }
        lastDraw = canvas;
        drawDirty = false;
        return canvas;
    }

    // ---- pointer input -------------------------------------------------------------------------

    private static final class PointerState {
        long position;
        long uptime;
        boolean pressed;
        List<PointerHit> hits = new ArrayList<>();
    }

    /**
     * Delivers one pointer event: {@code action} 0 down, 1 up, 2 move, 3 cancel; (x, y) in root
     * pixels; {@code pointerType} 1 touch, 2 mouse, 3 stylus, 4 eraser. Down picks the nodes under
     * the pointer; they get the following events of that pointer until up.
     */
    public void dispatchPointer(int action, long pointerId, float x, float y, long uptimeMillis, int pointerType) {
        measureAndLayoutIfNeeded();
        lastEventTime = uptimeMillis;
        long position = OffsetValues.pack(x, y);
        PointerState state = pointers.get(pointerId);
        // A down always starts fresh tracking: it replaces any earlier state for the same id and
        // hit-tests now, and that hit list then stays fixed for the whole gesture.
        if (action == 0) {
            state = new PointerState();
            state.position = position;
            state.uptime = uptimeMillis;
            state.pressed = false;
            root.hitTest(position, state.hits);
            pointers.put(pointerId, state);
        }
        // An up, move or cancel for a pointer with no recorded down is dropped.
        if (state == null) {
            return;
        }
        // Cancel notifies every hit node and forgets the pointer, and no pointer event is sent.
        if (action == 3) {
            for (PointerHit hit : state.hits) {
                hit.node.onCancelPointerInput();
            }
            pointers.remove(pointerId);
            return;
        }
        // pressed is false only for an up, and pressure is always 1f. The previous values come
        // from this pointer's last event, so on a down they carry the same position and time with
        // pressed false.
        boolean pressed = action != 1;
        PointerInputChange change = new PointerInputChange(pointerId, uptimeMillis, position, pressed, 1f, state.uptime,
                state.position, state.pressed, false, pointerType, OffsetValues.Zero);
        // Any action code other than 0, 1 and 3 is delivered as a move.
        int type = action == 0 ? PointerEvent.TYPE_PRESS : action == 1 ? PointerEvent.TYPE_RELEASE : PointerEvent.TYPE_MOVE;
        List<PointerHit> hits = state.hits;
        // The three passes run in order: pass 1 walks the hits from last to first, and passes 0
        // and 2 walk them from first to last. With hits [A, B] the nodes are called A, B, then B,
        // A, then A, B.
        for (int pass = 0; pass < 3; pass++) {
            if (pass == 1) {
                for (int i = hits.size() - 1; i >= 0; i--) {
                    deliver(hits.get(i), change, type, pass);
                }
            } else {
                for (PointerHit hit : hits) {
                    deliver(hit, change, type, pass);
                }
            }
        }
        // The previous values are updated only after all passes, so every node in every pass sees
        // the same previous position.
        state.position = position;
        state.uptime = uptimeMillis;
        state.pressed = pressed;
        // After an up the pointer is forgotten, so a later down with the same id builds a new
        // state.
        if (action == 1) {
            pointers.remove(pointerId);
        }
    }

    private static void deliver(PointerHit hit, PointerInputChange change, int type, int pass) {
        // Each node gets its own copy of the change, shifted by the node's origin in the root:
        // (100, 40) for a node at (80, 30) arrives as (20, 10). The copy's parent points back to
        // the shared change, and the node's width and height are passed packed.
        long origin = hit.originInRoot();
        PointerInputChange local = new PointerInputChange(change.id, change.uptimeMillis,
                OffsetValues.minus(change.position, origin), change.pressed, change.pressure, change.previousUptimeMillis,
                OffsetValues.minus(change.previousPosition, origin), change.previousPressed, false, change.type,
                change.scrollDelta);
        local.parent = change;
        List<PointerInputChange> changes = new ArrayList<>(1);
        changes.add(local);
        hit.node.onPointerEvent(new PointerEvent(changes, type, null), pass, IntSizes.pack(hit.width, hit.height));
    }

    /** A touch press and release at (x, y) in root pixels, 50 ms apart. */
    public void tap(float x, float y) {
        // The tap time is at least 1000 and lies 1000 ms after the last event, so a tap never
        // precedes an earlier event. Pointer id 0 is used, so the down replaces any unfinished
        // gesture on pointer 0.
        long t = Math.max(lastEventTime + 1000, 1000);
        dispatchPointer(0, 0L, x, y, t, 1);
        dispatchPointer(1, 0L, x, y, t + 50, 1);
    }

    /** Root policy: every child gets the whole area and sits at the top left. */
    static final class RootMeasurePolicy implements MeasurePolicy {
        static final RootMeasurePolicy INSTANCE = new RootMeasurePolicy();

        @Override
        public MeasureResult measure(MeasureScope scope, List measurables, long constraints) {
            List<Placeable> placeables = new ArrayList<>();
            // The size starts from the minimum constraints, grows to the largest child and is then
            // clamped. With minimum 0×0, maximum 500×800 and children of 300×100 and 200×600, the
            // root reports 300×600.
            int w = Constraints.minWidth(constraints), h = Constraints.minHeight(constraints);
            for (Object m : measurables) {
                Placeable p = ((Measurable) m).measure(constraints);
                placeables.add(p);
                w = Math.max(w, p.width);
                h = Math.max(h, p.height);
            }
            w = Constraints.constrainWidth(constraints, w);
            h = Constraints.constrainHeight(constraints, h);
            return scope.layout(w, h, null, (kotlin.jvm.functions.Function1<PlacementScope, kotlin.Unit>) placement -> {
                for (Placeable p : placeables) {
                    placement.place(p, 0, 0);
                }
                return kotlin.Unit.INSTANCE;
            });
        }
    }

    /** The focus owner of this tree: it finds the focused target among the tree's focus targets (grab2). */
    @Override
    public Object getFocusOwner() {
        // Each call builds a new yg1 around the root, so callers get a different object every
        // time.
        return new yg1(root);
    }
}
