/*
 * A mutable record: name stays null until set, and the default maxSdkVersion puts no upper limit
 * on the entry.
 */
package unnamed;

/** A uses-permission element; maxSdkVersion Integer.MAX_VALUE when absent. */
public class PermissionEntry {
    public String name;
    public int maxSdkVersion = Integer.MAX_VALUE;

    public PermissionEntry() {
    }

    @Override
    public String toString() {
        return "PermissionEntry(name=" + name + ", maxSdkVersion=" + maxSdkVersion + ")";
    }
}
