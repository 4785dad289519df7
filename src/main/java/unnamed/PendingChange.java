/*
 * Bundles the autofill manager renderer, the host view and the visibility tracker into one record;
 * all three references are fixed at construction, and nothing here checks them for null.
 */
package unnamed;

import android.view.View;

/**
 * One listener of semantics changes (AutofillUpdater): the platform autofill manager (a
 * LayoutRenderer whose delegate is an android AutofillManager), the host view its notifications
 * name, and the visibility tracker.
 */
public final class PendingChange {
    public final LayoutRenderer renderer;
    public final View view;
    public final VisibilityTracker visibilityTracker;

    public PendingChange(LayoutRenderer renderer, View view, VisibilityTracker visibilityTracker) {
        this.renderer = renderer;
        this.view = view;
        this.visibilityTracker = visibilityTracker;
    }
}
