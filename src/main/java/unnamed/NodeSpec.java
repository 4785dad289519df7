/*
 * Holds the four text parts of one Mermaid architecture node line. The fields are only stored, and
 * type can be an empty string rather than null.
 */
package unnamed;

/** A Mermaid architecture node line split up: id, type (service, junction ...; may be empty), icon, and the rest (title, "in group"). */
public final class NodeSpec {
    public final String id;
    public final String type;
    public final String icon;
    public final String rest;

    public NodeSpec(String id, String type, String icon, String rest) {
        this.id = id;
        this.type = type;
        this.icon = icon;
        this.rest = rest;
    }
}
