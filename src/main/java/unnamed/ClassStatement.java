/*
 * The statement parser's name for ClassBlock. It passes ids, class names and diagnostics through
 * unchanged.
 */
package unnamed;

import java.util.List;

/** The statement parser's name for a {@link ClassBlock}. */
public class ClassStatement extends ClassBlock {
    public ClassStatement(List ids, List classNames, List diagnostics) {
        super(ids, classNames, diagnostics);
    }
}
