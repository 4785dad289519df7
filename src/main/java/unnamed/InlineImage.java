/*
 * Value type for inline images. A missing title is stored as empty, while alt text, width and
 * height keep null, and equality covers all five fields.
 */
package unnamed;

import java.util.Objects;

/**
 * An image in an inline paragraph: its URL, title, alt text (null when none was written) and the
 * stated width and height (null when not stated).
 */
public class InlineImage implements InlineElement {
    public final String url;
    public final String title;
    public final String altText;
    public final Integer width;
    public final Integer height;

    public InlineImage(String url, String title, String altText, Integer width, Integer height) {
        this.url = url;
        // Storing "" for a missing title lets equals call title.equals without a null check and
        // lets labelText test isEmpty.
        this.title = title == null ? "" : title;
        this.altText = altText;
        this.width = width;
        this.height = height;
    }

    @Override
    public String labelText() {
        // The label falls back in order: alt text, then title, then url. With alt text null and
        // title "", the label is the url.
        return altText != null ? altText : title.isEmpty() ? url : title;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof InlineImage)) {
            return false;
        }
        InlineImage i = (InlineImage) o;
        return url.equals(i.url) && title.equals(i.title) && Objects.equals(altText, i.altText) && Objects.equals(width, i.width)
                && Objects.equals(height, i.height);
    }

    @Override
    public int hashCode() {
        return Objects.hash(url, title, altText, width, height);
    }

    @Override
    public String toString() {
        // Width and height are not printed.
        return "InlineImage(url=" + url + ", title=" + title + ", altText=" + altText + ")";
    }
}
