/*
 * Collects content-info fields by plain assignment and turns them into a Payload when build() is
 * called.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.content.ClipData;

/**
 * ContentInfoCompat's builder before API 31: its fields are filled directly. flags holds the
 * source the caller gives (the input method, 2); kind tells its users apart.
 */
public final class LegacyClipBuilder implements ClipBuilder {
    public final int kind;
    /**
     * There is no setter for clipData or flags, so callers must assign both before build().
     */
    public ClipData clipData;
    public int flags;
    public Uri linkUri;
    public Bundle extras;

    public LegacyClipBuilder(int kind) {
        this.kind = kind;
    }

    @Override
    public void setLinkUri(Uri linkUri) {
        this.linkUri = linkUri;
    }

    @Override
    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    @Override
    public Payload build() {
        // Reads the fields as they are at call time, with 0 as the third Payload argument, so
        // later changes to the builder do not affect a Payload that was already built.
        return new Payload(clipData, flags, 0, linkUri, extras);
    }
}
