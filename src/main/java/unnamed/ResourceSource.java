/*
 * Immutable holder: the constructor sets the three public final fields, and nothing in the class
 * changes them afterwards.
 */
package unnamed;

/** An image source read from an Android resource (Coil's ResourceMetadata): its package, id and density. */
public final class ResourceSource extends SourceMetadata {
    public final String packageName;
    public final int resId;
    public final int density;

    public ResourceSource(String packageName, int resId, int density) {
        this.packageName = packageName;
        this.resId = resId;
        this.density = density;
    }
}
