/*
 * Gives layer code a context and lets it add or remove the child views that back layers.
 */
package unnamed;

import android.content.Context;
import android.view.View;

/** The view group that holds the views of view-backed layers ({@link LayerContainer}). */
public interface LayerParent {
    Context getContext();

    void addView(View child);

    void removeView(View child);
}
