/*
 * Plain mutable holder for a figure block: it adds five public fields to LabeledBlock, and its
 * constructor does no work beyond their initial values.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A block image (figure) as the render-model builder names it (md's FigureNode extends it): e the
 * source, f the caption (its alt text), g and h the size, i the attributes.
 * Mirror fields are set from md's fields by bf0.mirror (see bf0.of).
 */
public class nc1 extends LabeledBlock {
    public String e = "";
    public String f = "";
    /**
     * Null means no size was given, while the strings default to empty text and the map starts
     * empty.
     */
    public Integer g;
    public Integer h;
    public Map i = new LinkedHashMap();

    public nc1() {
    }
}
