/*
 * Holds a set of tabs under a key; the constructor only forwards both to TabsBlock.
 */
package unnamed;

import java.util.ArrayList;

/** A render-model tab set (r45 each). */
public class m45 extends TabsBlock {
    public m45(d94 key, ArrayList tabs) {
        super(key, tabs);
    }
}
