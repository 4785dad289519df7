/*
 * An immutable value with no behaviour of its own; runs are stored left to right in a
 * MeasuredLine.
 */
package unnamed;

/** One styled piece of a measured label line: text, font, measured width and height, and whether it is a link. */
public final class MeasuredRun {
    public final String text;
    public final TextFont font;
    public final float width;
    public final float height;
    public final boolean link;

    public MeasuredRun(String text, TextFont font, float width, float height, boolean link) {
        this.text = text;
        this.font = font;
        this.width = width;
        this.height = height;
        this.link = link;
    }
}
