/*
 * Forwards to View.getContentCaptureSession; callers must check for a null result before they use
 * the session.
 */
package unnamed;

import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

/** The view's content-capture session (API 29+), or null when it has none. */
public final class ContentCaptures {
    private ContentCaptures() {
    }

    public static ContentCaptureSession sessionOf(View view) {
        return view.getContentCaptureSession();
    }
}
