/*
 * Pairs a platform ContentCaptureSession with its view in final fields, so both travel together
 * and cannot change after construction.
 */
package unnamed;

import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

/** A content-capture session with the view it belongs to (ContentCaptureSessionCompat). */
public final class CaptureSession {
    public final ContentCaptureSession session;
    public final View view;

    public CaptureSession(ContentCaptureSession session, View view) {
        this.session = session;
        this.view = view;
    }
}
