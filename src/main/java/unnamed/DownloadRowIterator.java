/*
 * Reads every row of the filedownloader table through one raw cursor, opened when the iterator is
 * created, and turns each row into a DownloadInfo through DownloadRecordStore.fromCursor. remove()
 * deletes nothing; it only adds the id of the last returned row to removedIds.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Iterator;

// Cursor-backed iterator for FileDownloader rows.
public final class DownloadRowIterator implements Iterator {
    public int lastId;
    public final DownloadRecordStore holder;
    public final ArrayList removedIds;
    public final Cursor cursor;

    public DownloadRowIterator(DownloadRecordStore downloadRecordStore) {
        this.holder = downloadRecordStore;
        removedIds = new ArrayList<>();
        cursor = ((SQLiteDatabase) downloadRecordStore.target).rawQuery("SELECT * FROM filedownloader", null);
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        // Each call moves the cursor forward, so calling hasNext twice without next skips a row.
        return cursor.moveToNext();
    }

    @Override // java.util.Iterator
    public final Object next() {
        DownloadInfo info = DownloadRecordStore.fromCursor(cursor);
        lastId = info.id;
        return info;
    }

    @Override // java.util.Iterator
    public final void remove() {
        Integer wrap = lastId;
        removedIds.add(wrap);
    }
}
