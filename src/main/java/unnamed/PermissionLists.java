/*
 * collect copies its arguments into a new ArrayList that callers may grow or shrink freely; with
 * no arguments the list is empty.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Lists of permissions. */
public final class PermissionLists {
    private PermissionLists() {
    }

    public static List<PermissionSpec> collect(PermissionSpec... permissions) {
        return new ArrayList<>(Arrays.asList(permissions));
    }
}
