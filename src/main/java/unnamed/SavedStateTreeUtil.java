/*
 * Looks up the saved-state registry owner stored on a view or on one of its parents, using a fixed
 * tag id.
 */
package unnamed;

import android.view.View;

import com.gz91.ai.R;

/** The view tree's saved-state registry owner (ViewTreeSavedStateRegistryOwner). */
public final class SavedStateTreeUtil {
    private SavedStateTreeUtil() {
    }

    /** The saved-state registry owner set on view or its nearest parent, or null. */
    public static Object get(View view) {
        // The search starts at view and moves up through its parents. The result is untyped, so
        // callers must cast it themselves.
        return ViewTreeOwners.find(view, R.id.view_tree_saved_state_registry_owner);
    }
}
