/*
 * Adds nothing to ClassDefBlock; the constructor only forwards both lists.
 */
package unnamed;

import java.util.List;

/** The statement parser's name for a {@link ClassDefBlock}. */
public class ClassDefStatement extends ClassDefBlock {
    public ClassDefStatement(List entries, List diagnostics) {
        super(entries, diagnostics);
    }
}
