/*
 * Response body built from a media type string, a byte count and a y44 source; a() and f() return
 * the stored count and source, while c() parses the media type on each call.
 */
package unnamed;

public final class StreamResponseBody extends fc4 {
    public final String mediaTypeText;
    public final long byteCount;
    public final y44 bodySource;

    public StreamResponseBody(String mediaTypeText, long byteCount, y44 bodySource) {
        this.mediaTypeText = mediaTypeText;
        this.byteCount = byteCount;
        this.bodySource = bodySource;
    }

    @Override
    public final long a() {
        return this.byteCount;
    }

    @Override
    public final iw2 c() {
        String str = this.mediaTypeText;
        if (str != null) {
            h84 companion = iw2.e;
            // A string that vs2.B rejects with IllegalArgumentException yields null, the same as a
            // null string.
            try {
                return vs2.B(str);
            } catch (IllegalArgumentException ignored) {
                return null;
            }
        }
        return null;
    }

    @Override
    public final wz f() {
        return this.bodySource;
    }
}
