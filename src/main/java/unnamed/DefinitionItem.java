/*
 * The block node for one definition, created by DefinitionItemParser; it adds no members.
 */
package unnamed;

/** A definition (a line starting with ": ") of a definition list; its children are blocks. */
public class DefinitionItem extends qu0 implements ParentBlock {

    public DefinitionItem() {
    }
}
