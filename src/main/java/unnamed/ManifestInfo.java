/*
 * A mutable record filled field by field while parsing; packageName starts as the empty string,
 * while the lists and application stay null until they are set.
 */
package unnamed;

import java.util.List;

/** What AppUtils2.parseManifest reads from a compiled AndroidManifest.xml. */
public class ManifestInfo {
    public String packageName = "";
    public List permissions;
    /** Package names listed under queries. */
    public List queries;
    public List activities;
    public List services;
    public List receivers;
    /** The application element (an AppMetaData), or null before it is seen. */
    public Object application;

    public ManifestInfo() {
    }

    @Override
    public String toString() {
        // Lists that were never set print as null.
        return "ManifestInfo(packageName=" + packageName + ", permissions=" + permissions + ", queries=" + queries
                + ", activities=" + activities + ", services=" + services + ", receivers=" + receivers
                + ", application=" + application + ")";
    }
}
