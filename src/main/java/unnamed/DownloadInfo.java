/*
 * Holds one download's record, serving both as the in-memory model and as a database row. The
 * public fields and setters change as the download runs, and toContentValues turns the persisted
 * fields into a row. getTargetFilePath resolves the file to write, and copy rebinds a record to a
 * concrete file path.
 */
package unnamed;

import android.content.ContentValues;

/**
 * A file download (FileDownloader's model): id, url, target path (pathAsDirectory when path is a
 * directory and filename the file in it), status, bytes so far and total, error message, etag and
 * number of connections; toContentValues() is its row in the "filedownloader" table. A connection
 * of a download reads the byte range start..end (end -1: to the end), without a Range header when
 * noRange, and with a HEAD request when headOnly.
 */
public class DownloadInfo {
    public int id;
    public String url;
    public String path;
    public boolean pathAsDirectory;
    public String filename;
    public byte status;
    public long sofar;
    public long total;
    public String errMsg;
    public String etag;
    public int connectionCount;
    public long start;
    /**
     * -1 marks the range as open-ended, so a fresh record reads from start to the end of the
     * resource.
     */
    public long end = -1;
    public boolean noRange;
    public boolean headOnly;

    public DownloadInfo() {
    }

    public void setStatus(byte status) {
        this.status = status;
    }

    public void setSofar(long sofar) {
        this.sofar = sofar;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    /** The file the download writes: path, or filename inside path when path is a directory. */
    public String getTargetFilePath() {
        // All three conditions must hold. For example, path "/dl", filename "a.apk" and
        // pathAsDirectory give "/dl/a.apk" where the separator is "/". A missing filename falls
        // back to path alone.
        if (pathAsDirectory && path != null && filename != null) {
            return path + java.io.File.separator + filename;
        }
        return path;
    }

    /**
     * Only the persisted fields go into the row. start, end, noRange and headOnly live only in
     * memory and are not part of this row.
     */
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put("_id", id);
        values.put("url", url);
        values.put("path", path);
        values.put("status", status);
        values.put("sofar", sofar);
        values.put("total", total);
        values.put("errMsg", errMsg);
        values.put("etag", etag);
        values.put("connectionCount", connectionCount);
        values.put("pathAsDirectory", pathAsDirectory);
        // The filename column is written only for a directory target that has a filename;
        // otherwise the key is left out of the values entirely.
        if (pathAsDirectory && filename != null) {
            values.put("filename", filename);
        }
        return values;
    }

    /** A copy of info whose file is at path (a finished download's file). */
    public static DownloadInfo copy(DownloadInfo info, String path) {
        DownloadInfo c = new DownloadInfo();
        c.id = info.id;
        c.url = info.url;
        c.path = path;
        // The copy always points at a plain file, so its getTargetFilePath returns path unchanged
        // even when info targeted a directory.
        c.pathAsDirectory = false;
        c.filename = info.filename;
        c.status = info.status;
        c.sofar = info.sofar;
        c.total = info.total;
        c.errMsg = info.errMsg;
        c.etag = info.etag;
        c.connectionCount = info.connectionCount;
        c.start = info.start;
        c.end = info.end;
        c.noRange = info.noRange;
        c.headOnly = info.headOnly;
        return c;
    }

    @Override
    public String toString() {
        return "DownloadInfo(id=" + id + ", url=" + url + ", path=" + path + ", status=" + status + ", sofar=" + sofar
                + ", total=" + total + ")";
    }
}
