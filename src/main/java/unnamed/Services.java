/*
 * Holds app-wide providers for code that has no Context at hand.
 */
package unnamed;

import android.app.ActivityThread;

/** App services looked up where no context is passed in. */
public final class Services {
    /** The font store of the running application (get() makes it; null before the app is up). */
    public static final Provider fontStore = new Provider() {
        @Override
        public Object invoke() {
            // Reads the process's current Application. Each invoke builds a new FontStore from it,
            // or returns null before the Application exists.
            android.app.Application app = ActivityThread.currentApplication();
            return app != null ? new FontStore(app) : null;
        }
    };

    private Services() {
    }
}
