/*
 * Declares what every permission type must report; subclasses supply the values and the parcel
 * writing, while this base fixes describeContents and toString.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * A permission the app can ask for (a runtime-permission library's permission type): its name, a
 * title to show, the lowest SDK level it exists on (below it counts as granted), its kind (1 a
 * runtime permission), whether it is granted, whether the system would no longer show a rationale,
 * and the settings screens that may grant it, most specific first. Parcelable so a request can
 * travel in an Intent.
 */
public abstract class Permission implements Parcelable {
    public abstract String getPermission();

    public abstract String getTitle();

    public abstract int getSdkLevel();

    public abstract int getKind();

    public abstract boolean isGranted(Context context);

    public abstract boolean shouldShowRationale(Activity activity);

    public abstract ArrayList getSettingsIntents(Context context);

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Prints just the Android permission name, so lists of permissions log as their names.
     */
    @Override
    public String toString() {
        return getPermission();
    }
}
