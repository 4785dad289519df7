package unnamed;

import java.util.Set;

/**
 * Static helpers of several areas; y is the set of a descriptor's element names (kotlinx
 * cachedSerialNames).
 */
public final class kt0 {

    private kt0() {
    }

    public static Set y(TreeNode2 descriptor) {
        return DescriptorFormat.elementNameSet(descriptor);
    }

    /** The lock map states read their record under (compose). */
    public static final Object t = SnapshotState.LOCK;

    /** Throws: the operation is not supported by this collection (compose). */
    public static void V() {
        throw new UnsupportedOperationException("Operation is not supported for this collection");
    }
}
