/*
 * Describes a clickable link by tag, styles and listener, and forwards a click to the listener.
 * The styles are converted through mn2.stylesOf each time b() is called. Equality needs an equal
 * tag, equal styles and the very same listener instance, while the hash uses only the tag.
 */
package unnamed;

/**
 * A clickable link annotation (Compose's LinkAnnotation.Clickable) under its short name: a tag, how
 * the link looks, and the listener a click goes to (nothing happens without one).
 */
public final class kn2 extends vd2 implements ClickableLink {
    public final String tag;
    public final LinkStyles styles;
    public final LinkListener linkInteractionListener;

    public kn2(String tag, LinkStyles styles, LinkListener listener) {
        super(tag);
        this.tag = tag;
        this.styles = styles;
        this.linkInteractionListener = listener;
    }

    @Override
    public xb5 b() {
        return mn2.stylesOf(styles);
    }

    @Override
    public void click(android.content.Context context) {
        // The click goes to the listener with this link itself as the argument.
        if (linkInteractionListener != null) {
            linkInteractionListener.onClick(this);
        }
    }

    @Override
    public boolean equals(Object o) {
        // Listeners are compared by identity, so two links built with separate but equivalent
        // lambdas are unequal.
        return o instanceof kn2 && tag.equals(((kn2) o).tag) && java.util.Objects.equals(styles, ((kn2) o).styles)
                && linkInteractionListener == ((kn2) o).linkInteractionListener;
    }

    @Override
    public int hashCode() {
        // Hashing only the tag stays consistent with equals, since equal links always have equal
        // tags.
        return tag.hashCode();
    }

    @Override
    public String toString() {
        return "LinkAnnotation.Clickable(tag=" + tag + ")";
    }
}
