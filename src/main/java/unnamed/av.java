/*
 * Adds only the entry map to wj0. It starts as an empty LinkedHashMap, so entries added to it
 * iterate in the order they were put.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A bibliography as the render-model builder names it (md's BibliographyNode extends it): i the
 * entries (zu each) by key.
 * Mirror fields are set from md's fields by bf0.mirror (see bf0.of).
 */
public class av extends wj0 {
    public Map i = new LinkedHashMap();

    public av() {
    }
}
