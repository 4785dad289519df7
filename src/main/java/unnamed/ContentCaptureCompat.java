/*
 * Marks a view as important for content capture by setting the platform flag, so the system
 * includes that view in captured content.
 */
package unnamed;

import android.view.View;

/** Content capture set-up for a host view (API 30+): the view is marked important for it. */
public final class ContentCaptureCompat {
    private ContentCaptureCompat() {
    }

    public static void prepare(View view) {
        view.setImportantForContentCapture(View.IMPORTANT_FOR_CONTENT_CAPTURE_YES);
    }
}
