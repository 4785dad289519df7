/*
 * Carries the result of measuring one piece of inline math: its source text, its width and height
 * in px, and the boxes to draw.
 */
package unnamed;

/** Inline math laid out by {@link MathRenderer}: its text, its size in px and its boxes. */
public final class MeasuredMath {
    public final String text;
    public final float width;
    public final float height;
    public final MathBoxes boxes;

    public MeasuredMath(String text, float width, float height, MathBoxes boxes) {
        this.text = text;
        this.width = width;
        this.height = height;
        this.boxes = boxes;
    }

    @Override
    public String toString() {
        // boxes is left out of the text.
        return "MeasuredMath(text=" + text + ", width=" + width + ", height=" + height + ")";
    }
}
