/*
 * Defines the state-diagram kinds as fixed singletons, each with a name and an ordinal. Families
 * add their own kinds, with ordinal -1, through the protected constructors. Since equals is not
 * overridden, kinds compare by identity, so a family kind that happens to be named Simple is never
 * the state constant Simple. values hands out a copy of the constant table, and shapeName turns
 * any kind into the name the renderer looks up.
 */
package unnamed;

/**
 * The kind of a diagram node. State diagrams use the constants below (ordinals: 0 Simple, 1 Start,
 * 2 End, 3 Composite, 4 Choice, 5 Fork, 6 Join, 7 History, 8 DeepHistory; the state layout
 * switches on them). Other families (activity, ...) subclass it with their own singleton kinds.
 */
public class NodeKind implements NodeShape {
    public static final NodeKind Simple = new NodeKind("Simple", 0);
    public static final NodeKind Start = new NodeKind("Start", 1);
    public static final NodeKind End = new NodeKind("End", 2);
    public static final NodeKind Composite = new NodeKind("Composite", 3);
    public static final NodeKind Choice = new NodeKind("Choice", 4);
    public static final NodeKind Fork = new NodeKind("Fork", 5);
    public static final NodeKind Join = new NodeKind("Join", 6);
    public static final NodeKind History = new NodeKind("History", 7);
    public static final NodeKind DeepHistory = new NodeKind("DeepHistory", 8);

    /** Not a diagram kind: the serial kind OBJECT (kotlinx StructureKind.OBJECT) under the name DeferredTask reads for enum entries' descriptors. */
    public static final FlagUtils LEAF = SerialKinds.OBJECT;

    /**
     * Kept private and copied by values, so callers cannot reorder or replace the table that the
     * ordinals index into.
     */
    private static final NodeKind[] STATE_KINDS = {Simple, Start, End, Composite, Choice, Fork, Join, History, DeepHistory};

    private final String name;
    private final int ordinal;

    protected NodeKind(String name, int ordinal) {
        this.name = name;
        this.ordinal = ordinal;
    }

    /** A family's own kind (not one of the state constants): ordinal -1. */
    protected NodeKind(String name) {
        this(name, -1);
    }

    public final String name() {
        return this.name;
    }

    public final int ordinal() {
        return this.ordinal;
    }

    /** The state kinds in ordinal order. */
    public static NodeKind[] values() {
        return STATE_KINDS.clone();
    }

    @Override
    public String toString() {
        return this.name;
    }

    /**
     * A kind is also the node's shape in the graph IR (the families' nodes carry their kind in the
     * shape slot: ActivityNode, the size selector FieldSelector 4): its shape name is its name in
     * lower case (a name the renderer does not know draws as a box). (diag4)
     */
    @Override
    public String shapeName() {
        // Locale.ROOT keeps the lowering the same under every default locale, e.g. DeepHistory
        // always gives deephistory.
        return this.name.toLowerCase(java.util.Locale.ROOT);
    }
}
