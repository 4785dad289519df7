/*
 * Carries an image node's mutable data on top of wj0: title and both sizes start null, and the
 * attribute map keeps insertion order.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An image as the render-model builder names it (md's ImageNode extends it): i the source, j the
 * title, k and l the size, m the attributes; e() the alt text.
 * Mirror fields are set from md's fields by bf0.mirror (see bf0.of).
 */
public class pv1 extends wj0 {
    /**
     * The source starts as an empty string rather than null before any assignment.
     */
    public String i = "";
    public String j;
    public Integer k;
    public Integer l;
    public Map m = new LinkedHashMap();

    public pv1() {
    }
}
