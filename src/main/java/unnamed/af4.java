/*
 * Adds a d94 key and its own copy of kind to a ComponentElement built from kind and label. Each
 * reference therefore carries its key, and its kind can be read directly.
 */
package unnamed;

/** A two-part inline reference embedded in render-model text (from a ze4: kind/target), a ComponentElement of its kind. */
public class af4 extends ComponentElement {
    public final d94 key;
    public final String kind;

    public af4(d94 key, String kind, String label) {
        super(kind, label);
        this.key = key;
        this.kind = kind;
    }
}
