/*
 * Test helpers that drive MainActivity's Compose screen under Robolectric. Every read or action
 * goes through screen(), which first runs the main looper's pending work and then settles the
 * compose container, so each call both advances the app and sees its latest state. The finders
 * walk the shown tree depth-first and return the first match. The touch helpers build MotionEvents
 * and dispatch them to the container view. await() polls across the backend's threads. signedIn()
 * must run before start() so the new activity finds the stored consent and session, and finish()
 * must follow every start(), since STARTED and the navigator's back stack are static and outlive a
 * test.
 */
package com.gz91.ai;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import com.gz91.ai.server.LocalServer;
import com.tencent.mmkv.MMKV;

import java.util.function.BooleanSupplier;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import unnamed.AppComponent;
import unnamed.ComposeContainerView;
import unnamed.FnCalls;
import unnamed.HostActivity;
import unnamed.LayoutTreeNode;
import unnamed.LoginInfo;
import unnamed.PointerInputElement;
import unnamed.RecordAction;
import unnamed.SemanticsAction;
import unnamed.SemanticsKeys;
import unnamed.TextFieldElement;
import unnamed.ShownNode;

/** Drives MainActivity's screen in the tests: reads it, presses its controls, swipes it, waits for the backend. */
public final class AppDriver {
    /**
     * No instances: every helper is static, and the only state kept here is STARTED.
     */
    private AppDriver() {
    }

    /** The device's network reaches the internet, as the host's would. */
    public static void online() {
        // Only the active network gets the internet capability, so connectivity checks made
        // against the active network see the device as online.
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        Shadows.shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        Shadows.shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
    }

    /**
     * Idling before settle runs posted main-thread work (state updates, navigation) first, so the
     * returned view describes the current state rather than the state one step behind.
     */
    public static ComposeContainerView screen(Activity activity) {
        ShadowLooper.idleMainLooper();
        ComposeContainerView view = ComposeContainerView.find(activity.getWindow().getDecorView());
        view.settle();
        return view;
    }

    /**
     * Used both as an assertion's subject and as its failure message, so a failing check prints
     * what was on screen.
     */
    static String shown(Activity activity) {
        return screen(activity).describe();
    }

    public static void press(Activity activity, String text) {
        // The screen description in the message is built before the press, so a failure shows the
        // screen as it was when no control matched.
        assertTrue("no control shows " + text + " in\n" + shown(activity), screen(activity).press(text));
        // The idle lets the click's posted effects run before the caller reads again.
        ShadowLooper.idleMainLooper();
    }

    /** Presses the control whose own text is exactly text (press() takes the first text containing it). */
    static void pressExact(Activity activity, String text) {
        ComposeContainerView view = screen(activity);
        // The search starts with no click handler, because no clickable ancestor has been seen
        // yet.
        Object click = findExact(view.getRootNode(), text, null);
        assertTrue("no control shows exactly " + text + " in\n" + shown(activity), click != null);
        // The found handler is invoked directly rather than through a touch, so position and
        // hit-testing play no part; settle and idle then apply its effects.
        FnCalls.call(click);
        view.settle();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Depth-first search in which click carries the nearest handler on the path from the root, and
     * a node's own handler replaces it. A text node without a handler is therefore pressed through
     * its closest clickable ancestor. A node whose texts contain text exactly but that has no
     * handler on its path is not a match, and the search continues into its children. Anything
     * that is not a ShownNode ends its branch.
     */
    private static Object findExact(Object node, String text, Object click) {
        if (!(node instanceof ShownNode)) return null;
        ShownNode n = (ShownNode) node;
        Object nearest = n.shownClick() != null ? n.shownClick() : click;
        if (n.shownTexts().contains(text) && nearest != null) return nearest;
        for (Object child : n.shownChildren()) {
            Object found = findExact(child, text, nearest);
            if (found != null) return found;
        }
        return null;
    }

    /** Taps outside the dialog shown: its dismiss request, as the system hands it on. */
    public static void dismissDialog(Activity activity) {
        SemanticsAction dismiss = findDismiss((LayoutTreeNode) screen(activity).getRootNode());
        assertTrue("no dialog in\n" + shown(activity), dismiss != null);
        // Calling the dismiss action directly has the same effect as a tap outside the dialog;
        // screen() then applies the change.
        FnCalls.call(dismiss.action);
        screen(activity);
    }

    /**
     * Pre-order search: the root is checked first, then each child subtree in order. Only a
     * DISMISS entry that is a SemanticsAction counts; an entry of another type is skipped and the
     * search continues.
     */
    private static SemanticsAction findDismiss(LayoutTreeNode node) {
        Object action = node.getSemantics().get(SemanticsKeys.DISMISS);
        if (action instanceof SemanticsAction) return (SemanticsAction) action;
        for (LayoutTreeNode child : node.getChildren()) {
            SemanticsAction found = findDismiss(child);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * A finger drawn down (or up) the middle of the screen, from 30 % to 70 % of its height (the
     * reverse going up), in ten moves; in the chat, down brings older messages into view.
     */
    public static void swipe(Activity activity, boolean down) {
        ComposeContainerView view = screen(activity);
        // Example: a view 600 by 1000 gives x = 300, and going down runs from y = 300 to y = 700;
        // going up swaps the two ends.
        float x = view.getWidth() / 2f, from = view.getHeight() * (down ? 0.3f : 0.7f), to = view.getHeight() * (down ? 0.7f : 0.3f);
        // All events share the down time t, and event i is stamped t + 10·i ms, so the whole
        // gesture spans 110 ms.
        long t = android.os.SystemClock.uptimeMillis();
        // Twelve events: i = 0 is the down at from, i = 1 to 10 are moves that reach to at i = 10
        // (at i = 5, y = 300 + 400·5/10 = 500), and i = 11 is the up, kept at to by Math.min(i,
        // 10).
        for (int i = 0; i <= 11; i++) {
            int action = i == 0 ? android.view.MotionEvent.ACTION_DOWN : i == 11 ? android.view.MotionEvent.ACTION_UP
                    : android.view.MotionEvent.ACTION_MOVE;
            android.view.MotionEvent event = android.view.MotionEvent.obtain(t, t + 10 * i, action, x, from + (to - from) * Math.min(i, 10) / 10f, 0);
            view.dispatchTouchEvent(event);
            // The event goes back to the pool once it has been dispatched, so it must not be used
            // after this call.
            event.recycle();
        }
        // Settling after the gesture applies the scroll and anything the scroll triggered.
        screen(activity);
    }

    /** The node the voice bar's hold-to-talk gesture listens on, or null. */
    static LayoutTreeNode holdArea(Object node) {
        // A node is the hold area when one of its modifier elements is a pointer-input element
        // whose block is a RecordAction. Otherwise its shown children are searched in order, and
        // the first hit wins. A node that is not a ShownNode has no children searched.
        if (node instanceof LayoutTreeNode) {
            for (Object e : ((LayoutTreeNode) node).modifier.elements()) {
                if (e instanceof PointerInputElement && ((PointerInputElement) e).block instanceof RecordAction) {
                    return (LayoutTreeNode) node;
                }
            }
        }
        if (node instanceof ShownNode) {
            for (Object child : ((ShownNode) node).shownChildren()) {
                LayoutTreeNode found = holdArea(child);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A finger down or up at the middle of node, at time (ms) as the screen gets it. */
    static void touch(ComposeContainerView screen, LayoutTreeNode node, int action, long time) {
        // Example: x = 100 and y = 40 pack as 100·2^32 + 40; at >> 32 gives 100 and (int) at gives
        // 40, so the finger lands at the node's centre.
        long at = node.positionInRoot(); // an IntOffset: x in the high 32 bits, y in the low
        // The down time is always 0 and the event time is the caller's, so a hold's length is the
        // gap between the times the caller passes for down and up.
        android.view.MotionEvent event = android.view.MotionEvent.obtain(0L, time, action, (int) (at >> 32) + node.width / 2f,
                (int) at + node.height / 2f, 0);
        screen.dispatchTouchEvent(event);
        event.recycle();
        // Idling after dispatch runs whatever the gesture posted before the next touch.
        ShadowLooper.idleMainLooper();
    }

    /** Types text into the index-th text field on the screen (in tree order), as the keyboard would. */
    static void type(Activity activity, int index, String text) {
        // index is zero-based in tree order, so 0 is the first field on the screen.
        java.util.List<TextFieldElement> fields = fields(screen(activity).getRootNode());
        // An out-of-range index fails the test with the current screen in the message.
        assertTrue("no text field " + index + " in\n" + shown(activity), index < fields.size());
        // The text is set on the field's element directly, not through key events; screen() then
        // recomposes with the new text.
        fields.get(index).setText(text);
        screen(activity);
    }

    /** The text fields under root, in tree order. */
    public static java.util.List<TextFieldElement> fields(Object root) {
        java.util.List<TextFieldElement> fields = new java.util.ArrayList<>();
        collectFields(root, fields);
        return fields;
    }

    /**
     * Pre-order traversal: a node's own fields are added before its children's, which gives tree
     * order; nodes that are not ShownNodes add no descendants.
     */
    private static void collectFields(Object node, java.util.List<TextFieldElement> out) {
        if (node instanceof LayoutTreeNode) {
            for (Object e : ((LayoutTreeNode) node).modifier.elements()) {
                if (e instanceof TextFieldElement) out.add((TextFieldElement) e);
            }
        }
        if (node instanceof ShownNode) {
            for (Object child : ((ShownNode) node).shownChildren()) collectFields(child, out);
        }
    }

    /** The WebView a page shows (the interop view of a layout node), or null. */
    static android.webkit.WebView webView(Object node) {
        // The first layout node in pre-order whose interop view is a WebView wins; other interop
        // views are passed over.
        if (node instanceof LayoutTreeNode && ((LayoutTreeNode) node).interopView instanceof android.webkit.WebView) {
            return (android.webkit.WebView) ((LayoutTreeNode) node).interopView;
        }
        if (node instanceof ShownNode) {
            for (Object child : ((ShownNode) node).shownChildren()) {
                android.webkit.WebView found = webView(child);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Grants permission as installing grants an install-time permission: only when the app's
     * manifest asks for it.
     */
    static void grantDeclared(String permission) throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // requestedPermissions is null when the manifest declares no permissions, hence the null
        // check. An undeclared permission stays ungranted, as it would after an install.
        String[] asked = app.getPackageManager().getPackageInfo(app.getPackageName(),
                android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions;
        if (asked != null && java.util.Arrays.asList(asked).contains(permission)) {
            org.robolectric.Shadows.shadowOf(app).grantPermissions(permission);
        }
    }

    /** Runs the main looper until done holds (the backend answers on other threads); false after 10 s. */
    static boolean await(Activity activity, BooleanSupplier done) throws InterruptedException {
        // 400 rounds with a 25 ms sleep come to about 10 s. Each round calls screen() first, so
        // work posted by the backend's answer runs and the UI settles before done is checked. A
        // condition that is already true returns before any sleep.
        for (int i = 0; i < 400; i++) {
            screen(activity);
            if (done.getAsBoolean()) return true;
            Thread.sleep(25);
        }
        return false;
    }

    static boolean awaitShown(Activity activity, String text) throws InterruptedException {
        // A substring test on the whole description, so text may sit inside a longer shown string.
        return await(activity, () -> shown(activity).contains(text));
    }

    /** The view model of type that the activity's (or a page's) store holds. */
    @SuppressWarnings("unchecked")
    static <T> T model(HostActivity activity, Class<T> type) {
        // The first view model in key order that is an instance of type is returned, so a subclass
        // also matches.
        for (String key : activity.getViewModelStore().keys()) {
            Object vm = activity.getViewModelStore().get(key);
            if (type.isInstance(vm)) return (T) vm;
        }
        // Throws instead of returning null, so a caller never receives null.
        throw new AssertionError("no " + type.getSimpleName() + " in the activity's store");
    }

    static AppComponent component() {
        // The cast assumes the test process runs the app's own Application class; with any other
        // class the cast fails.
        return (AppComponent) ((Application) RuntimeEnvironment.getApplication()).generatedComponent();
    }

    /**
     * A user of the server with the consent given and the session kept, as a past sign-in leaves
     * them; then MainActivity starts (signed in, on the chat). Returns the user id.
     */
    static String signedIn(LocalServer server, String phone) throws InterruptedException {
        // The server makes the user and its password first. The consent flag and the session are
        // then stored before start(), so the activity finds both at start and skips the consent
        // and login pages.
        String userId = server.createUser(phone);
        LoginInfo info = new LoginInfo(userId, server.password(userId));
        MMKV.defaultMMKV().encode("privacy_agree", true);
        // runBlocking waits for the suspending saveAuthInfo call, passing it the continuation, so
        // the session is stored by the time this returns.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> component().authSessionManager().saveAuthInfo(info, continuation));
        return userId;
    }

    /**
     * Static, so it outlives a single test; finish() is what empties it.
     */
    private static final java.util.List<org.robolectric.android.controller.ActivityController<MainActivity>> STARTED =
            new java.util.ArrayList<>();

    static MainActivity start() {
        org.robolectric.android.controller.ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class).setup();
        // Recorded so that finish() can destroy every activity a test started.
        STARTED.add(controller);
        return controller.get();
    }

    /**
     * Ends what a test started, as the process ending would: the activities are destroyed (their
     * compositions go) and the process's back stack is emptied.
     */
    static void finish() {
        // Each activity goes through pause, stop and destroy in that order, the order the
        // lifecycle requires.
        for (org.robolectric.android.controller.ActivityController<MainActivity> c : STARTED) {
            c.pause().stop().destroy();
        }
        STARTED.clear();
        // Idling lets the work posted by the destroy callbacks run before the back stack is reset.
        ShadowLooper.idleMainLooper();
        // Navigator.backStack is static; without this reset the next test's activity would open on
        // this test's pages.
        unnamed.Navigator.backStack.setValue(java.util.Collections.emptyList());
    }
}
