package unnamed;

/** Inline math laid out by {@link MathRenderer}: its text as drawn and its size in px. */
public final class MeasuredMath {
    public final String text;
    public final float width;
    public final float height;

    public MeasuredMath(String text, float width, float height) {
        this.text = text;
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return "MeasuredMath(text=" + text + ", width=" + width + ", height=" + height + ")";
    }
}
