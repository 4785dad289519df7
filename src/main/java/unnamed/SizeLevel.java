/*
 * Immutable pair of a level name and a font provider, equal and hashed by both fields.
 */
package unnamed;

public final class SizeLevel {

    public final String name;

    public final FontProvider font;

    public SizeLevel(String name, FontProvider getFont) {
        this.name = name;
        this.font = getFont;
    }

    @Override
    public final String toString() {
        // The string labels the font field as getFont, the constructor's parameter name.
        return "SizeLevel(name=" + this.name + ", getFont=" + this.font + ")";
    }

    @Override
    public final int hashCode() {
        int hashCode = this.name.hashCode() * 31;
        return this.font.hashCode() + hashCode;
    }

    @Override
    public final boolean equals(Object obj) {
        // Both fields are dereferenced here and in hashCode, so neither may be null.
        return this == obj || ((obj instanceof SizeLevel) && this.name.equals(((SizeLevel) obj).name) && this.font.equals(((SizeLevel) obj).font));
    }
}
