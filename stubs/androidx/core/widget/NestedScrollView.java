// Stands in for androidx.core.widget.NestedScrollView (androidx.core comes only as an AAR): a
// vertically scrolling FrameLayout; the project calls only View members on it
// (setFrameContentVelocity, through ViewCompatHelper).
package androidx.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Adds no scrolling or nested-scroll handling to FrameLayout; the library class implements both.
 */
public class NestedScrollView extends FrameLayout {
    public NestedScrollView(Context context) {
        super(context);
    }

    public NestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
