/*
 * Every call wraps the platform FragmentManager in a new SupportFragmentManager; no wrapper is
 * cached.
 */
package unnamed;

import android.app.Activity;

/** An activity that hosts support fragments (a FragmentActivity): its support fragment manager. */
public abstract class FragmentHostActivity extends Activity {
    public SupportFragmentManager getSupportFragmentManager() {
        return new SupportFragmentManager(getFragmentManager());
    }
}
