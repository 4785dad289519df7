/*
 * Parcelable item that carries an enabled flag, a level, a name and a label on top of the
 * ParcelableBase data. The Parcel constructor reads the fields in exactly the order writeToParcel
 * writes them.
 */
package unnamed;

import android.os.Parcel;

public final class ParcelableTextItem extends ParcelableBase {
    public final boolean enabled;
    public final int level;
    public final String name;
    public final String label;

    public ParcelableTextItem(Parcel parcel) {
        super(parcel, 1);

        boolean isEnabled = true;
        // Any byte other than 0 reads as true, matching the 1 or 0 written in writeToParcel.
        if (parcel.readByte() == 0) {
            isEnabled = false;
        }

        this.enabled = isEnabled;
        this.level = parcel.readInt();
        this.name = parcel.readString();
        this.label = parcel.readString();
    }

    @Override
    public void onReset() {}

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int getLevel() {
        return level;
    }

    @Override
    public byte getKind() {
        return 2;
    }

    @Override
    public void onStart() {}

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The base class writes first because the Parcel constructor reads it first; reordering
        // either side would misread every later field.
        super.writeToParcel(out, flags);

        out.writeByte((byte) (this.enabled ? 1 : 0));

        out.writeInt(this.level);

        out.writeString(this.name);

        out.writeString(this.label);
    }

    /**
     * The hasChildren argument is stored as enabled.
     */
    public ParcelableTextItem(String name, int id, int level, String label, boolean hasChildren) {
        super(id, 1);
        this.enabled = hasChildren;
        this.level = level;
        this.name = name;
        this.label = label;
    }
}
