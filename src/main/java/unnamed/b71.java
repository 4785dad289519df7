/*
 * Builds, on each get(), a fresh array of elementsCount object descriptors, one per entry, each
 * named by joining name and that entry's name from descriptor with a dot.
 */
package unnamed;

/**
 * Builds the element descriptors of an enum descriptor: each entry is an object descriptor named
 * "enumName.entryName" (as kotlinx EnumDescriptor does).
 */
public final class b71 implements ImageStore {
    public final int elementsCount;
    public final String name;
    public final TreeNode2 descriptor;

    public b71(int elementsCount, String name, TreeNode2 descriptor) {
        this.elementsCount = elementsCount;
        this.name = name;
        this.descriptor = descriptor;
    }

    @Override
    public Object get() {
        vn4[] result = new vn4[elementsCount];
        for (int i = 0; i < elementsCount; i++) {
            // Example: name "Color" with entry 0 named "RED" gives a descriptor named "Color.RED".
            result[i] = ControllerKt.buildDescriptor(name + "." + descriptor.getString(i), SerialKinds.OBJECT);
        }
        return result;
    }
}
