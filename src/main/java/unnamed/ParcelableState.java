/*
 * Base Parcelable saved state holding a parent superState, with the EMPTY_STATE instance standing
 * for an absent parent.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class ParcelableState implements Parcelable {
    public static final ParcelableEmpty EMPTY_STATE = new ParcelableEmpty();

    public static final Parcelable.Creator<ParcelableState> CREATOR = new StateCreator(1);
    public final Parcelable superState;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i10) {
        parcel.writeParcelable(this.superState, i10);
    }

    public ParcelableState(Parcelable parcelable) {
        // A null argument is logged and then rejected, since throw null raises
        // NullPointerException; passing EMPTY_STATE stores null instead.
        if (parcelable == null) {
            Logger3.error("superState must not be null");
            throw null;
        }
        this.superState = parcelable == EMPTY_STATE ? null : parcelable;
    }

    public ParcelableState() {
        this.superState = null;
    }

    public ParcelableState(Parcel parcel, ClassLoader classLoader) {
        Parcelable parcelable = parcel.readParcelable(classLoader);
        // A null read from the parcel is stored as EMPTY_STATE, so this path never leaves
        // superState null.
        this.superState = parcelable == null ? EMPTY_STATE : parcelable;
    }
}
