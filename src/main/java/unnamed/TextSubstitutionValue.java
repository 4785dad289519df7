/*
 * Holds a text layout together with a replacement layout, a flag for which of the two is shown and
 * an optional cache, with value equality over all four fields.
 */
package unnamed;

public final class TextSubstitutionValue {
    public final Layout2 original;
    public Layout2 substitution;
    public boolean isShowingSubstitution;
    public LayoutCache layoutCache;

    /**
     * A new value starts out showing the original with no cache. The substitution, the flag and
     * the cache can be changed afterwards, so equality and the hash code can change over the
     * object's life.
     */
    public TextSubstitutionValue(Layout2 layout2, Layout2 layout22) {
        this.original = layout2;
        this.substitution = layout22;
        this.isShowingSubstitution = false;
        this.layoutCache = null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextSubstitutionValue)) {
            return false;
        }
        TextSubstitutionValue textSubstitutionValue = (TextSubstitutionValue) obj;
        if (!CoroutineUtils.areEqual(this.original, textSubstitutionValue.original) || !CoroutineUtils.areEqual(this.substitution, textSubstitutionValue.substitution) || this.isShowingSubstitution != textSubstitutionValue.isShowingSubstitution) {
            return false;
        }
        LayoutCache layoutCache = this.layoutCache;
        LayoutCache layoutCache2 = textSubstitutionValue.layoutCache;
        return CoroutineUtils.areEqual(layoutCache, layoutCache2);
    }

    @Override
    public final int hashCode() {
        // original and substitution are dereferenced directly, while a null layoutCache
        // contributes 0. The flag is folded in through MapUtils.hashWithFlag.
        int hash = this.original.hashCode() * 31;
        int flagHash = MapUtils.hashWithFlag((this.substitution.hashCode() + hash) * 31, 31, this.isShowingSubstitution);
        LayoutCache layoutCache = this.layoutCache;
        return flagHash + (layoutCache == null ? 0 : layoutCache.hashCode());
    }

    @Override
    public final String toString() {
        return "TextSubstitutionValue(original=" + original + ", substitution=" + substitution + ", isShowingSubstitution=" + isShowingSubstitution + ", layoutCache=" + layoutCache + ")";
    }
}
