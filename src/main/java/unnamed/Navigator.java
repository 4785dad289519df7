/*
 * Keeps the app's single navigation back stack in a static flow and changes it by copy-on-write.
 * Each mutator copies the current list, edits the copy and publishes it wrapped as unmodifiable,
 * so a list a collector already holds never changes under it. The mutators are synchronized on the
 * class, so two concurrent read-copy-publish steps cannot lose each other's edit. Instances exist
 * only to be injected; every stack method is static, and only isOnline needs an instance.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The app's navigation back stack: route objects (AuthRoutes.SmsLogin, CommonRoutes.About, a web
 * page, ...), the top one showing. The stack is a state flow of immutable lists, so the screen
 * host recomposes when it changes. A Navigator instance is what view models are given; the
 * stack is the app's one stack.
 */
public final class Navigator {
    /** The back stack, bottom first (an unmodifiable List). */
    public static final FlowState backStack = CoroutineUtils.mutableFlow(Collections.emptyList());

    public Navigator() {
    }

    @SuppressWarnings("unchecked")
    public static List<Object> stack() {
        // The flow stores a raw value, so this cast is unchecked; every writer in this class
        // stores a List.
        return (List<Object>) backStack.getValue();
    }

    /** Opens route on top. */
    public static synchronized void open(Object route) {
        // Works on a copy, because the published list is unmodifiable.
        List<Object> next = new ArrayList<>(stack());
        next.add(route);
        backStack.setValue(Collections.unmodifiableList(next));
    }

    /**
     * Goes back one route. The last route goes too: below it is the chat (signed in), or the
     * login start page again (signed out; leaving that is the activity's back).
     */
    public static synchronized boolean back() {
        List<Object> current = stack();
        // An empty stack returns false and publishes nothing, so collectors see no change.
        if (current.isEmpty()) {
            return false;
        }
        // Keeps everything but the last route, for example [A, B, C] becomes [A, B] and [A]
        // becomes the empty list.
        backStack.setValue(Collections.unmodifiableList(new ArrayList<>(current.subList(0, current.size() - 1))));
        return true;
    }

    /** Replaces the whole stack with route. */
    public static synchronized void reset(Object route) {
        // singletonList is already immutable, so no extra wrapping is needed.
        backStack.setValue(Collections.singletonList(route));
    }

    /** Replaces the top route with route (or opens it on an empty stack). */
    public static synchronized void replaceTop(Object route) {
        List<Object> next = new ArrayList<>(stack());
        // For example, [A, B] with route C becomes [A, C], and an empty stack becomes [C].
        if (!next.isEmpty()) {
            next.remove(next.size() - 1);
        }
        next.add(route);
        backStack.setValue(Collections.unmodifiableList(next));
    }

    /**
     * Whether the device has a network with internet access now (the active network's
     * capabilities; false before the application is set). ViewActionTask 4 hints online/offline
     * by it. (spine1)
     */
    public boolean isOnline() {
        android.content.Context context = AppUtils2.application;
        // No application context yet means offline, not an exception.
        if (context == null) {
            return false;
        }
        android.net.ConnectivityManager manager = context.getSystemService(android.net.ConnectivityManager.class);
        // Each lookup step may yield null (no service, no active network, no capabilities), and
        // any null gives false.
        android.net.Network network = manager != null ? manager.getActiveNetwork() : null;
        android.net.NetworkCapabilities caps = network != null ? manager.getNetworkCapabilities(network) : null;
        return caps != null && caps.hasCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }
}
