/*
 * Holds one ER entity reference as an immutable pair of id and display label, with no checks on
 * either value.
 */
package unnamed;

/** An entity named in a PlantUML ER declaration: its id (alias) and its shown label. */
public final class EntityRef {
    public final String id;
    public final String label;

    public EntityRef(String id, String label) {
        this.id = id;
        this.label = label;
    }
}
