/*
 * The same parsed linkStyle data as LinkStyleBlock, under the statement parser's type name.
 */
package unnamed;

import java.util.List;

/** The statement parser's name for a {@link LinkStyleBlock}. */
public class LinkStyleStatement extends LinkStyleBlock {
    public LinkStyleStatement(boolean isDefault, List indices, ClassDefValue style, List diagnostics) {
        super(isDefault, indices, style, diagnostics);
    }
}
