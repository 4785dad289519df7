/*
 * Carries the result of parsing one style statement: the target node ids, the style that was read,
 * and any warnings raised while reading it.
 */
package unnamed;

import java.util.List;

/** A parsed Mermaid "style a,b declaration" statement: node ids, the style, warnings. */
public class StyleBlock {
    public final List ids;
    public final ClassDefValue style;
    public final List diagnostics;

    public StyleBlock(List ids, ClassDefValue style, List diagnostics) {
        this.ids = ids;
        this.style = style;
        this.diagnostics = diagnostics;
    }
}
