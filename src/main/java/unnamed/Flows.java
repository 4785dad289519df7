package unnamed;

/**
 * Static helpers of several areas. For descriptors: combine is the hash of a descriptor with its
 * type parameters (kotlinx hashCodeImpl).
 */
public final class Flows {

    private Flows() {
    }

    public static int combine(TreeNode2 descriptor, TreeNode2[] typeParameters) {
        return DescriptorFormat.hash(descriptor, typeParameters);
    }
}
