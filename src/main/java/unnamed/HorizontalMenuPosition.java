/*
 * Computes the horizontal coordinate for a menu placed against an anchor from two alignments and
 * an integer offset, and gives value equality over those three fields.
 */
package unnamed;

public final class HorizontalMenuPosition implements PositionProvider {
    public final Alignment menuAlignment;
    public final Alignment anchorAlignment;
    public final int offset;

    public HorizontalMenuPosition(Alignment alignment, Alignment alignment2, int i) {
        this.menuAlignment = alignment;
        this.anchorAlignment = alignment2;
        this.offset = i;
    }

    @Override
    public final int calculatePosition(AnchorBounds anchorBounds, long j, int i, LayoutDirection layoutDirection) {
        int i2 = anchorBounds.width();
        int offset = this.anchorAlignment.align(0, i2, layoutDirection);
        int align = -this.menuAlignment.align(0, i, layoutDirection);
        int i_value = this.offset;
        if (layoutDirection != LayoutDirection.Ltr) {
            i_value = -i_value;
        }
        return anchorBounds.x + offset + align + i_value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HorizontalMenuPosition)) {
            return false;
        }
        HorizontalMenuPosition other = (HorizontalMenuPosition) obj;
        return this.menuAlignment.equals(other.menuAlignment) && this.anchorAlignment.equals(other.anchorAlignment) && this.offset == other.offset;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.offset) + MathUtils.mix(this.anchorAlignment.bias, Float.hashCode(this.menuAlignment.bias) * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Horizontal(menuAlignment=");
        sb.append(this.menuAlignment);
        sb.append(", anchorAlignment=");
        sb.append(this.anchorAlignment);
        sb.append(", offset=");
        return MathUtils.appendSuffix(sb, this.offset, ')');
    }
}
