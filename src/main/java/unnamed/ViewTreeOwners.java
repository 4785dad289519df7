/*
 * Walks from a view up through each parent that is itself a view and returns the first non-null
 * tag stored under the id, or null once the chain runs out of views.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

/** Finds the owner a view tree keeps under a tag id: on the view or the nearest parent view. */
final class ViewTreeOwners {
    private ViewTreeOwners() {
    }

    static Object find(View view, int tagId) {
        View v = view;
        while (v != null) {
            Object owner = v.getTag(tagId);
            if (owner != null) return owner;
            ViewParent parent = v.getParent();
            v = parent instanceof View ? (View) parent : null;
        }
        return null;
    }
}
