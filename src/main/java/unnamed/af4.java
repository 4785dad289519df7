package unnamed;

/** A two-part inline reference embedded in render-model text (from a ze4: kind/target). */
public class af4 {
    public final d94 key;
    public final String kind;
    public final String label;

    public af4(d94 key, String kind, String label) {
        this.key = key;
        this.kind = kind;
        this.label = label;
    }
}
