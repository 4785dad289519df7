/*
 * Gathers three helpers: closeResource ends a resource according to its type, requireEntry reads a
 * graph map entry that must exist, and emitContent runs a Box's content and then ends its node
 * group.
 */
package unnamed;

import android.content.res.TypedArray;
import android.media.MediaMetadataRetriever;

import java.util.Map;
import java.util.NoSuchElementException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

/** Shared helpers of RankUtil: closing resources, required map entries, box content. */
public final class SharedOps {
    private SharedOps() {
    }

    /**
     * Closes resource the way Kotlin's use/closeFinally does: close() for an AutoCloseable, shutdown
     * (and wait) for an executor other than the common pool, recycle() for a TypedArray, release()
     * for a MediaMetadataRetriever; anything else is refused.
     */
    public static void closeResource(Object resource) throws Exception {
        // AutoCloseable is checked first, so any resource that is one is closed that way even if
        // it also matches a later type.
        if (resource instanceof AutoCloseable) {
            ((AutoCloseable) resource).close();
        } else if (resource instanceof ExecutorService) {
            ExecutorService executor = (ExecutorService) resource;
            // The common pool is never shut down, and an executor that has already terminated
            // needs nothing.
            if (executor == ForkJoinPool.commonPool() || executor.isTerminated()) {
                return;
            }
            executor.shutdown();
            boolean interrupted = false;
            boolean terminated = false;
            // Waits in one-day steps until termination; the first interrupt switches to
            // shutdownNow, later interrupts are absorbed, and the loop keeps waiting.
            while (!terminated) {
                try {
                    terminated = executor.awaitTermination(1L, TimeUnit.DAYS);
                } catch (InterruptedException e) {
                    if (!interrupted) {
                        executor.shutdownNow();
                        interrupted = true;
                    }
                }
            }
            // The interrupt is caught inside the loop, so the thread's interrupt flag is set again
            // afterwards for callers to see.
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        } else if (resource instanceof TypedArray) {
            ((TypedArray) resource).recycle();
        } else if (resource instanceof MediaMetadataRetriever) {
            ((MediaMetadataRetriever) resource).release();
        } else {
            throw ResourceErrors.unsupported();
        }
    }

    /** The value of the graph node id in map (keyed by NodeKey); a missing entry throws. */
    public static Object requireEntry(String id, Map<?, ?> map) {
        NodeKey key = new NodeKey(id);
        Object value = map.get(key);
        // get alone cannot tell a missing key from one mapped to null, but containsKey can, so a
        // present null value is returned rather than thrown on.
        if (value == null && !map.containsKey(key)) {
            throw new NoSuchElementException("Key " + id + " is missing in the map.");
        }
        return value;
    }

    /** A Box's content: content(boxScope, composer, flags), then the Box's node ends. */
    public static void emitContent(int flags, Object content, Object composer, boolean isNode) {
        // The content runs before endNodeGroup, so its output comes before the Box's node group is
        // ended.
        FnCalls.call(content, LayoutScopeImpl.BOX_SCOPE, composer, flags);
        ((Composer) composer).endNodeGroup(isNode);
    }
}
