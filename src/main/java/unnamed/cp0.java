/*
 * Adds three strings and a list on top of wj0, all starting empty rather than null, so a freshly
 * made block has no null in them.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A directive block (::: kind title) as the render-model builder names it (md's FencedDiv extends
 * it): i the kind (first word), j the title (the rest), k the title's words, l the raw info text;
 * e() its child blocks.
 * Mirror fields are set from md's fields by bf0.mirror (see bf0.of).
 */
public class cp0 extends wj0 {
    public String i = "";
    public String j = "";
    public List k = new ArrayList();
    public String l = "";

    public cp0() {
    }
}
