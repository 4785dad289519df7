/*
 * An immutable record of one parsed boundary. parentAlias ties it to its enclosing boundary by
 * alias, so nesting is followed through aliases rather than object references.
 */
package unnamed;

import java.util.List;

/** A C4 boundary (System_Boundary(alias, "name") { ... }): its alias, name, keyword, tags and enclosing boundary's alias. */
public final class BoundaryDef {
    public final String alias;
    public final String name;
    public final String kind;
    public final List tags;
    public final String parentAlias;

    public BoundaryDef(String alias, String name, String kind, List tags, String parentAlias) {
        this.alias = alias;
        this.name = name;
        this.kind = kind;
        this.tags = tags;
        this.parentAlias = parentAlias;
    }
}
