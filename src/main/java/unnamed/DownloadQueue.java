/*
 * Hands out connection plans for one call, taking deferred plans first, and tells whether a retry
 * can still yield a plan.
 */
package unnamed;

import java.util.ArrayDeque;

/**
 * Plans connections for one call (OkHttp's RoutePlanner): poll() gives the next plan, a deferred
 * one (pending, tried first) before a new one; retry(failed) tells whether another plan is left.
 * Subclasses make the new plans from their routes.
 */
public abstract class DownloadQueue {
    public final CallState state;
    /**
     * Plans put back for later. poll drains them from the head before any new plan is made.
     */
    public final ArrayDeque<RoutePlan> pending = new ArrayDeque<>();

    protected DownloadQueue(CallState state) {
        this.state = state;
    }

    /** A new plan from the routes not tried yet. */
    protected abstract RoutePlan nextPlan();

    /** Whether the routes still hold a plan (after failed, when not null). */
    protected abstract boolean hasMoreRoutes(okhttp3.Connection failed);

    public RoutePlan poll() {
        RoutePlan deferred = pending.pollFirst();
        // pollFirst returns null on an empty deque, and that null is the signal to build a fresh
        // plan from the routes.
        return deferred != null ? deferred : nextPlan();
    }

    public boolean retry(okhttp3.Connection failed) {
        // A waiting deferred plan is enough on its own to allow a retry. The routes are consulted
        // only when no deferred plans remain.
        return !pending.isEmpty() || hasMoreRoutes(failed);
    }
}
