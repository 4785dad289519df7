/*
 * Holds the entries and warnings of one classDef statement, both stored as passed.
 */
package unnamed;

import java.util.List;

/** A parsed Mermaid "classDef a,b style" statement: one {@link ClassDefEntry} per name, warnings. */
public class ClassDefBlock {
    public final List entries;
    public final List diagnostics;

    public ClassDefBlock(List entries, List diagnostics) {
        this.entries = entries;
        this.diagnostics = diagnostics;
    }
}
