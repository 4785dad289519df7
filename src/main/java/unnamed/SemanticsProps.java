/*
 * Wraps two property names as keys, so lookups in string-keyed semantics maps find the entries
 * stored under those names.
 */
package unnamed;

/** Semantics property keys (Compose's SemanticsProperties) the scroll-capture search reads. */
public final class SemanticsProps {
    public static final SemanticsKey hidden = new SemanticsKey("InvisibleToUser");
    public static final SemanticsKey verticalScrollRange = new SemanticsKey("VerticalScrollAxisRange");

    private SemanticsProps() {
    }
}
