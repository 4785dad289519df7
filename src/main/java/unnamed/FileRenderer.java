package unnamed;

import java.util.List;

/**
 * Static helpers of several areas. For descriptors: wrap turns a list of descriptors into an
 * array, an empty one for null or empty (kotlinx compactArray).
 */
public final class FileRenderer {

    private FileRenderer() {
    }

    public static TreeNode2[] wrap(List descriptors) {
        if (descriptors == null || descriptors.isEmpty()) {
            return SerialBridge.NO_DESCRIPTORS;
        }
        return (TreeNode2[]) descriptors.toArray(new TreeNode2[0]);
    }

    /** The lock snapshot state records are changed under (compose). */
    public static final Object lock = SnapshotState.LOCK;
}
