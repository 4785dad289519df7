/*
 * Read-only view of a named node with indexed children, strings and child lists, a type and a
 * name-to-index lookup. By default its annotations are v71.a and the node is neither dynamic nor
 * virtual.
 */
package unnamed;

import java.util.List;

public interface TreeNode2 {

    default List getAnnotations() {
        return v71.a;
    }

    TreeNode2 getChild(int index);

    List getChildren(int index);

    String getName();

    String getString(int index);

    FlagUtils getType();

    int indexOfName(String name);

    default boolean isDynamic() {
        return false;
    }

    default boolean isVirtual() {
        return false;
    }

    /** Whether this describes an inline (value) class: the same as isVirtual. */
    default boolean qualifies() {
        return isVirtual();
    }

    boolean hasChildAt(int index);

    int size();
}
