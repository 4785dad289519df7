/*
 * Immutable record of one declared group; parentId links it into a tree by id, and null marks a
 * top-level group.
 */
package unnamed;

/** An ArchiMate group as declared: id, name and the enclosing group's id (null at top level). */
public final class GroupSpec {
    public final String id;
    public final String name;
    public final String parentId;

    public GroupSpec(String id, String name, String parentId) {
        this.id = id;
        this.name = name;
        this.parentId = parentId;
    }
}
