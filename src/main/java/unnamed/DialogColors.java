/*
 * Holds the dialog colours as long values and compares them as values, so two instances with equal
 * colours match.
 */
package unnamed;

/** The colours of the app's dialogs: container, title, content (text) and the dismiss button's. */
public final class DialogColors {
    public final long containerColor;
    public final long titleColor;
    public final long contentColor;
    public final long dismissColor;

    public DialogColors(long containerColor, long titleColor, long contentColor, long dismissColor) {
        this.containerColor = containerColor;
        this.titleColor = titleColor;
        this.contentColor = contentColor;
        this.dismissColor = dismissColor;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof DialogColors)) {
            return false;
        }
        DialogColors o = (DialogColors) other;
        // All four colours must be equal. Any object that is not a DialogColors, including null,
        // is not equal.
        return o.containerColor == containerColor && o.titleColor == titleColor && o.contentColor == contentColor
                && o.dismissColor == dismissColor;
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal instances hash alike.
        return java.util.Objects.hash(containerColor, titleColor, contentColor, dismissColor);
    }
}
