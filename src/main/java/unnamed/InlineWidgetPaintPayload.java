/*
 * A value object pairing an inline widget's alternate text with its placeholder spec and content.
 */
package unnamed;

public final class InlineWidgetPaintPayload {
    public final InlinePlaceholderLayoutSpec placeholder;
    public final String alternateText;
    public final InlineContent content;

    public InlineWidgetPaintPayload(String str, InlinePlaceholderLayoutSpec spec, InlineContent inlineContent) {
        // The alternate text must not be null; getClass throws NullPointerException on it.
        str.getClass();
        this.alternateText = str;
        this.placeholder = spec;
        this.content = inlineContent;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InlineWidgetPaintPayload)) {
            return false;
        }
        InlineWidgetPaintPayload other = (InlineWidgetPaintPayload) obj;
        // Content is compared by identity, not equals, so payloads holding distinct but equal
        // content objects are unequal.
        return CoroutineUtils.areEqual(this.alternateText, other.alternateText) && this.placeholder.equals(other.placeholder) && this.content == other.content;
    }

    @Override
    public final int hashCode() {
        // The three hashes combine as (text * 31 + placeholder) * 31 + content, so placeholder and
        // content must be non-null here.
        return this.content.hashCode() + ((this.placeholder.hashCode() + (this.alternateText.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "InlineWidgetPaintPayload(alternateText=" + this.alternateText + ", placeholder=" + this.placeholder + ", content=" + this.content + ")";
    }
}
