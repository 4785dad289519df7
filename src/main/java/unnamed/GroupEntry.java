/*
 * Plain immutable record of one declared group; parent links groups into a tree by id, and null
 * marks a root.
 */
package unnamed;

/** A group declared in a Mermaid architecture diagram: id, icon, title text and the id of the enclosing group (null at top level). */
public final class GroupEntry {
    public final String id;
    public final String icon;
    public final String description;
    public final String parent;

    public GroupEntry(String id, String icon, String description, String parent) {
        this.id = id;
        this.icon = icon;
        this.description = description;
        this.parent = parent;
    }
}
