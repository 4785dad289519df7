/*
 * Carries a table of contents' settings. The defaults list every heading level from 1 to 6,
 * exclude no anchors and sort ascending until mirroring overwrites them.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A table-of-contents marker as the render-model builder names it (md's TocBlock extends it): e and
 * f the lowest and highest heading level listed, g the anchor ids left out, h the order ("asc" or
 * "desc").
 * Mirror fields are set from md's fields by bf0.mirror (see bf0.of).
 */
public class rf5 extends Block {
    public int e = 1;
    public int f = 6;
    public List g = new ArrayList();
    public String h = "asc";

    public rf5() {
    }
}
