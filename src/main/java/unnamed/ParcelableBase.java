/*
 * Base for messages sent across processes in a Parcel: id is always the first int written and
 * read, and subclasses append their own fields after it.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A download-state message that crosses processes (the file downloader's MessageSnapshot): the
 * task id travels in the parcel; subclasses add their fields after it. getKind() is the state the
 * message reports, getLevel()/getLabel() its numbers and text; onStart/onReset are told when the
 * task starts or is reset. variant tags the subclass family (1 = the plain messages).
 */
public abstract class ParcelableBase implements Parcelable {
    public final int id;
    public final int variant;

    protected ParcelableBase(int id, int variant) {
        this.id = id;
        this.variant = variant;
    }

    /**
     * Reads id as the parcel's first int, so this must run before a subclass reads its own fields;
     * variant is not in the parcel and comes from the subclass.
     */
    protected ParcelableBase(Parcel parcel, int variant) {
        this.id = parcel.readInt();
        this.variant = variant;
    }

    public abstract byte getKind();

    public abstract int getLevel();

    public abstract String getLabel();

    public abstract void onStart();

    public abstract void onReset();

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Only id is written, not variant, so the reading side must already know the subclass and
        // pass its variant back in.
        out.writeInt(id);
    }
}
