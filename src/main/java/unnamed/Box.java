/*
 * Immutable value for one drawn rectangle: an id, four integer edge coordinates, a label, an
 * optional fill colour, a shape kind with an optional shape tag, and rounded and handwritten
 * flags. Equality, hashing and the text form each cover every field, so two boxes built from the
 * same values behave the same as map keys or set members.
 */
package unnamed;

public final class Box {
    public final String id;
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;
    public final String label;
    public final ColorValue fill;
    public final ElementKind shape;
    public final String shapeTag;
    public final boolean rounded;
    public final boolean handwritten;

    /**
     * Nothing is checked here, but equals and hashCode call methods on id, label and shape, so
     * those three must be non-null; fill and shapeTag may be null.
     */
    public Box(String id, int left, int top, int right, int bottom, String label, ColorValue fill, ElementKind shape, String shapeTag, boolean rounded, boolean handwritten) {
        this.id = id;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.label = label;
        this.fill = fill;
        this.shape = shape;
        this.shapeTag = shapeTag;
        this.rounded = rounded;
        this.handwritten = handwritten;
    }

    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Box) {
                Box box = (Box) other;
                // Fields are compared in declaration order, and the two nullable ones, fill and
                // shapeTag, go through q42.o instead of equals.
                if (id.equals(box.id) && left == box.left && top == box.top && right == box.right && bottom == box.bottom
                        && label.equals(box.label) && q42.o(fill, box.fill) && shape.equals(box.shape)
                        && q42.o(shapeTag, box.shapeTag) && rounded == box.rounded && handwritten == box.handwritten) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Folds the fields in the same order as equals with multiplier 31, so equal boxes hash
        // alike; fill adds its raw int, and a null fill or shapeTag adds 0.
        int result = this.id.hashCode() * 31;
        result = HashOutlines.hashInt(left, result, 31);
        result = HashOutlines.hashInt(this.top, result, 31);
        result = HashOutlines.hashInt(this.right, result, 31);
        int withLabel = HashTextOutlines.hashString(HashOutlines.hashInt(bottom, result, 31), 31, label);
        ColorValue colorValue = this.fill;
        int withFill = (withLabel + (colorValue == null ? 0 : Integer.hashCode(colorValue.raw))) * 31;
        int withShape = (shape.hashCode() + withFill) * 31;
        String str = this.shapeTag;
        int withRounded = HashTextOutlines.hashBoolean((withShape + (str != null ? str.hashCode() : 0)) * 31, 31, rounded);
        return Boolean.hashCode(handwritten) + withRounded;
    }

    public final String toString() {
        // The id is shown through NodeId.describe; the other fields use their own text form, and a
        // null fill or shapeTag prints as null.
        StringBuilder m = new StringBuilder("Box(id=").append(NodeId.describe(this.id));
        m.append(", left=");
        m.append(this.left);
        m.append(", top=");
        m.append(this.top);
        m.append(", right=");
        m.append(this.right);
        m.append(", bottom=");
        m.append(this.bottom);
        m.append(", label=");
        m.append(this.label);
        m.append(", fill=");
        m.append(this.fill);
        m.append(", shape=");
        m.append(this.shape);
        m.append(", shapeTag=");
        m.append(this.shapeTag);
        m.append(", rounded=");
        m.append(this.rounded);
        m.append(", handwritten=");
        m.append(this.handwritten);
        m.append(")");
        return m.toString();
    }
}
