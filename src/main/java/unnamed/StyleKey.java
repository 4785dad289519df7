/*
 * A style key of text and stroke settings whose equals and hashCode cover every style field but
 * not uniqueId. Each new instance takes the next value of a static counter, incremented under a
 * lock, so ids differ even between equal keys.
 */
package unnamed;

public final class StyleKey {
    /**
     * Read and incremented only inside the synchronized block in the constructor.
     */
    public static int instanceCount;
    public static final LockToken lock = new LockToken(17);
    public final String name;
    public final float strokeWidth;
    public final float fontSize;
    public final float lineSpacing;
    public final float letterSpacing;
    public final FontFace typeface;
    public final long duration;
    public final int maxLines;
    public final boolean bold;
    /**
     * Excluded from equals and hashCode, so two keys with the same settings are equal even though
     * their ids differ.
     */
    public final int uniqueId;

    public StyleKey(String name, float strokeWidth, float fontSize, float lineSpacing, float letterSpacing, FontFace typeface, long duration, int maxLines, boolean bold) {
        int id;
        // Each instance gets a sequential id; the counter is shared across threads.
        synchronized (lock) {
            id = instanceCount++;
        }
        this.name = name;
        this.strokeWidth = strokeWidth;
        this.fontSize = fontSize;
        this.lineSpacing = lineSpacing;
        this.letterSpacing = letterSpacing;
        this.typeface = typeface;
        this.duration = duration;
        this.maxLines = maxLines;
        this.bold = bold;
        this.uniqueId = id;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof StyleKey))
            return false;
        StyleKey other2 = (StyleKey)other;
        // strokeWidth and fontSize are compared with Dp.equalTo and duration with
        // LongUtils.equalTo, while lineSpacing and letterSpacing use plain float ==.
        return CoroutineUtils.nullSafeEquals(this.name, other2.name) && Dp.equalTo(this.strokeWidth, other2.strokeWidth) && Dp.equalTo(this.fontSize, other2.fontSize) && this.lineSpacing == other2.lineSpacing && this.letterSpacing == other2.letterSpacing && this.typeface.equals(other2.typeface) && LongUtils.equalTo(this.duration, other2.duration) && this.maxLines == other2.maxLines && this.bold == other2.bold;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in with multiplier 31, in the same order equals compares them, so equal
        // keys hash alike.
        int result = this.name.hashCode() * 31;
        result = FormatTemplates.mixFloat(this.strokeWidth, result, 31);
        result = FormatTemplates.mixFloat(this.fontSize, result, 31);
        result = FormatTemplates.mixFloat(this.lineSpacing, result, 31);
        result = FormatTemplates.mixFloat(this.letterSpacing, result, 31);
        result = (this.typeface.hashCode() + result) * 31;
        int stable = LongUtils.stable;
        result = MapUtils.hashLong(result, 31, this.duration);
        result = FormatUtils.mixInt(this.maxLines, result, 31);
        return Boolean.hashCode(this.bold) + result;
    }
}
