package unnamed;

/** Semantics property keys (Compose's SemanticsProperties) under their short names; see {@link SemanticsKeys}. */
public final class wm4 {
    private wm4() {
    }

    /** LinkTestMarker (Unit): marks a link's text for tests. */
    public static final String A = "LinkTestMarker";
}
