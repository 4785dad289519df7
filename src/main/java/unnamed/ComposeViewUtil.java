/*
 * Installs Compose content as an activity's screen. It reuses the Compose container already first
 * in the window's content frame, or builds a new one. For a new one it registers the activity as
 * the decor view's lifecycle, view-model-store and saved-state owner where none is set, then makes
 * the container the content view.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.gz91.ai.R;

public abstract class ComposeViewUtil {
    
    public static final ViewGroup.LayoutParams WRAP_CONTENT_PARAMS = new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT);

    // Helper method to set Compose content properly
    public static void setComposeContent(HostActivity activity, ComposableContent content) {
        // Only the first child of the content frame is checked, so a Compose container at any
        // other index is not reused, and setContentView replaces the whole content with a new one.
        ViewGroup rootViewGroup = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        View existingView = rootViewGroup.getChildAt(0);

        ComposeContainerView composeView = (existingView instanceof ComposeContainerView) ? (ComposeContainerView) existingView : null;

        if (composeView != null) {
            composeView.setParentCompositionContext(null);
            composeView.setContent(content);
        } else {
            ComposeContainerView newComposeView = new ComposeContainerView(activity);
            newComposeView.setParentCompositionContext(null);
            newComposeView.setContent(content);

            View decorView = activity.getWindow().getDecorView();

            // Register the activity as the view tree owners where none are set
            if (Companion.get(decorView) == null) decorView.setTag(R.id.view_tree_lifecycle_owner, activity);
            if (ViewTreeUtil.get(decorView) == null) decorView.setTag(R.id.view_tree_view_model_store_owner, activity);
            if (SavedStateTreeUtil.get(decorView) == null) decorView.setTag(R.id.view_tree_saved_state_registry_owner, activity);

            activity.setContentView(newComposeView, WRAP_CONTENT_PARAMS);
        }
    }
    
}
