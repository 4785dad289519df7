/*
 * Parcelable.Creator dispatched on kind. Only kind 23 is known; reading it consumes two strings
 * and then an int from the parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The Parcelable.Creator of the library's parcelable types, by kind: 23 reads a
 * {@link PermissionItem} (permission, title, sdkLevel, in writeToParcel's order).
 */
@SuppressWarnings("rawtypes")
public final class IndexedCreator implements Parcelable.Creator {
    public final int kind;

    public IndexedCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel source) {
        switch (kind) {
            case 23:
                // The reads must follow the write order exactly; reordering either side would swap
                // permission and title or misread the int.
                return new PermissionItem(source.readString(), source.readString(), source.readInt());
            default:
                throw new IllegalStateException("no parcelable of kind " + kind);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 23:
                return new PermissionItem[size];
            default:
                // Unknown kinds still get a plain Object array here, while createFromParcel throws
                // for them.
                return new Object[size];
        }
    }
}
