/*
 * Wraps a definition's key and child blocks, passing both unchanged to DefinitionBody.
 */
package unnamed;

import java.util.List;

/** A definition of a render-model definition list: its child blocks. */
public class ru0 extends DefinitionBody {
    public ru0(d94 key, List children) {
        super(key, children);
    }
}
