/*
 * Builds a Payload in steps: setLinkUri and setExtras fill the optional parts, and build produces
 * the Payload with its clip, source, flags, link and extras.
 */
package unnamed;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

/**
 * androidx ContentInfoCompat.Builder: content handed to a view (a clip, where it came from, flags,
 * link URI and extras); build() makes the Payload. ApiClipBuilder and LegacyClipBuilder are its two
 * forms (API 31+ and older).
 */
public interface ClipBuilder {
    /** Content came from the input method (ContentInfoCompat.SOURCE_INPUT_METHOD). */
    int SOURCE_INPUT_METHOD = 2;

    void setLinkUri(Uri linkUri);

    void setExtras(Bundle extras);

    Payload build();

    /** ContentInfoCompat: the content to receive. */
    final class Payload {
        public final ClipData clip;
        public final int source;
        public final int flags;
        public final Uri linkUri;
        public final Bundle extras;

        public Payload(ClipData clip, int source, int flags, Uri linkUri, Bundle extras) {
            // A null clip fails here with NullPointerException, so every Payload holds a clip.
            clip.getClass();
            this.clip = clip;
            this.source = source;
            this.flags = flags;
            this.linkUri = linkUri;
            this.extras = extras;
        }

        @Override
        public String toString() {
            // Prints only the clip's description. linkUri appears only when set, and extras appear
            // only as the marker hasExtras, never their contents.
            return "ContentInfoCompat{clip=" + clip.getDescription() + ", source=" + source + ", flags=" + flags
                    + (linkUri != null ? ", linkUri=" + linkUri : "") + (extras != null ? ", hasExtras" : "") + "}";
        }
    }
}
