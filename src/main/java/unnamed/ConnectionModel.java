/*
 * A mutable record of one download connection that converts to ContentValues for a database row,
 * with one column per field.
 */
package unnamed;

import android.content.ContentValues;

/** One connection of a multi-connection download (FileDownloader's ConnectionModel): its byte range and position. */
public final class ConnectionModel {
    public int id;
    public int index;
    public long startOffset;
    public long currentOffset;
    public long endOffset;

    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put("id", id);
        // The field is index but the column key is connectionIndex; each key must match the
        // table's column name.
        values.put("connectionIndex", index);
        values.put("startOffset", startOffset);
        values.put("currentOffset", currentOffset);
        values.put("endOffset", endOffset);
        return values;
    }

    @Override
    public String toString() {
        // Prints all three offsets together, so a reader can compare the current position with the
        // start and end of the range.
        return "ConnectionModel[id=" + id + ", index=" + index + ", range=[" + startOffset + ", " + currentOffset + ", "
                + endOffset + ")]";
    }
}
