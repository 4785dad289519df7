/*
 * Static holder for one process-wide list of permission names; the class cannot be instantiated.
 */
package unnamed;

import java.util.ArrayList;

/**
 * The names of the permissions the app has asked the system for so far; a permission's "never ask
 * again" state (PermissionItem.shouldShowRationale) only counts once it has been asked for.
 */
public final class NameCollector {
    public static final ArrayList pendingNames = new ArrayList();

    private NameCollector() {
    }
}
