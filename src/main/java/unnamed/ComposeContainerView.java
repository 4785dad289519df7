/*
 * Hosts a composition inside an Android ViewGroup. setContent stores the content, and a Composer
 * is built over the owner's root node once the view is both attached and has content; it is
 * disposed on detach. Android measure, layout and draw calls are forwarded to the LayoutOwner, and
 * the owner's own layout and redraw requests come back through post. Touch events are translated
 * into numeric action and tool codes for the owner. The reading helpers call settle first, so
 * recompositions and measuring have run, then walk the ShownNode tree depth-first; press and
 * pressAfter run a node's click and settle again.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * The Android view that hosts a composition (Compose's ComposeView): setContent gives it the root
 * composable lambda, and the composition starts when the view is attached to a window and is
 * disposed when it is detached. Its layout nodes live in a compose-ui LayoutOwner, measured and
 * "drawn" (draw calls recorded) when the view lays out and draws; touches go to the owner.
 *
 * <p>To read what shows: {@link #texts()}, {@link #describe()}, and {@link #press(String)} to
 * click the control that shows a text ({@link #pressAfter(String)}: the first control after it).
 */
public class ComposeContainerView extends ViewGroup implements HostView, OwnerView {
    /**
     * Owns the root layout node; the composition applies its changes to that root through a
     * LayoutNodeApplier.
     */
    private final LayoutOwner owner;
    /** The graphics context of this view (made when first asked). */
    private RecomposerHolder graphicsContext;
    /**
     * settle drains this recomposer's pending work, and new compositions are registered with it.
     */
    private final Recomposer recomposer = Recomposer.main();
    /** The pointer icon service hover nodes use (LocalPointerIconService). */
    private final PointerIconServiceImpl pointerIconService = new PointerIconServiceImpl(this);
    /**
     * Read only by platformLocals, i.e. when a composition is created, so changing it later
     * affects only the next composition.
     */
    private Object parentContext;
    private Object content;
    /**
     * Non-null only between createComposition and the next detach.
     */
    private Composer composition;

    public ComposeContainerView(Context context) {
        this(context, null);
    }

    public ComposeContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A ViewGroup skips onDraw by default; without this, owner.draw would never run.
        setWillNotDraw(false);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        Configuration configuration = context.getResources().getConfiguration();
        // Density takes both the display density and the user's font scale.
        owner = new LayoutOwner(new DensityValues(metrics.density, configuration.fontScale),
                recomposer.effectContext());
        owner.hostView = this;
        // The owner's requests are posted rather than run at once, so they run later on the view's
        // queue instead of inside whatever the owner is doing.
        owner.onRequestLayout = this::onOwnerRequestsLayout;
        owner.onInvalidate = this::onOwnerInvalidates;
    }

    @Override
    public LayerFactory getGraphicsContext() {
        // Created lazily on first request and then kept for the life of the view.
        if (graphicsContext == null) {
            graphicsContext = new RecomposerHolder(this);
        }
        return graphicsContext;
    }

    /**
     * The composition this view's content belongs under (locals it sees): a CompositionLocalMap,
     * a Composer (its current locals), or null for none (the platform locals only).
     */
    public void setParentCompositionContext(Object parent) {
        this.parentContext = parent;
    }

    /**
     * Sets the root composable: a lambda called with (composer, changed), or a ComposableContent
     * (run with no scope).
     */
    public void setContent(Object content) {
        if (content instanceof ComposableContent) {
            ComposableContent root = (ComposableContent) content;
            // The wrapper ignores no flags: it passes changed through and uses a null scope.
            content = (kotlin.jvm.functions.Function2<Object, Object, Object>) (c, changed) -> root.content(null, c, (Integer) changed);
        }
        this.content = content;
        // With a live composition, the content is swapped in place. If the view is attached, a
        // composition is created now. Otherwise the content waits for onAttachedToWindow.
        if (composition != null) {
            composition.setContent(content);
        } else if (isAttachedToWindow()) {
            createComposition();
        }
    }

    public boolean hasComposition() {
        return composition != null;
    }

    /** The composition (null until the view is attached with content). */
    public Composer getComposition() {
        return composition;
    }

    public LayoutOwner getOwner() {
        return owner;
    }

    /** The root layout node. */
    public Object getRootNode() {
        return owner.root;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Attaching without content creates nothing; a later setContent creates the composition.
        if (composition == null && content != null) {
            createComposition();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (composition != null) {
            composition.dispose();
            // Cleared so that a reattach builds a fresh composition from the stored content.
            composition = null;
        }
    }

    private void createComposition() {
        composition = new Composer(new LayoutNodeApplier(owner.root), owner.root, recomposer, platformLocals());
        composition.setContent(content);
        // The new nodes need a measure pass and a draw, so both are requested.
        requestLayout();
        invalidate();
    }

    /** The locals the platform gives every composable: context, view, owners, density ... */
    private CompositionLocalMap platformLocals() {
        CompositionLocalMap base;
        // A locals map is used as given, a Composer contributes its current locals, and anything
        // else, including null, starts from EMPTY.
        if (parentContext instanceof CompositionLocalMap) {
            base = (CompositionLocalMap) parentContext;
        } else if (parentContext instanceof Composer) {
            base = ((Composer) parentContext).currentCompositionLocalMap();
        } else {
            base = CompositionLocalMap.EMPTY;
        }
        Configuration configuration = getResources().getConfiguration();
        // Only an RTL configuration gives Rtl; every other value gives Ltr.
        LayoutDirection direction = configuration.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL
                ? LayoutDirection.Rtl : LayoutDirection.Ltr;
        return base.plus(new Object[] {
            CompositionLocals.LocalContext.provides(getContext()),
            CompositionLocals.LocalConfiguration.provides(configuration),
            CompositionLocals.LocalView.provides(this),
            CompositionLocals.LocalLifecycleOwner.provides(Companion.get(this)),
            CompositionLocals.LocalSavedStateRegistryOwner.provides(SavedStateTreeUtil.get(this)),
            CompositionLocals.LocalViewModelStoreOwner.provides(ViewTreeUtil.get(this)),
            CompositionLocals.LocalDensity.provides(owner.density),
            CompositionLocals.LocalLayoutDirection.provides(direction),
            CompositionLocals.LocalPointerIconService.provides(pointerIconService),
            ai0.i.provides(new vg1(this)),
        });
    }

    private void onOwnerRequestsLayout() {
        post(this::requestLayout);
    }

    private void onOwnerInvalidates() {
        post(this::invalidate);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both axes are measured against their maximum size before the view picks its own size.
        int w = maxSize(widthMeasureSpec);
        int h = maxSize(heightMeasureSpec);
        owner.measureAndLayout(w, h);
        // EXACTLY takes the spec's size; AT_MOST and UNSPECIFIED take the root's size capped by
        // the bound. Example: AT_MOST 1080 with a root 400 wide gives 400.
        int measuredW = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(widthMeasureSpec) : Math.min(w, owner.root.width);
        int measuredH = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : Math.min(h, owner.root.height);
        setMeasuredDimension(measuredW, measuredH);
    }

    private static int maxSize(int spec) {
        // An UNSPECIFIED spec carries no usable size, so a large finite bound is used instead.
        return MeasureSpec.getMode(spec) == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE / 2 : MeasureSpec.getSize(spec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Measures again only when the bounds moved or the owner marked itself dirty, and uses the
        // real laid-out size r - l by b - t.
        if (changed || owner.measureDirty) {
            owner.measureAndLayout(r - l, b - t);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        owner.draw();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action;
        // Maps to the owner's codes: 0 down, 1 up, 2 move, 3 cancel. Other actions, such as hover,
        // return false and are not consumed.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                action = 0;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                action = 1;
                break;
            case MotionEvent.ACTION_MOVE:
                action = 2;
                break;
            case MotionEvent.ACTION_CANCEL:
                action = 3;
                break;
            default:
                return false;
        }
        // A move carries every pointer, so all indices are sent; down, up and cancel send only the
        // pointer at the action index. Example: POINTER_DOWN at index 1 dispatches pointer 1
        // alone.
        int first = action == 2 ? 0 : event.getActionIndex();
        int last = action == 2 ? event.getPointerCount() - 1 : first;
        for (int index = first; index <= last; index++) {
            int toolType = event.getToolType(index);
            // Tool codes are mouse 2, stylus 3 and eraser 4; a finger or an unknown tool is 1.
            int type = toolType == MotionEvent.TOOL_TYPE_MOUSE ? 2
                    : toolType == MotionEvent.TOOL_TYPE_STYLUS ? 3
                    : toolType == MotionEvent.TOOL_TYPE_ERASER ? 4 : 1;
            owner.dispatchPointer(action, event.getPointerId(index), event.getX(index), event.getY(index),
                    event.getEventTime(), type);
        }
        return true;
    }

    // ---------------------------------------------------------------- reading what shows

    /** The first ComposeContainerView in view's tree (view itself included), or null. */
    public static ComposeContainerView find(View view) {
        // Pre-order depth-first search; the first match in child order wins.
        if (view instanceof ComposeContainerView) return (ComposeContainerView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ComposeContainerView found = find(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Runs what waits: recompositions, then measuring (what a frame would do). */
    public void settle() {
        // Recomposition runs before measuring so the layout pass sees the nodes it produced.
        recomposer.runPending();
        owner.measureAndLayoutIfNeeded();
    }

    /** Every text shown, in tree order. */
    public List<String> texts() {
        settle();
        ArrayList<String> out = new ArrayList<>();
        collectTexts(owner.root, out);
        return out;
    }

    private static void collectTexts(Object node, List<String> out) {
        // A node that is not a ShownNode is skipped together with its whole subtree.
        if (!(node instanceof ShownNode)) return;
        ShownNode n = (ShownNode) node;
        out.addAll(n.shownTexts());
        for (Object c : n.shownChildren()) collectTexts(c, out);
    }

    /**
     * One line per node that shows texts or descriptions or is a control: its texts in quotes,
     * descriptions in parentheses, controls marked [control] (a switch or checkbox [control on] or
     * [control off]); indented by depth.
     */
    public String describe() {
        settle();
        StringBuilder sb = new StringBuilder();
        describe(owner.root, 0, sb);
        return sb.toString();
    }

    private static void describe(Object node, int depth, StringBuilder sb) {
        if (!(node instanceof ShownNode)) return;
        ShownNode n = (ShownNode) node;
        List<String> texts = n.shownTexts();
        List<String> descriptions = n.shownDescriptions();
        boolean control = n.shownClick() != null;
        int childDepth = depth;
        // Only nodes with texts, descriptions or a click are printed; a silent node passes its own
        // depth to its children, so they are not indented further.
        if (!texts.isEmpty() || !descriptions.isEmpty() || control) {
            StringBuilder line = new StringBuilder();
            for (int i = 0; i < depth; i++) line.append("  ");
            for (String t : texts) line.append('"').append(t).append("\" ");
            for (String d : descriptions) line.append('(').append(d).append(") ");
            // Only a LayoutTreeNode can carry a toggle state; for any other node state stays null
            // and the line shows a plain [control].
            Object state = n instanceof LayoutTreeNode ? ((LayoutTreeNode) n).getSemantics().get(SemanticsKeys.TOGGLEABLE_STATE) : null;
            // Any non-null state other than vf5.On prints as off.
            if (control) line.append(state == null ? "[control]" : state == vf5.On ? "[control on]" : "[control off]");
            sb.append(stripEnd(line)).append('\n');
            childDepth = depth + 1;
        }
        for (Object c : n.shownChildren()) describe(c, childDepth, sb);
    }

    private static String stripEnd(StringBuilder s) {
        // Removes the trailing space that each quoted or parenthesised item leaves.
        int end = s.length();
        while (end > 0 && s.charAt(end - 1) == ' ') end--;
        return s.substring(0, end);
    }

    /**
     * Clicks the control showing text: the node whose own texts or descriptions contain it (the
     * first in tree order), or its nearest ancestor with a click. Then runs the recompositions the
     * click caused. False when no such control shows.
     */
    public boolean press(String text) {
        return press(text, 1);
    }

    /** Clicks the n-th (from 1, in tree order) of the controls showing text, as {@link #press(String)}. */
    public boolean press(String text, int n) {
        settle();
        ArrayList<ShownNode> controls = new ArrayList<>();
        findControls(owner.root, text, new ArrayList<>(), controls);
        // An out-of-range n clicks nothing and returns false, though the tree has already been
        // settled.
        if (n < 1 || n > controls.size()) return false;
        FnCalls.call(controls.get(n - 1).shownClick());
        settle();
        return true;
    }

    private static void findControls(Object node, String text, List<ShownNode> path, List<ShownNode> controls) {
        if (!(node instanceof ShownNode)) return;
        ShownNode n = (ShownNode) node;
        // path is the stack of ancestors, including this node, used to find the nearest click
        // above a match.
        path.add(n);
        boolean shows = shows(n, text);
        ShownNode control = null;
        // The search runs from the matching node itself upward, so a clickable match is its own
        // control.
        for (int i = path.size() - 1; shows && control == null && i >= 0; i--) {
            if (path.get(i).shownClick() != null) control = path.get(i);
        }
        // Once a node matches and has a control, its subtree is not searched. contains stops a
        // shared ancestor being counted twice; for example, a button with two children that both
        // show "OK" is added once.
        if (control != null) {
            if (!controls.contains(control)) controls.add(control);
        } else {
            // A node that matches but has no clickable ancestor is treated like a non-match, and
            // its children are still searched.
            for (Object c : n.shownChildren()) findControls(c, text, path, controls);
        }
        // Popped on the way out so path always mirrors the current recursion depth.
        path.remove(path.size() - 1);
    }

    /**
     * Clicks the first control printed after the first node showing text, in {@link #describe()}'s
     * order (that node's children, then the nodes after it): a control with no text of its own,
     * such as a row's switch. Then runs the recompositions the click caused. False when no node
     * shows text or no control follows it.
     */
    public boolean pressAfter(String text) {
        settle();
        // The one-element array is a flag shared across the whole recursion, set once the matching
        // node has been seen.
        ShownNode control = controlAfter(owner.root, text, new boolean[1]);
        if (control == null) return false;
        FnCalls.call(control.shownClick());
        settle();
        return true;
    }

    private static ShownNode controlAfter(Object node, String text, boolean[] seen) {
        if (!(node instanceof ShownNode)) return null;
        ShownNode n = (ShownNode) node;
        // This check comes before the flag is set, so the matching node's own click is never
        // chosen; only later nodes qualify, its children first.
        if (seen[0] && n.shownClick() != null) return n;
        if (!seen[0]) seen[0] = shows(n, text);
        for (Object c : n.shownChildren()) {
            ShownNode control = controlAfter(c, text, seen);
            if (control != null) return control;
        }
        return null;
    }

    /** Whether the node's own texts or descriptions contain text. */
    private static boolean shows(ShownNode n, String text) {
        for (String t : n.shownTexts()) {
            // Matching is a case-sensitive substring test, and null entries are skipped.
            if (t != null && t.contains(text)) return true;
        }
        for (String d : n.shownDescriptions()) {
            if (d != null && d.contains(text)) return true;
        }
        return false;
    }
}
