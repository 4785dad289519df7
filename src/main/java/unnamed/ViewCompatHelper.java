/*
 * Wraps calls to newer platform APIs in static helpers; one result is shaped by SDK level checks
 * and one call is guarded by catching LinkageError.
 */
package unnamed;

import android.app.PictureInPictureUiState;
import android.os.Build;
import android.text.StaticLayout;
import android.view.inputmethod.EditorInfo;

import androidx.core.widget.NestedScrollView;

public abstract class ViewCompatHelper {
    public static final void disableBoundsForWidth(StaticLayout.Builder builder) {
        builder.setUseBoundsForWidth(false);
    }

    /**
     * Every branch returns a new AttributeReader(20); the SDK checks only decide which getters are
     * called first, with 31 and above calling isStashed and 35 and above also calling
     * isTransitioningToPip.
     */
    public static AttributeReader createPipState(PictureInPictureUiState state) {
        int sdk = Build.VERSION.SDK_INT;
        AttributeReader reader;
        if (sdk >= 35) {
            state.isStashed();
            state.isTransitioningToPip();
            reader = new AttributeReader(20);
        } else if (sdk >= 31) {
            state.isStashed();
            reader = new AttributeReader(20);
        } else {
            reader = new AttributeReader(20);
        }

        return reader;
    }

    public static void setFrameContentVelocitySafely(NestedScrollView view, float velocity) {
        try {
            // Only LinkageError is caught; any exception thrown by the method itself still
            // propagates.
            view.setFrameContentVelocity(velocity);
        } catch (LinkageError e) {
            // The method is missing on this platform version.
        }
    }

    public static void setStylusHandwriting(EditorInfo info, boolean enabled) {
        info.setStylusHandwritingEnabled(enabled);
    }
}
