/*
 * Wraps a single Uri that identifies content to read.
 */
package unnamed;

import android.net.Uri;

/** Where some content comes from: a content or file URI the app reads through the ContentResolver. */
public class DataSource {
    public final Uri uri;

    public DataSource(Uri uri) {
        this.uri = uri;
    }

    @Override
    public String toString() {
        // Uses the runtime class's simple name, so a subclass prints its own name before the Uri.
        return getClass().getSimpleName() + "(" + uri + ")";
    }
}
