/*
 * Holds the ClipData a drag-and-drop carries, fixed at construction.
 */
package unnamed;

import android.content.ClipData;

/** What a drag-and-drop carries (Compose's DragAndDropTransferData): the clip data. */
public final class TransferData {
    public final ClipData clipData;

    public TransferData(ClipData clipData) {
        this.clipData = clipData;
    }
}
