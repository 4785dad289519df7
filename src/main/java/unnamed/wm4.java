/*
 * Holds semantics keys for links, text input, toggle state and autofill, each created once as a
 * static constant. A is a plain string name rather than a SemanticsKey, and J takes its name from
 * SemanticsKeys.TOGGLEABLE_STATE, so the two stay in step.
 */
package unnamed;

/** Semantics property keys (Compose's SemanticsProperties) under their short names; see {@link SemanticsKeys}. */
public final class wm4 {
    private wm4() {
    }

    /** LinkTestMarker (Unit): marks a link's text for tests. */
    public static final String A = "LinkTestMarker";

    /** InputText (Layout2): the text a text field holds, as autofill reads it. */
    public static final SemanticsKey E = new SemanticsKey("InputText");

    /** ContentDataType (tb): the kind of data a node holds for autofill. */
    public static final SemanticsKey r = new SemanticsKey("ContentDataType");

    /** ToggleableState (vf5). */
    public static final SemanticsKey J = new SemanticsKey(SemanticsKeys.TOGGLEABLE_STATE);

    /** AutofillValue (AutofillInfo): the value a node offers to autofill. */
    public static final SemanticsKey s = new SemanticsKey("AutofillValue");

    /** ContentType: present while a node declares an autofill content type (its value is not read here). */
    public static final SemanticsKey q = new SemanticsKey("ContentType");
}
