/*
 * Lists three callbacks DownloadRecordStore uses: openDriver returns an SqlConnection for a file
 * name, and the two start methods launch activities, the second with a request code for the
 * result.
 */
package unnamed;

import android.content.Intent;

/**
 * What DownloadRecordStore opens or starts for others: a database connection by file name (Room's
 * SQLiteDriver.open, kind 13) and activities (an Activity as starter, for the permission and
 * settings requests).
 */
public interface StoreLifecycle {
    SqlConnection openDriver(String fileName);

    void startActivity(Intent intent);

    void startActivityForResult(Intent intent, int requestCode);
}
