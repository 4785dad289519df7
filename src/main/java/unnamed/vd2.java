/*
 * Holds a link annotation's tag in b, set once at construction and never changed.
 */
package unnamed;

/** A tagged clickable link annotation (Compose's LinkAnnotation.Clickable) under its short name: b = the tag. {@link kn2} is one. */
public abstract class vd2 implements mn2 {
    public final String b;

    protected vd2(String tag) {
        this.b = tag;
    }
}
