/*
 * Holds one attachment's data for the chat screen as immutable fields, normalizing every string so
 * none is ever null and deriving whether an upload URL exists.
 */
package unnamed;

/**
 * An attachment (the first commit's CsMediaInfo fields in order) as the chat screen reads it: a the
 * original (a content uri or path), b isImage, c fileName, d fileSize, e mimeType, f base64, g url,
 * h backupPath, i uploadFinish, j hasUrl (the upload gave a URL), k json. The chat's attachment
 * model (ImageItem) extends it.
 */
public abstract class vn0 {
    public final String a;
    public final boolean b;
    public final String c;
    public final long d;
    public final String e;
    public final String f;
    public final String g;
    public final String h;
    public final boolean i;
    public final boolean j;
    public final String k;

    protected vn0(String original, boolean isImage, String fileName, long fileSize, String mimeType, String base64, String url,
            String backupPath, boolean uploadFinish, String json) {
        // Null strings become empty strings here and below, so readers can test with isEmpty
        // instead of checking for null.
        this.a = original != null ? original : "";
        this.b = isImage;
        this.c = fileName != null ? fileName : "";
        this.d = fileSize;
        this.e = mimeType != null ? mimeType : "";
        this.f = base64 != null ? base64 : "";
        this.g = url != null ? url : "";
        this.h = backupPath != null ? backupPath : "";
        this.i = uploadFinish;
        // Derived from the normalized url, so both a null url and an empty url give false.
        this.j = !this.g.isEmpty();
        this.k = json != null ? json : "";
    }
}
