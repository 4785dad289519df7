/*
 * Looks up the view-model store owner by running the tag search over the view and its ancestors
 * with the app's view_tree_view_model_store_owner tag id.
 */
package unnamed;

import android.view.View;

import com.gz91.ai.R;

/** The view tree's view-model store owner (ViewTreeViewModelStoreOwner). */
public final class ViewTreeUtil {
    private ViewTreeUtil() {
    }

    /** The view-model store owner set on view or its nearest parent, or null. */
    public static Object get(View view) {
        return ViewTreeOwners.find(view, R.id.view_tree_view_model_store_owner);
    }
}
