/*
 * Describes one inline placeholder as an immutable value that a line layout can measure through
 * LineItem and compare by content.
 */
package unnamed;

import java.util.Objects;

/** A placeholder placed on a laid-out inline line: its content, size in px and alternate text. */
public final class PlaceholderSegment implements LineItem {
    public final Object content;
    public final float width;
    public final float height;
    public final String alternateText;

    public PlaceholderSegment(Object content, float width, float height, String alternateText) {
        this.content = content;
        this.width = width;
        this.height = height;
        this.alternateText = alternateText;
    }

    @Override
    public float getWidth() {
        return width;
    }

    @Override
    public float getHeight() {
        return height;
    }

    @Override
    public boolean equals(Object other) {
        // Equal only to another PlaceholderSegment. Float.compare makes NaN sizes equal each other
        // and 0.0f differ from -0.0f; content and alternateText may be null.
        if (!(other instanceof PlaceholderSegment)) {
            return false;
        }
        PlaceholderSegment o = (PlaceholderSegment) other;
        return Objects.equals(content, o.content) && Float.compare(width, o.width) == 0 && Float.compare(height, o.height) == 0
                && Objects.equals(alternateText, o.alternateText);
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, boxing the floats, so equal segments
        // hash alike.
        return Objects.hash(content, width, height, alternateText);
    }

    @Override
    public String toString() {
        // Lists every field, for debugging.
        return "PlaceholderSegment(content=" + content + ", width=" + width + ", height=" + height + ", alternateText=" + alternateText + ")";
    }
}
