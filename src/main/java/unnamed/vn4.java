/*
 * Gives a serial descriptor short aliases: each default method forwards to a TreeNode2 method, and
 * j wraps the child through SerialBridge.
 */
package unnamed;

/**
 * {@link TreeNode2} (the project's SerialDescriptor) under its short names: a() is the serial
 * name, e() the kind, j(i) the descriptor of element i.
 */
public interface vn4 extends TreeNode2 {

    default String a() {
        return getName();
    }

    default r02 e() {
        return getType();
    }

    default vn4 j(int index) {
        return SerialBridge.shortView(getChild(index));
    }
}
