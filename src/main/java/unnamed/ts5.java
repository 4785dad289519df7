/*
 * ElementNode that carries a d94 key besides the content it passes up to ElementNode.
 */
package unnamed;

/**
 * An embed inside render-model text (an inline paragraph's ElementNode): inline code b02, image zw1,
 * math w02, inline widget vx4, tag jy0, reference af4; it reads as its element's label text.
 */
public class ts5 extends ElementNode {
    public final d94 key;

    public ts5(d94 key, Object content) {
        super(content);
        this.key = key;
    }
}
