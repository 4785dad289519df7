/*
 * Pairs a font-padding flag with an emoji match mode as a value object; equals and hashCode both
 * use exactly these two fields.
 */
package unnamed;

public final class ParagraphStyleConfig {
    public final boolean includeFontPadding;
    public final int emojiSupportMatch;

    /**
     * The arguments take the mode first and the flag second, which is the reverse of the field
     * order.
     */
    public ParagraphStyleConfig(int i, boolean z) {
        this.includeFontPadding = z;
        this.emojiSupportMatch = i;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ParagraphStyleConfig)) {
            return false;
        }
        ParagraphStyleConfig paragraphStyleConfig = (ParagraphStyleConfig) obj;
        if (this.includeFontPadding != paragraphStyleConfig.includeFontPadding) {
            return false;
        }
        if (this.emojiSupportMatch != paragraphStyleConfig.emojiSupportMatch) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The flag's hash times 31, plus the mode itself: mode 1 with padding off gives 1237*31+1
        // = 38348.
        return Integer.hashCode(this.emojiSupportMatch) + (Boolean.hashCode(this.includeFontPadding) * 31);
    }

    public final String toString() {
        return "PlatformParagraphStyle(includeFontPadding=" + this.includeFontPadding + ", emojiSupportMatch=" + EmojiMatchMode.describe(this.emojiSupportMatch) + ")";
    }

    /**
     * With no arguments, the mode is 0 and padding is off.
     */
    public ParagraphStyleConfig() {
        this(0, false);
    }
}
