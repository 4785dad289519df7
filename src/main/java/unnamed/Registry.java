/*
 * Renders each diagram at most once per key and caches the result. request answers a known outcome
 * at once; otherwise it registers the listener and starts a render only if none is running. The
 * background task renders, records the key in outputs or failed, then removes and notifies every
 * waiting listener. All four collections are guarded by the instance lock, while rendering and the
 * listener calls happen outside it.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * The diagrams of RenderTask's blocks ({@link CollectionUtils#launchTask}): each diagram
 * ({@link DiagramContent}, by its key) is laid out once, on a dispatcher, and its output kept here;
 * a diagram the engine cannot draw is remembered as failed. Listeners hear the outcome as a
 * {@link RenderState} (Diagram or Fallback) on the main thread.
 */
public final class Registry {
    private final Map<Long, DiagramOutput> outputs = new HashMap<>();
    private final Set<Long> failed = new HashSet<>();
    private final Set<Long> running = new HashSet<>();
    private final Map<Long, Set<kotlin.jvm.functions.Function1<Object, Object>>> listeners = new HashMap<>();

    /** The drawing of the diagram with this key, or null while it is not rendered. */
    public synchronized DiagramOutput output(long key) {
        return outputs.get(key);
    }

    /** The outcome so far: Diagram, Fallback, or Pending (not rendered yet). */
    public synchronized RenderState stateOf(long key) {
        return outputs.containsKey(key) ? RenderState.Diagram : failed.contains(key) ? RenderState.Fallback : RenderState.Pending;
    }

    /**
     * Renders content on dispatcher (a kotlinx CoroutineDispatcher; null = Dispatchers.Default)
     * unless it is rendered or being rendered; listener gets the outcome on the main thread (at
     * once, posted, when it is known already). {@link #forget} drops the listener.
     */
    public void request(DiagramContent content, Object dispatcher, kotlin.jvm.functions.Function1<Object, Object> listener) {
        long key = content.key;
        // A handler on the main looper, so every listener call arrives on the main thread.
        Handler main = new Handler(Looper.getMainLooper());
        synchronized (this) {
            RenderState known = stateOf(key);
            if (known != RenderState.Pending) {
                // The call is posted rather than made directly, so the listener runs later even
                // when request is already on the main thread.
                main.post(() -> listener.invoke(known));
                return;
            }
            listeners.computeIfAbsent(key, k -> new HashSet<>()).add(listener);
            // A second request for a key that is already rendering only adds its listener;
            // running.add returns false and no new render starts.
            if (!running.add(key)) {
                return;
            }
        }
        CoroutineDispatcher d = dispatcher instanceof CoroutineDispatcher ? (CoroutineDispatcher) dispatcher : Dispatchers.getDefault();
        d.dispatch(EmptyCoroutineContext.INSTANCE, () -> {
            DiagramOutput out = null;
            try {
                out = DiagramEngine.render(content, null, null);
                // Output that has errors and no commands counts as a failure, just like an
                // exception.
                if (out.hasErrors() && out.commands.isEmpty()) {
                    out = null;
                }
            } catch (RuntimeException e) {
                Logging.logger.error("Registry", "diagram render failed: " + e);
            }
            Set<kotlin.jvm.functions.Function1<Object, Object>> waiting;
            RenderState state = out != null ? RenderState.Diagram : RenderState.Fallback;
            synchronized (this) {
                running.remove(key);
                if (out != null) {
                    outputs.put(key, out);
                } else {
                    failed.add(key);
                }
                // Once this runs, stateOf reports Diagram or Fallback for the key, so later
                // requests are answered at once and a failed key is never rendered again.
                waiting = listeners.remove(key);
            }
            if (waiting != null) {
                for (kotlin.jvm.functions.Function1<Object, Object> l : waiting) {
                    main.post(() -> l.invoke(state));
                }
            }
        });
    }

    /** Drops listener (its block left the composition); a render under way still completes. */
    public synchronized void forget(long key, kotlin.jvm.functions.Function1<Object, Object> listener) {
        Set<kotlin.jvm.functions.Function1<Object, Object>> set = listeners.get(key);
        if (set != null) {
            set.remove(listener);
        }
    }
}
