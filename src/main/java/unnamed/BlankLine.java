/*
 * A content-free marker node; its presence alone carries the meaning.
 */
package unnamed;

/** An empty line kept inside a paragraph by the attribute-list plugin. */
public class BlankLine extends on2 {

    public BlankLine() {
    }
}
