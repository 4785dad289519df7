/*
 * Parcelable creator that always yields the shared ParcelableState.EMPTY_STATE, after reading one
 * nested parcelable from the parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creators by kind. 1: ParcelableState's (AbsSavedState.CREATOR): only the empty state
 * can be read back at this level, so a parcel must hold no super state.
 */
public final class StateCreator implements Parcelable.ClassLoaderCreator<ParcelableState> {
    public final int kind;

    public StateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public ParcelableState createFromParcel(Parcel source, ClassLoader loader) {
        // A non-null super state cannot be represented by the empty state, so reading one is
        // rejected with IllegalStateException.
        if (source.readParcelable(loader) != null) {
            throw new IllegalStateException("superState must be null");
        }
        return ParcelableState.EMPTY_STATE;
    }

    @Override
    public ParcelableState createFromParcel(Parcel source) {
        // With a null loader, readParcelable uses the default class loader for the nested object.
        return createFromParcel(source, null);
    }

    @Override
    public ParcelableState[] newArray(int size) {
        return new ParcelableState[size];
    }
}
