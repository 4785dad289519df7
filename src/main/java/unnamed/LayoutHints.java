/*
 * Immutable holder for three layout settings, with field-by-field equality and hashing, and a copy
 * helper whose bit mask chooses which old values are kept.
 */
package unnamed;

public final class LayoutHints {
    public final Float bigOpHeightHint;

    public final Float maxLineWidth;

    public final boolean lineBreakingEnabled;

    public LayoutHints(Float bigOpHeightHint, Float maxLineWidth, boolean lineBreakingEnabled) {
        this.bigOpHeightHint = bigOpHeightHint;
        this.maxLineWidth = maxLineWidth;
        this.lineBreakingEnabled = lineBreakingEnabled;
    }

    public static LayoutHints copy(LayoutHints layoutHints, Float bigOpHeightHint, int i) {
        // Bit 1 set keeps the old hint, clear takes the argument; bit 4 set keeps the old flag,
        // clear forces false; maxLineWidth is always carried over. With i = 5 the copy equals the
        // original; with i = 0 it takes the new hint and disables line breaking.
        Float bigOpHeightHint2 = (i & 1) != 0 ? layoutHints.bigOpHeightHint : bigOpHeightHint;
        Float maxLineWidth = layoutHints.maxLineWidth;
        boolean lineBreakingEnabled = (i & 4) != 0 ? layoutHints.lineBreakingEnabled : false;
        return new LayoutHints(bigOpHeightHint2, maxLineWidth, lineBreakingEnabled);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof LayoutHints)) return false;
        LayoutHints layoutHints = (LayoutHints) obj;
        if (!CoroutineUtils.coerceInFloat(this.bigOpHeightHint, layoutHints.bigOpHeightHint)) return false;
        if (!CoroutineUtils.coerceInFloat(this.maxLineWidth, layoutHints.maxLineWidth)) return false;
        return this.lineBreakingEnabled == layoutHints.lineBreakingEnabled;
    }

    @Override
    public final int hashCode() {
        Float f = this.bigOpHeightHint;
        // Null fields hash as 0; the result is (h(bigOpHeightHint) * 31 + h(maxLineWidth)) * 31 +
        // the flag's hash.
        int hashCode = (f == null ? 0 : f.hashCode()) * 31;
        Float f2 = this.maxLineWidth;
        return Boolean.hashCode(this.lineBreakingEnabled) + ((hashCode + (f2 != null ? f2.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        return "LayoutHints(bigOpHeightHint=" + this.bigOpHeightHint + ", maxLineWidth=" + this.maxLineWidth + ", lineBreakingEnabled=" + this.lineBreakingEnabled + ")";
    }
}
