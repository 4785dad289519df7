/*
 * Inline paragraph of the render model; the key and span list go unchanged to InlineParagraph.
 */
package unnamed;

import java.util.List;

/** Rich text of the render model as AppUtils.buildInlineContent makes it (an InlineParagraph): its id and spans (d75 / ts5). */
public class x02 extends InlineParagraph {
    public x02(d94 key, List spans) {
        super(key, spans);
    }
}
