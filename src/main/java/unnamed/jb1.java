/*
 * Generic nested block that passes its key and children to NestedBlock unchanged.
 */
package unnamed;

import java.util.List;

/** A render-model container of any other kind: its child blocks, laid out nested. */
public class jb1 extends NestedBlock {
    public jb1(d94 key, List children) {
        super(key, children);
    }
}
