/*
 * Holds one parsed linkStyle statement: whether it targets the default or the listed edge indices,
 * the style to apply, and the diagnostics raised while parsing it.
 */
package unnamed;

import java.util.List;

/** A parsed Mermaid "linkStyle default|0,1 declaration" statement. */
public class LinkStyleBlock {
    public final boolean isDefault;
    public final List indices;
    public final ClassDefValue style;
    public final List diagnostics;

    public LinkStyleBlock(boolean isDefault, List indices, ClassDefValue style, List diagnostics) {
        this.isDefault = isDefault;
        this.indices = indices;
        this.style = style;
        this.diagnostics = diagnostics;
    }
}
