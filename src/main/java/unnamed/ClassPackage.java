/*
 * Names a package or namespace and keeps the ids of its classes, in list order.
 */
package unnamed;

import java.util.*;

/** A class diagram package/namespace: name and the ids of its classes. */
public class ClassPackage {
    public final String name;
    public final List entityIds;

    public ClassPackage(String name, List entityIds) {
        this.name = name;
        this.entityIds = entityIds;
    }
}
