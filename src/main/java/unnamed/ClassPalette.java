/*
 * Immutable value holding four packed int colours for fill, stroke, header and text. It compares
 * them field by field, hashes them by folding the fields in order with a multiplier of 31, and
 * prints each one through ColorFormat.toHex.
 */
package unnamed;

public final class ClassPalette
{
    public final int fill;

    public final int stroke;

    public final int header;

    public final int text;

    public ClassPalette(int fill, int stroke, int header, int text)
    {
        this.fill = fill;
        this.stroke = stroke;
        this.header = header;
        this.text = text;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // An object of any other type, or null, is never equal; a palette is equal only when all
        // four colours match.
        if (!(other instanceof ClassPalette)) {
            return false;
        }
        ClassPalette palette = (ClassPalette) other;
        if (this.fill != palette.fill) {
            return false;
        }
        if (this.stroke != palette.stroke) {
            return false;
        }
        if (this.header != palette.header) {
            return false;
        }
        if (this.text != palette.text) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from fill's hash times 31, folds in stroke and header through combine, then adds
        // text's hash.
        int result = Integer.hashCode(this.fill) * 31;
        result = ObjectHelpers.combine(this.stroke, result, 31);
        result = ObjectHelpers.combine(this.header, result, 31);
        int textHash = Integer.hashCode(this.text);
        result = result + textHash;
        return result;
    }

    @Override
    public final String toString() {
        String fillHex = ColorFormat.toHex(this.fill);
        String strokeHex = ColorFormat.toHex(this.stroke);
        String headerHex = ColorFormat.toHex(this.header);
        String textHex = ColorFormat.toHex(this.text);
        StringBuilder builder = StringHelpers.builderOf("MermaidClassPalette(fill=", fillHex, ", stroke=", strokeHex, ", header=");
        return ObjectHelpers.appendAll(builder, headerHex, ", text=", textHex, ")");
    }
}
