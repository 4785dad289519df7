/*
 * Collects optional flags, link URI and extras around a fixed clip and source, then build packs
 * them all into a Payload.
 */
package unnamed;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

/** ContentInfoCompat's builder for API 31 and later: the clip and source given up front. */
public final class ApiClipBuilder implements ClipBuilder {
    private final ClipData clip;
    private final int source;
    /**
     * Defaults to 0, with linkUri and extras left null, when their setters are never called.
     */
    private int flags;
    private Uri linkUri;
    private Bundle extras;

    public ApiClipBuilder(ClipData clip, int source) {
        this.clip = clip;
        this.source = source;
    }

    public void setFlags(int flags) {
        this.flags = flags;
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
        // Each build reads the current fields, so later setter calls affect only later builds.
        return new Payload(clip, source, flags, linkUri, extras);
    }
}
