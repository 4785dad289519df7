/*
 * Carries the context needed to open an image for region decoding.
 */
package unnamed;

import android.content.Context;

/** What a region decoder is asked to be made for: the context to open the image with. */
public final class ScanRequest {
    public final Context context;

    public ScanRequest(Context context) {
        this.context = context;
    }
}
