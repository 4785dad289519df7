/*
 * Records one laid-out paragraph together with its character range in the full text and its
 * vertical extent in the combined layout.
 */
package unnamed;

/**
 * One paragraph of a multi-paragraph text (Compose's ParagraphInfo): a the paragraph, its character
 * range in the whole text and its top and bottom in the text's layout.
 */
public class wj3 {
    /** A laid-out paragraph: g paints it on a canvas (brush, alpha, shadow, decoration, draw style), b() its height. */
    public interface Paragraph {
        void g(w20 canvas, ez brush, float alpha, cp4 shadow, z75 decoration, Object drawStyle);

        float b();
    }

    public final Paragraph a;
    /**
     * startIndex and endIndex are offsets in the whole text, not inside this paragraph.
     */
    public final int startIndex;
    public final int endIndex;
    /**
     * top and bottom are positions in the combined layout, so bottom minus top is the paragraph's
     * height; for example, top 20 and bottom 50 give 30.
     */
    public final float top;
    public final float bottom;

    public wj3(Paragraph paragraph, int startIndex, int endIndex, float top, float bottom) {
        this.a = paragraph;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.top = top;
        this.bottom = bottom;
    }
}
