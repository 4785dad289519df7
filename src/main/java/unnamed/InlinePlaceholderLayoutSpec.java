/*
 * Value object for an inline placeholder's alternate text and pixel size, with equality and
 * hashing over all three fields.
 */
package unnamed;

public final class InlinePlaceholderLayoutSpec {
    public final String alternateText;
    public final float widthPx;
    public final float heightPx;

    public InlinePlaceholderLayoutSpec(String str, float f, float f2) {
        // Null text throws NullPointerException here, so alternateText is never null and hashCode
        // can call hashCode on it directly.
        str.getClass();
        this.alternateText = str;
        this.widthPx = f;
        this.heightPx = f2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InlinePlaceholderLayoutSpec)) {
            return false;
        }
        InlinePlaceholderLayoutSpec other = (InlinePlaceholderLayoutSpec) obj;
        if (!CoroutineUtils.areEqual(this.alternateText, other.alternateText)) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and keeps 0.0 and -0.0 distinct, which matches
        // Float.hashCode in hashCode.
        if (Float.compare(this.widthPx, other.widthPx) != 0) {
            return false;
        }
        return Float.compare(this.heightPx, other.heightPx) == 0;
    }

    @Override
    public final int hashCode() {
        return FormatTemplates.mixFloatHash(this.widthPx, this.alternateText.hashCode() * 31, 31) + Float.hashCode(this.heightPx);
    }

    @Override
    public final String toString() {
        return "InlinePlaceholderLayoutSpec(alternateText=" + this.alternateText + ", widthPx=" + this.widthPx + ", heightPx=" + this.heightPx + ")";
    }
}
