/*
 * Immutable record of one row to draw: its string, the font for it and the height it takes.
 */
package unnamed;

/** One measured text row of a requirement box: its text, font and height. */
public class BoxRow {
    public final String text;
    public final TextFont font;
    public final float height;

    public BoxRow(String text, TextFont font, float height) {
        this.text = text;
        this.font = font;
        this.height = height;
    }
}
