/*
 * One package record of an object diagram. A null parentId marks a top-level package. members and
 * children start empty and are filled by the code that builds the diagram.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A package or namespace of a PlantUML object diagram: id, kind, title, enclosing package (null: top level) and member ids. */
public final class PackageEntry {
    public final String id;
    public final String kind;
    public final String title;
    public final String parentId;
    /**
     * Untyped lists, so their element types are set only by the code that fills them.
     */
    public final List members = new ArrayList();
    public final List children = new ArrayList();

    public PackageEntry(String id, String kind, String title, String parentId) {
        this.id = id;
        this.kind = kind;
        this.title = title;
        this.parentId = parentId;
    }
}
