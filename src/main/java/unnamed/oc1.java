/*
 * A figure block whose constructor gives the caption again as the alt text, with null in place of
 * a null or empty caption; attributes are stored as given.
 */
package unnamed;

import java.util.Map;

/**
 * A render-model block image (figure): source, caption (shown under it and used as the alt text),
 * size hints and attributes.
 */
public class oc1 extends ImageBlock {
    public final Map attributes;

    public oc1(d94 key, String source, String caption, Integer width, Integer height, Map attributes) {
        super(key, source, caption, caption == null || caption.isEmpty() ? null : caption, width, height);
        this.attributes = attributes;
    }
}
