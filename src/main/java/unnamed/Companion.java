/*
 * Delegates to ViewTreeOwners.find with the lifecycle owner's tag id; the private constructor
 * keeps the class static-only.
 */
package unnamed;

import android.view.View;

import com.gz91.ai.R;

/** The view tree's lifecycle owner (ViewTreeLifecycleOwner). */
public final class Companion {
    private Companion() {
    }

    /** The lifecycle owner set on view or its nearest parent, or null. */
    public static Object get(View view) {
        return ViewTreeOwners.find(view, R.id.view_tree_lifecycle_owner);
    }
}
