/*
 * Adds a permission-request fragment through the platform's fragment machinery. A subclass
 * implements launch for its own kind of fragment manager. buildArguments packs the request code
 * and the permissions into the Bundle the fragment reads back under the two keys below. The
 * activity and host fields are public and mutable, and are set after construction, before launch
 * runs.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds the invisible fragment that asks for permissions (the permission library's fragment
 * factory): activity is the asking activity, host its fragment manager (framework or support).
 * launch(permissions, displayMode, callbackHolder) adds one; buildArguments gives its arguments.
 */
public abstract class DialogLauncher {
    /** Arguments key of the request code. */
    public static final String REQUEST_CODE = "request_code";
    /** Arguments key of the permissions (Parcelable Permission list). */
    public static final String REQUEST_PERMISSIONS = "request_permissions";

    /** What a permission fragment is told before it is added: whether to ask when it resumes, and for whom. */
    public static final class RequestState {
        /**
         * Both fields are mutable and start out false and null until the launcher fills them in.
         */
        public boolean enabled;
        public MultiHolder holder;
    }

    /**
     * Set once here. Subclasses can read it to tell their launcher kinds apart.
     */
    public final int launcherKind;
    public Activity activity;
    public Object host;

    public DialogLauncher(int launcherKind) {
        this.launcherKind = launcherKind;
    }

    public abstract void launch(List permissions, int displayMode, MultiHolder holder);

    public static Bundle buildArguments(int requestCode, List permissions) {
        Bundle arguments = new Bundle();
        arguments.putInt(REQUEST_CODE, requestCode);
        // Copies the permissions into a new ArrayList, as putParcelableArrayList requires. Later
        // changes to the caller's list do not reach the Bundle.
        arguments.putParcelableArrayList(REQUEST_PERMISSIONS, new ArrayList(permissions));
        return arguments;
    }
}
