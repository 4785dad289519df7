/*
 * Holds the result of one parsed class statement as three lists.
 */
package unnamed;

import java.util.List;

/** A parsed Mermaid "class a,b name" statement: node ids, class names, warnings. */
public class ClassBlock {
    /**
     * All three lists are stored by reference as passed, not copied.
     */
    public final List ids;
    public final List classNames;
    public final List diagnostics;

    public ClassBlock(List ids, List classNames, List diagnostics) {
        this.ids = ids;
        this.classNames = classNames;
        this.diagnostics = diagnostics;
    }
}
