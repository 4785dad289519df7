/*
 * Names one runtime permission and answers grant questions against the running device.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * A runtime permission the app asks for: its Android name and what to call it to the user
 * (title, e.g. "麦克风"), and the Android version it exists from (older versions grant it).
 */
public final class PermissionSpec {
    public final String name;
    public final String title;
    public final int minSdk;

    public PermissionSpec(String name, String title, int minSdk) {
        this.name = name;
        this.title = title;
        this.minSdk = minSdk;
    }

    public boolean isGranted(Context context) {
        // Below minSdk no check is made at all: with minSdk 33 on SDK 31 this returns true.
        return android.os.Build.VERSION.SDK_INT < minSdk
                || context.checkSelfPermission(name) == PackageManager.PERMISSION_GRANTED;
    }

    /** True when the user refused it for good (not granted, and the system would no longer ask). */
    public boolean isPermanentlyDenied(Activity activity) {
        // The system also declines a rationale for a permission that was never asked, so before
        // the first request this reports true as well.
        return !isGranted(activity) && !activity.shouldShowRequestPermissionRationale(name);
    }

    @Override
    public boolean equals(Object other) {
        // Only name counts for equality, so specs with different titles or SDK levels but the same
        // name are equal and hash alike.
        return other instanceof PermissionSpec && ((PermissionSpec) other).name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
