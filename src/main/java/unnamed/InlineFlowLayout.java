/*
 * Value object for the measured width and height, the optional first and last baselines, and the
 * lines of an inline flow. It has field-by-field equality, hashing and a readable toString.
 */
package unnamed;

import java.util.List;

public final class InlineFlowLayout {
    public final float widthPx;
    public final float heightPx;
    /**
     * Baselines are boxed and may be null. equals matches null only with null, and hashCode counts
     * a null baseline as 0.
     */
    public final Float firstBaselinePx;
    public final Float lastBaselinePx;
    public final List lines;

    public InlineFlowLayout(float widthPx, float heightPx, Float firstBaselinePx, Float lastBaselinePx, List lines) {
        this.widthPx = widthPx;
        this.heightPx = heightPx;
        this.firstBaselinePx = firstBaselinePx;
        this.lastBaselinePx = lastBaselinePx;
        this.lines = lines;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InlineFlowLayout)) {
            return false;
        }
        InlineFlowLayout inlineFlowLayout = (InlineFlowLayout) obj;
        // Float.compare treats NaN as equal to NaN but 0.0 and -0.0 as different. lines must be
        // non-null, or this throws NullPointerException.
        return Float.compare(this.widthPx, inlineFlowLayout.widthPx) == 0 && Float.compare(this.heightPx, inlineFlowLayout.heightPx) == 0 && RuntimeChecks.areEqual(this.firstBaselinePx, inlineFlowLayout.firstBaselinePx) && RuntimeChecks.areEqual(this.lastBaselinePx, inlineFlowLayout.lastBaselinePx) && this.lines.equals(inlineFlowLayout.lines);
    }

    @Override
    public final int hashCode() {
        int hash = Float.hashCode(this.widthPx) * 31;
        int hash2 = FloatHashHelpers.combineHash(this.heightPx, hash, 31);
        int hash3 = (hash2 + (this.firstBaselinePx == null ? 0 : this.firstBaselinePx.hashCode())) * 31;
        int hash4 = (hash3 + (this.lastBaselinePx != null ? this.lastBaselinePx.hashCode() : 0)) * 31;
        return this.lines.hashCode() + hash4;
    }

    @Override
    public final String toString() {
        // Builds text of the form InlineFlowLayout(widthPx=10.0, heightPx=4.0,
        // firstBaselinePx=null, lastBaselinePx=null, lines=…) with the list appended before the
        // closing parenthesis.
        StringBuilder sb = new StringBuilder("InlineFlowLayout(widthPx=");
        sb.append(this.widthPx);
        sb.append(", heightPx=");
        sb.append(this.heightPx);
        sb.append(", firstBaselinePx=");
        sb.append(this.firstBaselinePx);
        sb.append(", lastBaselinePx=");
        sb.append(this.lastBaselinePx);
        sb.append(", lines=");
        return DataClassHelpers.appendAndClose(sb, this.lines, ")");
    }
}
