/*
 * The block node that groups terms with their definitions; it adds no members to its base.
 */
package unnamed;

/** A definition list: DefinitionTerms each followed by DefinitionItems (the render model's is a DefinitionListBlock). */
public class DefinitionList extends tu0 implements ParentBlock {
    public DefinitionList() {
    }
}
