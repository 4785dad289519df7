/*
 * Passes key, title and children to TabEntry unchanged, adding no fields of its own.
 */
package unnamed;

import java.util.List;

/** One tab of a render-model tab set: title and child blocks. */
public class r45 extends TabEntry {
    public r45(d94 key, String title, List children) {
        super(key, title, children);
    }
}
