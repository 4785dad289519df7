/*
 * A platform fragment that makes one permission request and then removes itself. onResume acts
 * only while state.enabled is set and clears the flag first, so later resumes do nothing. The
 * permission list and request code are read from the arguments bundle. Both result callbacks just
 * call finish, and every path with nothing to ask also calls finish, so the fragment does not stay
 * attached once an answer or a dead end is reached.
 */
package unnamed;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * The invisible fragment that asks for permissions (a platform Fragment). When it resumes with its
 * state enabled it asks once: mode 1 opens the first permission's settings screen for a result,
 * any other mode requests the runtime permissions. When the answer comes it removes itself; the
 * caller then reads whether the permissions are granted.
 */
public abstract class FrameworkDialog extends Fragment {
    public final int mode;
    private final DialogLauncher.RequestState state = new DialogLauncher.RequestState();

    protected FrameworkDialog(int mode) {
        this.mode = mode;
    }

    public DialogLauncher.RequestState state() {
        return state;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!state.enabled) {
            return;
        }
        // The flag is cleared before asking, so the resume that follows the system dialog or
        // settings screen does not ask a second time.
        state.enabled = false;
        Bundle arguments = getArguments();
        List permissions = arguments == null ? null : arguments.getParcelableArrayList(DialogLauncher.REQUEST_PERMISSIONS);
        // The request code is 0 when there is no arguments bundle.
        int requestCode = arguments == null ? 0 : arguments.getInt(DialogLauncher.REQUEST_CODE);
        // With no arguments or no permissions there is nothing to ask, so the fragment simply
        // removes itself.
        if (permissions == null || permissions.isEmpty()) {
            finish();
            return;
        }
        if (mode == 1) {
            // Only the first permission's settings intents are consulted, and only the first
            // intent is started; other permissions play no part in this mode.
            ArrayList intents = ((Permission) permissions.get(0)).getSettingsIntents(getActivity());
            if (intents == null || intents.isEmpty()) {
                finish();
                return;
            }
            startActivityForResult((Intent) intents.get(0), requestCode);
        } else {
            // The names keep the order of the permission list, so grant results line up with it.
            String[] names = new String[permissions.size()];
            for (int i = 0; i < names.length; i++) {
                names[i] = ((Permission) permissions.get(i)).getPermission();
            }
            requestPermissions(names, requestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        finish();
    }

    /** Removes this fragment from its activity. */
    public void finish() {
        // When no manager is attached there is nothing to remove; commitAllowingStateLoss lets the
        // removal go through even after the activity has saved its state.
        if (getFragmentManager() != null) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
