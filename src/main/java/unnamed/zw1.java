/*
 * Inline image that also carries a d94 key and an attribute map; the base constructor takes title
 * before alt, the reverse of this constructor's order.
 */
package unnamed;

import java.util.Map;

/** An inline image embedded in render-model text (an InlineImage: source, alt text, title, size hints) and its attributes. */
public class zw1 extends InlineImage {
    public final d94 key;
    public final Map attributes;

    public zw1(d94 key, String source, String alt, String title, Integer width, Integer height, Map attributes) {
        super(source, title, alt, width, height);
        this.key = key;
        this.attributes = attributes;
    }
}
