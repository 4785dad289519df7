/*
 * Keeps a field's text beside its measured lines and derives a caret box from them.
 */
package unnamed;

/**
 * A text field's laid-out text (Compose's TextLayoutResult as the field reads it): input.text.chars
 * is the text; cursorRect(offset) the caret box before the character at offset.
 */
public class TextFieldLayout {
    /** The layout input: the text. */
    public static final class Input {
        public final Text text;

        Input(String chars) {
            this.text = new Text(chars);
        }
    }

    /** The text of the input (chars). */
    public static final class Text {
        public final String chars;

        Text(String chars) {
            this.chars = chars;
        }
    }

    public final Input input;
    public final TextLayoutInfo lines;

    public TextFieldLayout(String text, TextLayoutInfo lines) {
        this.input = new Input(text);
        this.lines = lines;
    }

    /** The caret rectangle at offset: 1 px wide, the line's height, at the width of the line's text before offset. */
    public BoundsRect cursorRect(int offset) {
        int line = lines.getLineForOffset(offset);
        String lineText = lines.lineText(line);
        // The line start is capped at offset, so offset minus lineStart is never negative.
        int lineStart = Math.min(offset, lines.lineStarts[line]);
        // Every line uses the whole layout's width, read from the packed size, or 0 when there are
        // no lines.
        float lineWidth = lines.getLineCount() == 0 ? 0f : (float) IntSizes.width(lines.getSize());
        // x scales that width by the fraction of the line's characters before offset, capped at 1:
        // width 100, line "abcd" and an offset two characters in give x 50.
        float x = lineText.isEmpty() ? 0f : lineWidth * Math.min(1f, (offset - lineStart) / (float) lineText.length());
        return new BoundsRect(x, lines.getLineTop(line), x + 1f, lines.getLineBottom(line));
    }
}
