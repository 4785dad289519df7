package unnamed;

/**
 * A definition list: DefinitionTerms each followed by DefinitionItems. In the render model (uu0),
 * what AppUtils2.layoutBlocks reads: its id and its items (terms and bodies).
 */
public class DefinitionList extends tu0 implements ParentBlock {
    public NodeId id;
    public java.util.ArrayList items = new java.util.ArrayList();

    public DefinitionList() {
    }
}
