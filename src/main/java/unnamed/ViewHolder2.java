/*
 * Immutable holder of one Android View reference; it does nothing else.
 */
package unnamed;

import android.view.View;

/** Holds the view an input connection or input method manager is made for. */
public final class ViewHolder2 {
    public final View view;

    public ViewHolder2(View view) {
        this.view = view;
    }
}
