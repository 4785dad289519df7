/*
 * A value object for one admonition look: four fields set once, compared and hashed by value, and
 * printed with the colours in text form.
 */
package unnamed;

/** How an admonition kind is drawn: accent colour (bar and icon), background, title colour, and the icon glyph. */
public final class AdmonitionStyle {
    public final long accentColor;
    public final long backgroundColor;
    public final long titleColor;
    public final String icon;

    public AdmonitionStyle(long accentColor, long backgroundColor, long titleColor, String icon) {
        this.accentColor = accentColor;
        this.backgroundColor = backgroundColor;
        this.titleColor = titleColor;
        this.icon = icon;
    }

    @Override
    public boolean equals(Object other) {
        // Only another AdmonitionStyle can be equal, and the class is final, so no subclass can
        // make equality one-sided.
        if (!(other instanceof AdmonitionStyle)) {
            return false;
        }
        AdmonitionStyle s = (AdmonitionStyle) other;
        // Colours are compared as raw longs; icon goes through Objects.equals, so two null icons
        // count as equal.
        return accentColor == s.accentColor && backgroundColor == s.backgroundColor && titleColor == s.titleColor
                && java.util.Objects.equals(icon, s.icon);
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal styles hash alike.
        return java.util.Objects.hash(accentColor, backgroundColor, titleColor, icon);
    }

    @Override
    public String toString() {
        return "AdmonitionStyle(accentColor=" + Color.toText(accentColor) + ", backgroundColor=" + Color.toText(backgroundColor)
                + ", titleColor=" + Color.toText(titleColor) + ", icon=" + icon + ")";
    }
}
