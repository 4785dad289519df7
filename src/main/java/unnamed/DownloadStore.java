/*
 * Declares the persistence a file downloader needs for download records and their connections. It
 * covers lookup, save and removal, the progress, pause, error and completion updates, and the
 * offset bookkeeping for each connection.
 */
package unnamed;

import java.util.ArrayList;

/**
 * The file downloader's record database (FileDownloader's FileDownloadDatabase): one row per
 * download (DownloadInfo, table filedownloader) and its connections (ConnectionModel, table
 * filedownloaderConnection). Statuses: 1 pending, 3 progress, 2 connected, -2 paused, -1 error,
 * 5 retry, -3 completed.
 */
public interface DownloadStore {
    DownloadInfo findModel(int id);

    void save(DownloadInfo model);

    boolean remove(int id);

    void removeById(int id);

    void clear();

    ArrayList findConnections(int id);

    void insertConnection(ConnectionModel connection);

    /**
     * Identifies one connection row by download id and connection index, which matches the
     * connection table's composite key.
     */
    void updateConnectionOffset(int id, int index, long currentOffset);

    void updateConnectionCount(int id, int count);

    void deleteConnections(int id);

    /** The server answered: etag, bytes so far, total and connection count. */
    void updateProgressInfo(int id, String etag, long sofar, long total, int connectionCount);

    void updateProgress(int id, long sofar);

    void markPaused(int id, long sofar);

    void markError(int id, long sofar, Throwable error);

    void markFailed(int id, Exception error);

    /**
     * Unlike the other methods, this one takes the download id last, after the total, etag and
     * filename.
     */
    void markCompletedInfo(long total, String etag, String filename, int id);
}
