/*
 * An immutable value. kind and text must be non-null, because equals and hashCode call methods on
 * them; color may be null and is compared with Objects.
 */
package unnamed;

/** A node icon given in a diagram's style hints: kind "icon" or "emoji", the icon text, and an optional colour. */
public final class IconSpec {
    public final String kind;
    public final String text;
    public final ColorValue2 color;

    public IconSpec(String kind, String text, ColorValue2 color) {
        this.kind = kind;
        this.text = text;
        this.color = color;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof IconSpec)) return false;
        IconSpec o = (IconSpec) other;
        return kind.equals(o.kind) && text.equals(o.text) && java.util.Objects.equals(color, o.color);
    }

    @Override
    public int hashCode() {
        // Combines kind, text and color with a 31 multiplier; a null color contributes 0.
        return (kind.hashCode() * 31 + text.hashCode()) * 31 + java.util.Objects.hashCode(color);
    }

    @Override
    public String toString() {
        return "IconSpec(kind=" + kind + ", text=" + text + ", color=" + color + ")";
    }
}
