/*
 * A mutable accumulator for one block: fields keeps insertion order, and putting a key again
 * overwrites its value but keeps its first position.
 */
package unnamed;

/** The Mermaid requirement or element block being read (between its '{' and '}'): its kind, name and "key: value" fields so far. */
public class RequirementState {
    public String kind;
    public String name;
    public final java.util.LinkedHashMap<String, String> fields = new java.util.LinkedHashMap<>();

    public RequirementState() {
    }

    public RequirementState(String kind, String name) {
        this.kind = kind;
        this.name = name;
    }
}
